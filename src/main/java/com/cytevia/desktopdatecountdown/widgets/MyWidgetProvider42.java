/*
 * Draws the 4x2 home-screen widget from a reminder stored as JSON in the "USERINFOAPPIDS"
 * preferences, with every key suffixed by the widget id. While "isSet" plus the id is false,
 * updateView shows an add layout whose tap opens NotifyWidgetProviderActivity with the widget id
 * and the type "WIDGET_4x2". onReceive handles an ACTION_APPWIDGET_UPDATE broadcast that names
 * this widget and marks it clicked, stores isSet as true, and draws the full layout. Both paths
 * then parse AppRemind, compute the day count and the target-date text, apply the stored color,
 * size and background, and point the tap at WidgetProviderSettingActivityNext. Both paths also
 * fill in the "APPIDS" entry in the "USERID" preferences and call
 * WidgetProviderUtilsNext.updateWidgetProvider.
 */
package com.cytevia.desktopdatecountdown.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.boniu.adsdkother.utils.TextUtils;
import com.google.gson.Gson;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.Utils.BitmapUtils;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;
import com.cytevia.desktopdatecountdown.library.utils.DateUtils;
import com.cytevia.desktopdatecountdown.library.utils.WidgetProviderUtilsNext;
import com.cytevia.desktopdatecountdown.presenter.desk.NotifyWidgetProviderActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.WidgetProviderSettingActivityNext;

public class MyWidgetProvider42 extends AppWidgetProvider {

    public static final String TAG = MyWidgetProvider42.class.getSimpleName();

    public MyWidgetProvider42() {

    }

    /**
     * Draws one widget instance from its own preference keys and is called from onUpdate for each
     * id; it needs no earlier setup, because the unset case draws a placeholder.
     */
    public void updateView(Context context, AppWidgetManager appWidgetManager, int appwidgetId) {
        Log.e(TAG, "updateView: " + appwidgetId);
        //获取widget关联的时间
        RemoteViews rv;

        // This method and onReceive share this private preference file, and each entry (isSet,
        // appRemind) is keyed by widget id so instances keep separate state.
        SharedPreferences preferences = context.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE);
        // Defaults to false, so a newly placed widget shows the add layout until onReceive stores
        // true for its id.
        boolean isSet = preferences.getBoolean("isSet" + appwidgetId, false);

        if (!isSet) {
            rv = new RemoteViews(context.getPackageName(), com.cytevia.desktopdatecountdown.R.layout.widget_provide_layout_4x2_add);

            Intent intent = new Intent(context, NotifyWidgetProviderActivity.class);
            intent.putExtra("appId", appwidgetId);
            intent.putExtra("WIDGET_TYPE", "WIDGET_4x2");
            // Using the widget id as the request code keeps one PendingIntent per widget; with a
            // shared code, FLAG_UPDATE_CURRENT would overwrite the extras of another widget's
            // intent.
            PendingIntent jumpPendingIntent = PendingIntent.getActivity(context, appwidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(com.cytevia.desktopdatecountdown.R.id.rl_all, jumpPendingIntent);
            appWidgetManager.updateAppWidget(appwidgetId, rv);
        } else {
            //得到widget关联的时间id
            SharedPreferences userIdPreferences = context.getSharedPreferences("USERID", Context.MODE_PRIVATE);
            // A value of -1 means no mapping yet; the current USERID value (0 if absent) is then
            // copied under APPIDS plus the widget id, and commit writes it before the method
            // continues.
            long userid = userIdPreferences.getLong("APPIDS" + appwidgetId, -1);
            if (userid == -1) {
                userIdPreferences.edit().putLong("APPIDS" + appwidgetId, userIdPreferences.getLong("USERID", 0)).commit();
            }

            String remindJson = preferences.getString("appRemind" + appwidgetId, null);
            // With no stored reminder the method returns before updateAppWidget, so the widget
            // keeps whatever it last showed.
            if (TextUtils.isEmpty(remindJson)) {
                return;
            }
            // The JSON must parse to an AppRemind whose remindDateNotify is a numeric millisecond
            // string; Long.parseLong below throws NumberFormatException otherwise.
            AppRemind appRemind = new Gson().fromJson(remindJson, AppRemind.class);
            long textId = appRemind.getId();
            String remindTitle = appRemind.getRemindTitle();
            String remindHadMark = appRemind.getRemindHadMark();
            // The current time is formatted with the yyyy-MM-dd pattern and turned back into a
            // timestamp, which drops the time of day, so the target is compared with today's date
            // rather than with the current instant.
            String textContent = appRemind.getRemindTitle() + DateUtils.differentDays(Long.parseLong(appRemind.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            String contentBottom = appRemind.getDistanceTime();
            // This day count becomes a string through the empty-string concatenation and is the
            // large number shown in tv_content.
            String contentNumberTitle = DateUtils.differentDaysByMillisecond(Long.parseLong(appRemind.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) + "";
            String state = appRemind.getStateTagerDay();
            String contentNumberValue = "目标日：" + DateUtils.timeStamp2Date2(appRemind.getRemindDateNotify(), "yyyy-MM-dd") + DateUtils.dateToWeek(appRemind.getRemindDateNotify());
            //创建修改文件的intent
            Intent intentSetting = new Intent(context, WidgetProviderSettingActivityNext.class);
            // Defaults when no text color is stored: black at alpha 0xb3 (179 of 255, about 70%
            // opaque), 60 sp, and a fully opaque background.
            int textcolor = 0xb3000000;
            String bitmap = "";
            int length = 60;
            int transparency = 0xff;
            // The styling fields are read only when a text color string is stored; it holds ARGB
            // as a signed decimal int, so for example "-16777216" parses to 0xFF000000, opaque
            // black.
            if (!TextUtils.isEmpty(appRemind.getTextColor())) {
                textcolor = Integer.parseInt(appRemind.getTextColor());
                // Integer division scales the stored size by three quarters: 50 gives 150 / 4 = 37
                // sp.
                length = 3 * appRemind.getTextSize() / 4;
                transparency = appRemind.getTextAlpha();
                bitmap = appRemind.getRemindBgFile();
                transparency = appRemind.getImageAlpha();
            }
            // A stored size of 107 gives 80, while 108 gives 81 and is cut to 80; no lower bound
            // is applied.
            if (length > 80) {
                length = 80;
            }
            WidgetProviderUtilsNext.updateWidgetProvider(textId, appwidgetId, preferences, context);

            //设置修改文件的关联数据
            intentSetting.putExtra("textId" + appwidgetId, textId);
            intentSetting.putExtra("appId", appwidgetId);
            intentSetting.putExtra("WIDGET_TYPE", "WIDGET_4x2");
            // A fresh RemoteViews replaces all of the widget's views on updateAppWidget, so every
            // text, color and click target must be set again on each call.
            rv = new RemoteViews(context.getPackageName(), com.cytevia.desktopdatecountdown.R.layout.widget_provide_layout_4x2);
            setWidgetBg(bitmap, transparency, rv, com.cytevia.desktopdatecountdown.R.id.img_edit_calander);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent for this request code.
            PendingIntent pdIntentSetting = PendingIntent.getActivity(context, appwidgetId, intentSetting, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_title, textContent);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_content, contentNumberTitle);
            rv.setTextColor(com.cytevia.desktopdatecountdown.R.id.tv_content, textcolor);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_tager, contentNumberValue);
            // setTextViewTextSize takes a float in the given unit, so the int size is passed as
            // sp.
            rv.setTextViewTextSize(com.cytevia.desktopdatecountdown.R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(length + ""));
            rv.setOnClickPendingIntent(com.cytevia.desktopdatecountdown.R.id.rl_all, pdIntentSetting);
            appWidgetManager.updateAppWidget(appwidgetId, rv);
        }
    }


    /**
     * super.onReceive still dispatches the standard callbacks, including onUpdate when the intent
     * carries the platform's widget-id array; the handling below runs after that.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            // getInt returns 0 when appId is absent, so 0 is treated as naming no widget.
            int appWidgetId = extras.getInt("appId");
            if (appWidgetId == 0) {
                return;
            }
            String widgetType = extras.getString("WIDGET_TYPE");
            // Broadcasts for the other widget size carry a different WIDGET_TYPE and stop here.
            if (!"WIDGET_4x2".equals(widgetType)) {
                return;
            }
            // The flag key includes the widget id, so a broadcast only redraws the widget it marks
            // as clicked.
            if (!extras.getBoolean("isClick" + appWidgetId, false)) {
                //更新之后未被选中 不进行变化
                return;
            }
            SharedPreferences userIdPreferences = context.getSharedPreferences("USERID", Context.MODE_PRIVATE);
            long userid = userIdPreferences.getLong("APPIDS" + appWidgetId, -1);
            if (userid == -1) {
                userIdPreferences.edit().putLong("APPIDS" + appWidgetId, userIdPreferences.getLong("USERID", 0)).commit();
            }
            SharedPreferences preferences = context.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE);
            // Because true is stored before the reminder check, later onUpdate calls take the
            // full-layout branch for this id, even if the JSON is still missing.
            preferences.edit().putBoolean("isSet" + appWidgetId, true).commit();

            String remindJson = preferences.getString("appRemind" + appWidgetId, null);
            if (TextUtils.isEmpty(remindJson)) {
                return;
            }
            // From here the view building matches updateView's set branch, with the same defaults,
            // the same 80 sp cap and the same background handling.
            AppRemind appRemind = new Gson().fromJson(remindJson, AppRemind.class);
            long textId = appRemind.getId();
            String remindTitle = appRemind.getRemindTitle();
            String remindHadMark = appRemind.getRemindHadMark();
            String textContent = appRemind.getRemindTitle() + DateUtils.differentDays(Long.parseLong(appRemind.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            String contentBottom = appRemind.getDistanceTime();
            String contentNumberTitle = DateUtils.differentDaysByMillisecond(Long.parseLong(appRemind.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) + "";
            String state = appRemind.getStateTagerDay();
            String contentNumberValue = "目标日：" + DateUtils.timeStamp2Date2(appRemind.getRemindDateNotify(), "yyyy-MM-dd") + DateUtils.dateToWeek(appRemind.getRemindDateNotify());

            //创建修改文件的intent
            Intent intentSetting = new Intent(context, WidgetProviderSettingActivityNext.class);
            int textcolor = 0xb3000000;
            int length = 60;
            String bitmap = "";
            int transparency = 0xff;
            if (!TextUtils.isEmpty(appRemind.getTextColor())) {
                textcolor = Integer.parseInt(appRemind.getTextColor());
                length = 3 * appRemind.getTextSize() / 4;
                transparency = appRemind.getTextAlpha();
                bitmap = appRemind.getRemindBgFile();
                transparency = appRemind.getImageAlpha();
            }
            if (length > 80) {
                length = 80;
            }
            //设置修改文件的关联数据
            intentSetting.putExtra("textId" + appWidgetId, textId);
            intentSetting.putExtra("appId", appWidgetId);
            intentSetting.putExtra("WIDGET_TYPE", "WIDGET_4x2");
            WidgetProviderUtilsNext.updateWidgetProvider(textId, appWidgetId, preferences, context);
            PendingIntent pdIntentSetting = PendingIntent.getActivity(context, appWidgetId, intentSetting, PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews rv = new RemoteViews(context.getPackageName(), com.cytevia.desktopdatecountdown.R.layout.widget_provide_layout_4x2);
            setWidgetBg(bitmap, transparency, rv, com.cytevia.desktopdatecountdown.R.id.img_edit_calander);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_title, textContent);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_content, contentNumberTitle);
            rv.setTextColor(com.cytevia.desktopdatecountdown.R.id.tv_content, textcolor);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_tager, contentNumberValue);
            rv.setTextViewTextSize(com.cytevia.desktopdatecountdown.R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(length + ""));

            rv.setOnClickPendingIntent(com.cytevia.desktopdatecountdown.R.id.rl_all, pdIntentSetting);
            // onReceive gets no AppWidgetManager argument, so the instance is looked up from the
            // context.
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
        }
    }

    /**
     * Calls updateView once for each id the system passes, in array order; an empty array does
     * nothing.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int i = 0; i < appWidgetIds.length; i++) {
            Log.e(TAG, "onUpdate: " + appWidgetIds[i]);
            updateView(context, appWidgetManager, appWidgetIds[i]);
        }
    }

    /**
     * Only delegates to the base class, so resizing the widget does not redraw it.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Shows the user's background file with the given alpha, and uses the widget_type3 drawable
     * when the path is empty, when the file cannot be decoded, or when the processed bitmap's byte
     * count exceeds 15163200.
     */
    private void setWidgetBg(String userBg, int transparency, RemoteViews rv, int id) {
        if (!TextUtils.isEmpty(userBg)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 keeps every second pixel in each direction, so a 4000 x 3000 image
            // loads as 2000 x 1500, a quarter of the pixels.
            options.inSampleSize = 2;
            Bitmap originalBitmap = BitmapFactory.decodeFile(userBg, options);
            // decodeFile returns null for a missing or undecodable file, which falls through to
            // the default drawable.
            if (originalBitmap != null) {
                Bitmap bitmap = BitmapUtils.getTransparentBitmap(originalBitmap, transparency);
                if (bitmap.getByteCount() > 15163200) {
                    rv.setImageViewResource(id, R.drawable.widget_type3);
                } else {
                    rv.setImageViewBitmap(id, bitmap);
                }
            } else {
                rv.setImageViewResource(id, R.drawable.widget_type3);
            }
        } else {
            rv.setImageViewResource(id, R.drawable.widget_type3);
        }
    }

}
