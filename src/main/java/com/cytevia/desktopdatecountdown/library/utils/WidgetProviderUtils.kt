/*
 * Fetches one reminder by id for a home-screen widget, caches the raw "data" JSON under
 * "appRemind"+appIds, and broadcasts ACTION_APPWIDGET_UPDATE within this package so the widget
 * redraws. updateWidgetProvider fetches only when the stamp stored under "yesday"+appIds allows
 * it, while updateWidget fetches on every call. The stamp they write differs: updateWidgetProvider
 * stores the fetch time and updateWidget stores the day's stamp, and the gate reads that value
 * back. Each one broadcasts after any successful response, even when "data" yields no AppRemind; a
 * failed request does nothing.
 */
package com.cytevia.desktopdatecountdown.library.utils

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub

import org.json.JSONObject

class WidgetProviderUtils {

    companion object {

        /**
         * 处理更新Provider
         */

        fun updateWidgetProvider(remindId: Long, appIds: Int, sharedPreferences: SharedPreferences, context: Context) {
            var isLoad = true
            // A stored value of 0 means this widget has no stamp yet, so the stamp is seeded with
            // today's value and the fetch goes ahead.
            var nY = sharedPreferences.getLong("yesday" + appIds, 0L)
            if (nY == 0L) {
                // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, giving
                // the same stamp for every call on one date.
                val cY = DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd")
                val leadTime2 = DateUtils.date2TimeStamp(cY, "yyyy-MM-dd")
                sharedPreferences.edit()
                        .putLong("yesday" + appIds, leadTime2)
                        .commit()
                isLoad = true
            } else {
                val fY = sharedPreferences.getLong("yesday" + appIds, 0L)
                val cY = DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd")
                val nY = DateUtils.date2TimeStamp(cY, "yyyy-MM-dd")
                // When the stored day is under one day from today, fetch only between 60 and 90
                // minutes after today's stamp. If the stamp is midnight, 01:15 fetches while 00:30
                // and 02:00 skip; a fetch already made after 01:00 today (its time is stored) skips
                // too, or the redraw its broadcast brings would fetch again. Otherwise isLoad stays true.
                if (DateUtils.differentDaysByMillisecond(fY, nY) < 1) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - nY < (60 * 60L * 1000L) || currentTime - nY > (90 * 60L * 1000L) || fY - nY >= (60 * 60L * 1000L)) {
                        isLoad = false
                    } else {
                        isLoad = true
                    }
                }
            }

            if (!isLoad) {
                return
            }
            // The body is {"id": remindId}; the two strings go to DataSubscribe.requstTwo as
            // given.
            val param = JSONObject()
            param.put("id", remindId)
            DataSubscribe.requstTwo("findAppRemind", "app", param,
                    OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            // resultString must be a JSON object or this throws JSONException; a
                            // missing "data" field gives "", which Gson turns into null, so
                            // nothing is cached but the broadcast below still goes out.
                            val data = JSONObject(resultString)
                            val bean = Gson().fromJson(data.optString("data"), AppRemind::class.java)
                            if (bean != null) {
                                sharedPreferences.edit()
                                        .putString("appRemind" + appIds, data.optString("data"))
                                        .commit()
                                val cY = DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd")
                                val leadTime2 = DateUtils.date2TimeStamp(cY, "yyyy-MM-dd")
                                // The current time, not the day stamp, is stored; after a fetch at
                                // 01:10 with a midnight stamp, fY - nY is 70 minutes, and later
                                // calls that day skip.
                                sharedPreferences.edit()
                                        .putLong("yesday" + appIds, System.currentTimeMillis())
                                        .commit()
                            }

                            // The receiver finds the widget through these extras, so the keys must
                            // stay in step with what it reads (MyAppWidgetProvider needs its type).
                            val bundle = Bundle()
                            // The click key carries the widget id, so appIds 7 gives "isClick7".
                            bundle.putBoolean("isClick" + appIds, true)
                            bundle.putInt("appId", appIds)
                            bundle.putString("WIDGET_TYPE", "WIDGET_OTHER")
                            val intent = Intent()
                            // No EXTRA_APPWIDGET_IDS is attached; the widget id travels only in
                            // the appId extra.
                            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                            intent.setPackage(context.packageName)
                            intent.putExtras(bundle)
                            context.sendBroadcast(intent)
                        }

                        // On failure nothing is cached, stamped or broadcast, so the widget keeps
                        // its old data, and a later updateWidgetProvider call inside the window
                        // tries again.
                        override fun onFault(errorMsg: String) {
                        }
                    }))
        }


        /**
         * 更新Provider
         */
        fun updateWidget(remindId: Long, appIds: Int, sharedPreferences: SharedPreferences, context: Context) {
            // No time gate here; every call issues the request and, on success, the redraw
            // broadcast.
            val param = JSONObject()
            param.put("id", remindId)
            DataSubscribe.requstTwo("findAppRemind", "app", param,
                    OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            val data = JSONObject(resultString)
                            val bean = Gson().fromJson(data.optString("data"), AppRemind::class.java)
                            if (bean != null) {
                                sharedPreferences.edit()
                                        .putString("appRemind" + appIds, data.optString("data"))
                                        .commit()
                                val cY = DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd")
                                val leadTime2 = DateUtils.date2TimeStamp(cY, "yyyy-MM-dd")
                                // The day stamp is stored instead of the time, so fY - nY stays 0
                                // and, unlike a timed stamp, does not block updateWidgetProvider's
                                // fetch window that day.
                                sharedPreferences.edit()
                                        .putLong("yesday" + appIds, leadTime2)
                                        .commit()
                            }
                            val bundle = Bundle()
                            bundle.putBoolean("isClick" + appIds, true)
                            bundle.putInt("appId", appIds)
                            // MyAppWidgetProvider redraws only a broadcast naming its own type, and
                            // a manifest receiver gets only a broadcast addressed to this app.
                            bundle.putString("WIDGET_TYPE", "WIDGET_OTHER")
                            val intent = Intent()
                            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                            intent.setPackage(context.packageName)
                            intent.putExtras(bundle)
                            context.sendBroadcast(intent)
                        }

                        // Errors are dropped with no retry, cache change or broadcast.
                        override fun onFault(errorMsg: String) {
                        }
                    }))
        }
    }
}
