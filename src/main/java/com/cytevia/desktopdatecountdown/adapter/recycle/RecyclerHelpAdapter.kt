/*
 * Shows help entries in a RecyclerView, each row inflated from a data-binding layout and bound to
 * one AppHelp item. The adapter keeps its own list: the constructor and setData copy items in,
 * appenData adds to the end, and both redraw the whole list. Binding also toggles three views by
 * row position, and tapping a row opens WebviewActivity with that entry's id, content and title.
 */
package com.cytevia.desktopdatecountdown.adapter.recycle

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppHelp
import com.cytevia.desktopdatecountdown.databinding.AdapterHelpBinding
import com.cytevia.desktopdatecountdown.presenter.desk.WebviewActivity

class RecyclerHelpAdapter(
    list:ArrayList<AppHelp>?,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and receives copies of the caller's items, so later changes to the caller's
     * list are not seen here.
     */
    var list:ArrayList<AppHelp>? = ArrayList()
    var context:Context

    init {
        if (list != null) {
            this.list!!.addAll(list)
        }
        this.context = context
    }

    fun setData(list: ArrayList<AppHelp>?){
        // Clearing first means a null argument leaves the list empty before the redraw.
        this.list!!.clear()
        if (list != null) {
            this.list!!.addAll(list)
        }
        notifyDataSetChanged()
    }
    fun appenData(list: ArrayList<AppHelp>?){
        // A null argument changes nothing and triggers no refresh.
        if (list != null) {
            this.list!!.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        var mBindingInner:AdapterHelpBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.adapter_help,parent,false)
        return HelpViewHolder(mBindingInner)
    }
    override fun getItemCount(): Int {
        return list!!.size
    }

    class HelpViewHolder(mBindingInner:AdapterHelpBinding):RecyclerView.ViewHolder(mBindingInner.root){
        var mBindingInner = mBindingInner
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as HelpViewHolder
        // With three items, row 0 shows viewOne and viewTwo, row 2 shows only viewThree, and row 1
        // shows only viewTwo; a single item takes this first branch.
        if(position == 0){
            viewHolder.mBindingInner.viewOne.visibility = View.VISIBLE
            viewHolder.mBindingInner.viewTwo.visibility = View.VISIBLE
            viewHolder.mBindingInner.viewThree.visibility = View.GONE
        }else{
            if(position == list!!.size - 1){
                viewHolder.mBindingInner.viewOne.visibility = View.GONE
                viewHolder.mBindingInner.viewTwo.visibility = View.GONE
                viewHolder.mBindingInner.viewThree.visibility = View.VISIBLE
            }else{
                viewHolder.mBindingInner.viewOne.visibility = View.GONE
                viewHolder.mBindingInner.viewTwo.visibility = View.VISIBLE
                viewHolder.mBindingInner.viewThree.visibility = View.GONE
            }
        }
        viewHolder.mBindingInner.setData(list!![position])
        viewHolder.mBindingInner.re.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tags the request with HELPTYPE and passes the entry's fields as extras.
                var intent = Intent(context, WebviewActivity::class.java)
                intent.putExtra("WEBTYPE","HELPTYPE")
                intent.putExtra("HELPID",list!![position].id)
                intent.putExtra("HELPCONTENT",list!![position].content)
                intent.putExtra("HELPTITLE",list!![position].title)
                context.startActivity(intent)
            }

        })
    }


}
