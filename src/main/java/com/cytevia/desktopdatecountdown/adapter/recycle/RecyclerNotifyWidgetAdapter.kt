/*
 * Shows a list of reminders in a picker screen for a home-screen widget. On a tap it saves the
 * chosen reminder as JSON under a key tied to the widget id, then broadcasts a widget update
 * limited to this app's package. After that it calls AppManager. setAppIdDs should run before any
 * tap; otherwise appIds stays 0 and widgetType stays empty, and both go into the key and the
 * extras.
 */
package com.cytevia.desktopdatecountdown.adapter.recycle

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.AdapterNotifyWidgetBinding
import com.cytevia.desktopdatecountdown.library.utils.AppManager

class RecyclerNotifyWidgetAdapter(list: ArrayList<AppRemind>?, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list: ArrayList<AppRemind>? = null
    var context: Context
    var appIds: Int = 0
    var widgetType = ""

    /**
     * Copies the caller's items into a new list that the adapter owns, so later changes to the
     * caller's list are not seen here; a null argument gives an empty list.
     */
    init {
        this.list = ArrayList()
        if (list != null) {
            this.list!!.addAll(list)
        }
        this.context = context
    }

    /**
     * Replaces all rows; passing null clears the list and still refreshes.
     */
    fun setData(list: ArrayList<AppRemind>?) {
        this.list!!.clear()
        if (list != null) {
            this.list!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Adds rows to the end; a null argument changes nothing and skips the refresh.
     */
    fun appenData(list: ArrayList<AppRemind>?) {
        if (list != null) {
            this.list!!.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * The click listener reads these fields when the tap happens, so rows bound earlier also use
     * the new values.
     */
    fun setAppIdDs(appIds: Int, widgetType: String) {
        this.appIds = appIds
        this.widgetType = widgetType
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AdapterNotifyWidgetBinding>(LayoutInflater.from(context)
                , R.layout.adapter_notify_widget, parent, false)
        return NOtifyWidgetViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as NOtifyWidgetViewHolder

        holder1.mBindingInner.tvTitle.text = list!![position].remindTitle
        holder1.mBindingInner.li.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val gson = Gson()
                // The whole AppRemind object is serialized; for appIds 12 it is stored under the
                // key "appRemind12".
                val s = gson.toJson(list!![position])

                // Reloads the user id from preferences, and falls back to 0 if none was stored.
                Constants.userId = context.getSharedPreferences("USERID", Context.MODE_PRIVATE).getLong("USERID", 0)

                // Store the chosen reminder for this widget, then ask the widget to refresh
                context.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE).edit().putString("appRemind" + appIds, s).commit()
                // commit() writes synchronously, so the reminder is saved before the broadcast
                // goes out.
                val b = Bundle()
                // The click flag key is per widget, for example "isClick12" when appIds is 12.
                b.putBoolean("isClick" + appIds, true)
                b.putInt("appId", appIds)
                b.putString("WIDGET_TYPE", widgetType)
                val intentw = Intent()
                intentw.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Setting the package keeps the update broadcast inside this app.
                intentw.setPackage(context.packageName)
                intentw.putExtras(b)
                context.sendBroadcast(intentw)

                AppManager.appManager.finishActivity()

            }
        })
    }

    /**
     * Only holds the binding, which onBindViewHolder reaches by casting.
     */
    class NOtifyWidgetViewHolder(var mBindingInner: AdapterNotifyWidgetBinding) : RecyclerView.ViewHolder(mBindingInner.getRoot()) {

    }
}
