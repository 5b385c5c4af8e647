/*
 * Binds a list of reminders to a single row layout, adapter_my_history, through data binding. The
 * adapter holds its own copy of the list: the constructor fills it and setData replaces it as a
 * whole, then redraws every row. Rows get no click handling here.
 */
package com.cytevia.desktopdatecountdown.adapter.recycle

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.databinding.AdapterMyHistoryBinding

/**
 * History list of the My tab: the deleted reminders (title and target day), removed for good by
 * MyFragment's swipe menu.
 */
class RecyclerMyAdapter(list: ArrayList<AppRemind>?, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: ArrayList<AppRemind> = ArrayList()
    var context: Context = context

    init {
        if (list != null) {
            this.list.addAll(list)
        }
    }

    fun setData(list: ArrayList<AppRemind>?) {
        this.list.clear()
        if (list != null) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout, so viewType is ignored.
        val binding: AdapterMyHistoryBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_my_history, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only MyViewHolder.
        val viewHolder = holder as MyViewHolder
        viewHolder.mBindingInner.setData(list[position])
        // Applies the new reminder right away, so a recycled row does not show its previous
        // reminder until the next frame.
        viewHolder.mBindingInner.executePendingBindings()
    }

    class MyViewHolder(var mBindingInner: AdapterMyHistoryBinding) : RecyclerView.ViewHolder(mBindingInner.root)
}
