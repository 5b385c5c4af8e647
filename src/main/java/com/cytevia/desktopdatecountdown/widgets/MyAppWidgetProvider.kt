/*
 * Draws a home screen widget for a reminder that is saved per widget id as JSON in the
 * "USERINFOAPPIDS" preferences, and keeps the preference entries behind it up to date. A widget
 * whose "isSet" flag is false gets a placeholder layout whose tap opens
 * NotifyWidgetProviderActivity. An ACTION_APPWIDGET_UPDATE broadcast carrying "isClick" plus the
 * id makes onReceive set that flag and draw the full layout. From then on, onUpdate redraws the
 * widget the same way. onAppWidgetOptionsChanged turns the widget's size into a small, middle or
 * big group, saves that choice as "textWidgetSize", and the other redraw paths read it back. The
 * "USERID" preferences hold a per-widget "APPIDS" value plus cell width and height entries that
 * all widgets share.
 */
package com.cytevia.desktopdatecountdown.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.library.utils.DateUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.WidgetProviderUtils
import com.cytevia.desktopdatecountdown.presenter.desk.NotifyWidgetProviderActivity
import com.cytevia.desktopdatecountdown.presenter.desk.WidgetProviderSettingActivity

/**
 * The system calls these callbacks on the main thread, and every preference write here uses
 * commit(), which blocks until the write finishes.
 */
class MyAppWidgetProvider : AppWidgetProvider() {
    /**
     * Redraws each widget id on its own, and takes a different branch depending on whether the
     * widget has been set up.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        Log.e("Asd", "onUpdate: ")
        // A null or empty id array does nothing.
        if (null != appWidgetIds && appWidgetIds!!.size > 0) {
            for (i in appWidgetIds!!.indices) {
                Log.e("asd", "onUpdate: " + appWidgetIds[i])
                val preferences = context!!.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
                // "isSet" defaults to false, so a widget that has never been configured gets the
                // placeholder.
                if (!preferences.getBoolean("isSet" +  appWidgetIds[i], false)) {
                    val intentClick = Intent(context, NotifyWidgetProviderActivity::class.java)
                    intentClick.putExtra("appId", appWidgetIds[i])
                    intentClick.putExtra("WIDGET_TYPE", "WIDGET_OTHER")
                    // Intents that differ only in their extras count as equal PendingIntents, so
                    // the widget id is used as the request code to keep one PendingIntent per
                    // widget.
                    val pendingIntent = PendingIntent.getActivity(
                        context, appWidgetIds[i], intentClick,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val views = RemoteViews(
                        context.getPackageName(),
                        R.layout.layout_widget
                    )
                    // In the placeholder only R.id.image reacts to a tap.
                    views.setOnClickPendingIntent(R.id.image, pendingIntent)
                    appWidgetManager!!.updateAppWidget(appWidgetIds[i], views)
                } else {
                    val sharedPreferences = context.getSharedPreferences("USERID",Context.MODE_PRIVATE)

                    // -1 marks "never recorded". The current "USERID" value, or 0 if there is
                    // none, is copied once, and later calls never overwrite it.
                    // onAppWidgetOptionsChanged and onReceive repeat this same backfill.
                    if (sharedPreferences.getLong("APPIDS"+appWidgetIds[i], -1L) == -1L) {
                        sharedPreferences.edit().putLong("APPIDS"+appWidgetIds[i],sharedPreferences.getLong("USERID",0)).commit()
                    }
                    val preferencesInfo =  context!!.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
                    val appRemindJson =
                        preferencesInfo.getString("appRemind" + appWidgetIds[i], null)
                    if (StringUtils.isEmpty(appRemindJson)) {
                        // This skips to the next id, so the remaining ids in this batch are still
                        // redrawn.
                        continue
                    }
                    // Gson throws JsonSyntaxException on malformed JSON, which leaves onUpdate and
                    // skips the remaining ids.
                    val appRemind = Gson().fromJson(appRemindJson, AppRemind::class.java)
                    val id = appRemind.id

                    //标题
                    val s = appRemind.remindTitle
                    // The title is remindTitle followed directly by the differentDays result, with
                    // no separator. The second argument is the current time passed through
                    // parseDateFrom13 and then date2TimeStamp with the same pattern.
                    val title: String = s+DateUtils.differentDays(
                        appRemind.remindDateNotify.toLong(),
                        DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")
                    )

                    //内容
                    val content: String =
                        "" + DateUtils.differentDaysByMillisecond (
                            appRemind.remindDateNotify.toLong(),
                            DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")
                        )

                    //tager
                    val tager: String = "目标日：" + DateUtils.timeStamp2Date2(
                        appRemind.remindDateNotify,
                        "yyyy-MM-dd"
                    ) + DateUtils.dateToWeek(appRemind.remindDateNotify)
                    // This intent opens the settings activity, and its extras are filled in
                    // further down.
                    val intent = Intent(context, WidgetProviderSettingActivity::class.java)
                    //widget 设置界面初始值
                    var fontSize = 60//默认字体大小
                    // The default color and 60sp are used only when the reminder has no textColor.
                    var color:Int = -1275068416//默认字体颜色
                    // textColor is a numeric string. toInt() throws NumberFormatException if it is
                    // not one. Integer division truncates the font size, so textSize 40 gives 30
                    // and 41 also gives 30.
                    if (!StringUtils.isEmpty(appRemind.textColor)){
                        color = appRemind.textColor.toInt()
                        fontSize = appRemind.textSize*3/4
                    }

                    // Gets the reminder id, the widget id and the same preferences object before
                    // the views are built.
                    WidgetProviderUtils.updateWidgetProvider(
                        id,
                        appWidgetIds[i],
                        preferencesInfo,
                        context
                    )

                    // The extra key contains the widget id, so the activity has to build the same
                    // key to read it.
                    intent.putExtra("textId" + appWidgetIds[i], id)
                    intent.putExtra("appId", appWidgetIds[i])
                    intent.putExtra("WIDGET_TYPE", "WIDGET_OTHER")
                    val pendingIntent = PendingIntent.getActivity(
                        context, appWidgetIds[i], intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val views = RemoteViews(
                        context.getPackageName(),
                        R.layout.layout_widget_one
                    )
                    // Defaults to the small group (1) until onAppWidgetOptionsChanged has saved a
                    // size for this id.
                    val size = preferencesInfo.getInt("textWidgetSize"+appWidgetIds[i],1)
                    showSizeGroup(views, size)
                    // The small group uses textSize*27/100, so 40 gives 1080/100 = 10. Because
                    // fontSize is reassigned here, tv_content and tv_content_big below get 10 as
                    // well, while their groups are hidden.
                    if (size == 1 && !StringUtils.isEmpty(appRemind.textColor)){
                        fontSize = appRemind.textSize*27/100
                        views.setTextViewTextSize(R.id.tv_content_small, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                    }
                    // Text goes into all three groups, so whichever group showSizeGroup left
                    // visible shows it.
                    views.setTextViewText(R.id.tv_title, title)
                    views.setTextViewText(R.id.tv_title_small, title)
                    views.setTextViewText(R.id.tv_title_big, title)
                    views.setTextViewText(R.id.tv_content, content)
                    views.setTextViewText(R.id.tv_content_small, content)
                    views.setTextViewText(R.id.tv_content_big, content)
                    // Only the content views get the reminder color. Title and target views keep
                    // the colors from the layout.
                    views.setTextColor(R.id.tv_content,color)
                    views.setTextColor(R.id.tv_content_small,color)
                    views.setTextColor(R.id.tv_content_big,color)
                    //字体大小
                    views.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                    views.setTextViewTextSize(R.id.tv_content_big, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                    views.setTextViewText(R.id.tv_tager, tager)
                    views.setTextViewText(R.id.tv_tager_big, tager)
                    // In this layout the whole R.id.li container opens the settings activity.
                    views.setOnClickPendingIntent(R.id.li, pendingIntent)
                    // updateAppWidget replaces the widget's previous views completely.
                    appWidgetManager!!.updateAppWidget(appWidgetIds[i], views)
                }
            }
        }
    }


    /**
     * Shows the small (1), middle (2) or big (3) group and hides the other two. Any other size
     * leaves all three groups at their layout defaults.
     */
    private fun showSizeGroup(views: RemoteViews, size: Int) {
        if (size !in 1..3) return
        views.setViewVisibility(R.id.li_small, if (size == 1) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.li_midle, if (size == 2) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.li_big, if (size == 3) View.VISIBLE else View.GONE)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

    }

    /**
     * Records the smallest cell size seen so far, works out the size group from the new size,
     * saves the group, and redraws only if the widget is set and has reminder JSON.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // Same one-time "APPIDS" backfill as in onUpdate.
        val sharedPreferences = context!!.getSharedPreferences("USERID",Context.MODE_PRIVATE)

        if (sharedPreferences.getLong("APPIDS"+appWidgetId, -1L) == -1L) {
            sharedPreferences.edit().putLong("APPIDS"+appWidgetId,sharedPreferences.getLong("USERID",0)).commit()
        }
        val preferencesInfo =  context!!.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
        // 记录的单元格宽高只会变小，上限分别为 90 和 100
        if (sharedPreferences.getInt("widgetWidth", 0)!=0 && sharedPreferences.getInt("widgetWidth", 0)<(newOptions!!.getInt( AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,0))){

        }else if(newOptions!!.getInt( AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,0)>=90){
            // Example: with nothing stored, a min width of 250 stores 90. A later width of 70
            // passes the first check, because 90 < 70 is false, and stores 70. A later width of
            // 300 leaves 70 in place. The key has no widget id, so all widgets share it.
            sharedPreferences.edit().putInt("widgetWidth",90).commit()
        }else{
            sharedPreferences.edit().putInt("widgetWidth",newOptions!!.getInt( AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,0)).commit()
        }
        // Height follows the same rule with a cap of 100. The key is spelled "widgetHight" here
        // and must match where it is read below.
        if (sharedPreferences.getInt("widgetHight", 0)!=0 && sharedPreferences.getInt("widgetHight", 0)<(newOptions!!.getInt( AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT,0))){

        }else if(newOptions!!.getInt( AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT,0)>=100){
            sharedPreferences.edit().putInt("widgetHight",100).commit()
        }else{
            sharedPreferences.edit().putInt("widgetHight",newOptions!!.getInt( AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT,0)).commit()
        }
        // These are read back after the writes above, so they hold the stored minimum, not the
        // size that was just reported.
        val widgetWidth: Int = sharedPreferences.getInt("widgetWidth", 0)
        val widgetHeight: Int =sharedPreferences.getInt("widgetHight", 0)
        //判断是否设置过
        if (preferencesInfo.getBoolean("isSet"+appWidgetId, false)) {
            // getInt without a default returns 0 if the option is missing.
            val mPortraitWidth: Int = newOptions!!.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val mPortraitHeight: Int =  newOptions!!.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

            var size: Int = 1 //S
            // Example with stored 90×100: a height of 250 gives 2, and then a width of 300 gives
            // 3, which is middle (2), while 400 gives 4, which is big (3). A height of 150 gives
            // 1, and ratios of 10 or more fall through, so either one stays small whatever the
            // width is.
            when (mPortraitHeight / widgetHeight) {
                2, 3, 4, 5, 6, 7, 8, 9 -> when (mPortraitWidth / widgetWidth) {
                    3 ->size = 2
                    4, 5, 6, 7, 8, 9 -> size = 3
                }
            }



            //获取保存的widget信息
            val appRemindJson = preferencesInfo.getString("appRemind" + appWidgetId, null)
            // An early return here skips saving the size and skips the super call below.
            if (StringUtils.isEmpty(appRemindJson)) {
                return
            }
            val appRemind = Gson().fromJson(appRemindJson, AppRemind::class.java)
            val id = appRemind.id

            //标题
            val s = appRemind.remindTitle
            val title: String = s+DateUtils.differentDays(
                appRemind.remindDateNotify.toLong(),
                DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")
            )

            //内容
            val content: String =
                "" + DateUtils.differentDaysByMillisecond (
                    appRemind.remindDateNotify.toLong(),
                    DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")
                )

            //tager
            val tager: String = "目标日：" + DateUtils.timeStamp2Date2(
                appRemind.remindDateNotify,
                "yyyy-MM-dd"
            ) + DateUtils.dateToWeek(appRemind.remindDateNotify)
            val intent = Intent(context, WidgetProviderSettingActivity::class.java)
            //widget 设置界面初始值
            var fontSize = 60//默认字体大小
            var color:Int = -1275068416//默认字体颜色
            if (!StringUtils.isEmpty(appRemind.textColor)){
                color = appRemind.textColor.toInt()
                fontSize = appRemind.textSize*3/4
            }


            // Unlike onUpdate, this path does not call WidgetProviderUtils.updateWidgetProvider.
            val view = RemoteViews(context.packageName, R.layout.layout_widget_one)
            showSizeGroup(view, size)
            if (size == 1 && !StringUtils.isEmpty(appRemind.textColor)){
                fontSize = appRemind.textSize*27/100
                view.setTextViewTextSize(R.id.tv_content_small, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            }
            // onUpdate and onReceive read this saved group when they later rebuild the views.
            preferencesInfo.edit().putInt("textWidgetSize"+appWidgetId,size).commit()
            intent.putExtra("textId" + appWidgetId, id)
            intent.putExtra("appId", appWidgetId)
            intent.putExtra("WIDGET_TYPE", "WIDGET_OTHER")
            val pendingIntent = PendingIntent.getActivity(
                context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            view.setTextViewText(R.id.tv_title, title)
            view.setTextViewText(R.id.tv_title_small, title)
            view.setTextViewText(R.id.tv_title_big, title)
            view.setTextViewText(R.id.tv_content, content)
            view.setTextViewText(R.id.tv_content_small, content)
            view.setTextViewText(R.id.tv_content_big, content)

            view.setTextColor(R.id.tv_content,color)
            view.setTextColor(R.id.tv_content_small,color)
            view.setTextColor(R.id.tv_content_big,color)
            //字体大小
            view.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            view.setTextViewTextSize(R.id.tv_content_big, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            view.setTextViewText(R.id.tv_tager, tager)
            view.setTextViewText(R.id.tv_tager_big, tager)
            view.setOnClickPendingIntent(R.id.li, pendingIntent)

            // The same view content as onUpdate, drawn right away so the new group shows without
            // waiting for the next update.
            appWidgetManager!!.updateAppWidget(appWidgetId, view)
        }
        // This is reached only when the widget is not set, or after the redraw.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

    }

    /**
     * Drops the stored reminder JSON of every deleted widget in a single commit.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        if (null != appWidgetIds && appWidgetIds!!.size > 0) {

                val preferencesInfo =  context!!.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
                // Each id's "appRemind" entry is removed. The "isSet", "textWidgetSize"
                // and "APPIDS" keys stay.
                val editor = preferencesInfo.edit()
                for (appWidgetId in appWidgetIds) {
                    editor.remove("appRemind" + appWidgetId)
                }
                // One commit covers every id in the batch.
                editor.commit()
        }
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    /**
     * Handles the app's own ACTION_APPWIDGET_UPDATE broadcasts, which carry "appId", "WIDGET_TYPE"
     * and "isClick" extras. Any other broadcast goes to the base class.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // intent!! means a null intent throws here, before any other check.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent!!.action) {
            var extras = intent!!.extras
            if (null != extras) {
                // 0 is the default when "appId" is absent, and then the type check is skipped.
                var appWidgetId = extras.getInt("appId", 0)
                if (appWidgetId != 0){
                    var type = extras.getString("WIDGET_TYPE")
                    Log.e("asd","onReceive: "+appWidgetId+type)
                    // A broadcast for another widget type returns without calling super, so
                    // onUpdate never runs for it.
                    if ("WIDGET_OTHER" != type){
                        return
                    }
                }
                // The flag key includes the widget id. If appId is missing, the key checked is
                // "isClick0".
                if (extras.getBoolean("isClick" + appWidgetId, false)) {
                    val sharedPreferences = context!!.getSharedPreferences("USERID",Context.MODE_PRIVATE)
                    if (sharedPreferences.getLong("APPIDS"+appWidgetId, -1L) == -1L) {
                        sharedPreferences.edit().putLong("APPIDS"+appWidgetId,sharedPreferences.getLong("USERID",0)).commit()
                    }

                    val preferencesInfo =  context!!.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
                    // The flag is written before the JSON check, so the widget counts as set even
                    // if no reminder is stored yet. onUpdate then skips it until JSON exists.
                    preferencesInfo.edit().putBoolean("isSet"+appWidgetId, true).commit()
                    //获取保存的widget信息
                    val appRemindJson = preferencesInfo.getString("appRemind" + appWidgetId, null)
                    if (StringUtils.isEmpty(appRemindJson)) {
                        return
                    }
                    val appRemind = Gson().fromJson(appRemindJson, AppRemind::class.java)
                    val id = appRemind.id

                    //标题
                    val s = appRemind.remindTitle
                    val title: String = s + DateUtils.differentDays(
                        appRemind.remindDateNotify.toLong(),
                        DateUtils.date2TimeStamp(
                            DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"),
                            "yyyy-MM-dd"
                        )
                    )

                    //内容
                    val content: String =
                        "" + DateUtils.differentDaysByMillisecond (
                            appRemind.remindDateNotify.toLong(),
                            DateUtils.date2TimeStamp(
                                DateUtils.parseDateFrom13(
                                    System.currentTimeMillis(),
                                    "yyyy-MM-dd"
                                ), "yyyy-MM-dd"
                            )
                        )

                    //tager
                    val tager: String = "目标日：" + DateUtils.timeStamp2Date2(
                        appRemind.remindDateNotify,
                        "yyyy-MM-dd"
                    ) + DateUtils.dateToWeek(appRemind.remindDateNotify)
                    // This local intent hides the received broadcast intent for the rest of this
                    // block.
                    val intent = Intent(context, WidgetProviderSettingActivity::class.java)
                    //widget 设置界面初始值
                    var fontSize = 60//默认字体大小
                    var color: Int = -1275068416//默认字体颜色
                    if (!StringUtils.isEmpty(appRemind.textColor)) {
                        color = appRemind.textColor.toInt()
                        fontSize = appRemind.textSize * 3 / 4
                    }

                    intent.putExtra("textId" + appWidgetId, id)
                    intent.putExtra("appId", appWidgetId)
                    intent.putExtra("WIDGET_TYPE", "WIDGET_OTHER")
                    WidgetProviderUtils.updateWidgetProvider(
                        id!!,
                        appWidgetId,
                        preferencesInfo,
                        context
                    )
                    // FLAG_UPDATE_CURRENT means that if an equal PendingIntent with this request
                    // code already exists, its extras are replaced, as at the other call sites.
                    val pendingIntent = PendingIntent.getActivity(
                        context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val views = RemoteViews(
                        context.getPackageName(),
                        R.layout.layout_widget_one
                    )
                    // The same size group as onUpdate, from the value saved by
                    // onAppWidgetOptionsChanged.
                    val size = preferencesInfo.getInt("textWidgetSize"+appWidgetId,1)
                    showSizeGroup(views, size)
                    if (size == 1 && !StringUtils.isEmpty(appRemind.textColor)) {
                        // fontSize is not reassigned here, so unlike onUpdate, tv_content and
                        // tv_content_big keep the 3/4 value.
                        views.setTextViewTextSize(R.id.tv_content_small, TypedValue.COMPLEX_UNIT_SP, (appRemind.textSize * 27 / 100).toFloat())
                    }
                    views.setTextViewText(R.id.tv_title, title)
                    views.setTextViewText(R.id.tv_title_small, title)
                    views.setTextViewText(R.id.tv_title_big, title)
                    views.setTextViewText(R.id.tv_content, content)
                    views.setTextViewText(R.id.tv_content_small, content)
                    views.setTextViewText(R.id.tv_content_big, content)
                    views.setTextColor(R.id.tv_content, color)
                    views.setTextColor(R.id.tv_content_small, color)
                    views.setTextColor(R.id.tv_content_big, color)
                    //字体大小
                    views.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                    views.setTextViewTextSize(R.id.tv_content_big, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                    views.setTextViewText(R.id.tv_tager, tager)
                    views.setTextViewText(R.id.tv_tager_big, tager)
                    views.setOnClickPendingIntent(R.id.li, pendingIntent)
                    // onReceive is not given a manager, so it gets one from the context.
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }else{
                    // The base AppWidgetProvider handles the standard update broadcast and calls
                    // onUpdate when it carries EXTRA_APPWIDGET_IDS.
                    super.onReceive(context, intent)
                }
            } else {
                super.onReceive(context, intent)
            }
        } else {
            super.onReceive(context, intent)
        }
    }


}
