/*
 * Draws the 4x4 home-screen widget from a reminder stored as JSON in the "USERINFOAPPIDS"
 * preferences, with every key suffixed by the widget id. Until "isSet" plus the id is true,
 * updateView shows an add layout whose tap opens NotifyWidgetProviderActivity with the widget id
 * and the type "WIDGET_4x4". An ACTION_APPWIDGET_UPDATE broadcast that names this widget and marks
 * it clicked makes onReceive set that flag and draw the full layout itself. Both drawing paths
 * parse AppRemind, derive the day count and the target-date text, apply the stored color, size and
 * background, and route the tap to WidgetProviderSettingActivityNext. In this layout only
 * updateView fills the two extra timestamp views.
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

public class MyWidgetProvider44 extends AppWidgetProvider {

    public static final String TAG = MyWidgetProvider44.class.getSimpleName();

    public MyWidgetProvider44() {

    }

    /**
     * Draws one 4x4 instance from its per-widget preference keys; onUpdate calls it once for each
     * id, and an unset widget gets the add placeholder instead of the countdown.
     */
    public void updateView(Context context, AppWidgetManager appWidgetManager, int appwidgetId) {
        //获取widget关联的时间
        RemoteViews rv;

        // The keys isSet, appRemind and the one used by updateWidgetProvider all live in this
        // file, each suffixed with the widget id.
        SharedPreferences preferences = context.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE);
        // False by default, so a widget stays on the add layout until onReceive records true for
        // it.
        boolean isSet = preferences.getBoolean("isSet" + appwidgetId, false);

        if (!isSet) {
            rv = new RemoteViews(context.getPackageName(), com.cytevia.desktopdatecountdown.R.layout.widget_provide_layout_4x4_add);

            Intent intent = new Intent(context, NotifyWidgetProviderActivity.class);
            intent.putExtra("appId", appwidgetId);
            intent.putExtra("WIDGET_TYPE", "WIDGET_4x4");
            // Passing the widget id as the request code gives each widget its own PendingIntent,
            // so the extras of one widget never replace those of another.
            PendingIntent jumpPendingIntent = PendingIntent.getActivity(context, appwidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(com.cytevia.desktopdatecountdown.R.id.rl_all, jumpPendingIntent);
            appWidgetManager.updateAppWidget(appwidgetId, rv);
        } else {
            //得到widget关联的时间id
            SharedPreferences userIdPreferences = context.getSharedPreferences("USERID", Context.MODE_PRIVATE);
            // -1 signals that no mapping exists; the current USERID value, or 0 if none, is then
            // copied under APPIDS plus this id and committed synchronously.
            long userid = userIdPreferences.getLong("APPIDS" + appwidgetId, -1);
            if (userid == -1) {
                userIdPreferences.edit().putLong("APPIDS" + appwidgetId, userIdPreferences.getLong("USERID", 0)).commit();
            }

            String remindJson = preferences.getString("appRemind" + appwidgetId, null);
            // A missing or empty reminder ends the call before updateAppWidget, leaving the
            // widget's last views in place.
            if (TextUtils.isEmpty(remindJson)) {
                return;
            }
            // remindDateNotify must hold milliseconds as decimal digits, since several lines below
            // pass it to Long.parseLong, which throws on anything else.
            AppRemind appRemind = new Gson().fromJson(remindJson, AppRemind.class);
            long textId = appRemind.getId();
            // Converting the current time to yyyy-MM-dd and back removes the time of day, so the
            // count compares the target with today's date.
            String content = appRemind.getRemindTitle() + DateUtils.differentDays(Long.parseLong(appRemind.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            // The leading empty string turns the day count into text for tv_content.
            String contentNumberTitle = "" + DateUtils.differentDaysByMillisecond(Long.parseLong(appRemind.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            String contentNumberValue = "目标日：" + DateUtils.timeStamp2Date2(appRemind.getRemindDateNotify(), "yyyy-MM-dd") + DateUtils.dateToWeek(appRemind.getRemindDateNotify());
            // Shows the target as a date and time with seconds, followed by a colon and the raw
            // millisecond string it came from.
            String day1Text = DateUtils.parseDateFrom13(Long.parseLong(appRemind.getRemindDateNotify()), "yyyy-MM-dd HH:mm:ss") + ":" + appRemind.getRemindDateNotify();
            // Shows the current time in the same form, read from the clock twice, once for the
            // formatted part and once for the raw number.
            String day2Text = DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ":" + System.currentTimeMillis();
            //创建修改文件的intent
            Intent intentSetting = new Intent(context, WidgetProviderSettingActivityNext.class);
            // Used when no text color is stored: black at alpha 0xb3 (about 70% opaque), 60 sp
            // text, and a fully opaque background.
            int textcolor = 0xb3000000;
            int length = 60;
            String bitmap = "";
            int transparency = 0xff;
            // The color, size, alpha and background are taken from the reminder only when a color
            // string is present; it is parsed as a signed decimal ARGB int, so for example "-1" is
            // 0xFFFFFFFF, opaque white.
            if (!TextUtils.isEmpty(appRemind.getTextColor())) {
                textcolor = Integer.parseInt(appRemind.getTextColor());
                // Integer division gives three quarters of the stored size, rounded down: 90
                // becomes 270 / 4 = 67 sp.
                length = 3 * appRemind.getTextSize() / 4;
                transparency = appRemind.getTextAlpha();
                bitmap = appRemind.getRemindBgFile();
                transparency = appRemind.getImageAlpha();
            }
            // A stored size of 107 or less stays at most 80 sp; 120 gives 90, which is cut to 80.
            // Small or negative sizes pass through unchanged.
            if (length > 80) {
                length = 80;
            }
            // Gets the reminder id, widget id and preference file, and runs before any view is
            // built.
            WidgetProviderUtilsNext.updateWidgetProvider(textId, appwidgetId, preferences, context);

            //设置修改文件的关联数据
            intentSetting.putExtra("textId" + appwidgetId, textId);
            intentSetting.putExtra("appId", appwidgetId);
            intentSetting.putExtra("WIDGET_TYPE", "WIDGET_4x4");
            // Each call builds new RemoteViews that fully replace the widget's views, so every
            // text, color and tap target is set again below.
            rv = new RemoteViews(context.getPackageName(), com.cytevia.desktopdatecountdown.R.layout.widget_provide_layout_4x4);
            setWidgetBg(bitmap, transparency, rv, com.cytevia.desktopdatecountdown.R.id.img_edit_calander);
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent under this
            // request code.
            PendingIntent pdIntentSetting = PendingIntent.getActivity(context, appwidgetId, intentSetting, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_title, content);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_content, contentNumberTitle);
            // Only this path fills day1 and day2; onReceive builds the same layout without them,
            // so after a click they show the layout's own text.
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.day1, "" + day1Text);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.day2, "" + day2Text);
            rv.setTextColor(com.cytevia.desktopdatecountdown.R.id.tv_content, textcolor);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_tager, contentNumberValue);
            // The int size is converted to float because setTextViewTextSize takes a float in the
            // given unit.
            rv.setTextViewTextSize(com.cytevia.desktopdatecountdown.R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(length + ""));

            rv.setOnClickPendingIntent(com.cytevia.desktopdatecountdown.R.id.rl_all, pdIntentSetting);
            appWidgetManager.updateAppWidget(appwidgetId, rv);
        }
    }


    /**
     * super.onReceive still runs the standard dispatch, including onUpdate when the intent carries
     * the platform's widget-id array, before the handling below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            // An absent appId reads as 0, which ends the handling.
            int appWidgetId = extras.getInt("appId");
            if (appWidgetId == 0) {
                return;
            }
            String widgetType = extras.getString("WIDGET_TYPE");
            // Only broadcasts tagged "WIDGET_4x4" continue, so broadcasts meant for the 4x2
            // provider are ignored.
            if (!"WIDGET_4x4".equals(widgetType)) {
                return;
            }
            // The clicked flag is looked up under a key that includes this widget's id and
            // defaults to false.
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
            // Recording the widget as set happens before the JSON check, so later onUpdate calls
            // use the full layout for it.
            preferences.edit().putBoolean("isSet" + appWidgetId, true).commit();

            String remindJson = preferences.getString("appRemind" + appWidgetId, null);
            if (TextUtils.isEmpty(remindJson)) {
                return;
            }
            // The rest mirrors updateView's set branch, with the same defaults, the same 80 sp cap
            // and the same background handling, but it leaves out the day1 and day2 texts.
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
            intentSetting.putExtra("WIDGET_TYPE", "WIDGET_4x4");
            WidgetProviderUtilsNext.updateWidgetProvider(textId, appWidgetId, preferences, context);
            // The widget id is again the request code, so this replaces the extras of the same
            // widget's existing intent.
            PendingIntent pdIntentSetting = PendingIntent.getActivity(context, appWidgetId, intentSetting, PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews rv = new RemoteViews(context.getPackageName(), com.cytevia.desktopdatecountdown.R.layout.widget_provide_layout_4x4);
            setWidgetBg(bitmap, transparency, rv, com.cytevia.desktopdatecountdown.R.id.img_edit_calander);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_title, textContent);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_content, contentNumberTitle);
            rv.setTextColor(com.cytevia.desktopdatecountdown.R.id.tv_content, textcolor);
            rv.setTextViewText(com.cytevia.desktopdatecountdown.R.id.tv_tager, contentNumberValue);
            rv.setTextViewTextSize(com.cytevia.desktopdatecountdown.R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(length + ""));

            rv.setOnClickPendingIntent(com.cytevia.desktopdatecountdown.R.id.rl_all, pdIntentSetting);
            // With no AppWidgetManager passed to onReceive, the instance comes from the context.
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
        }
    }

    /**
     * Calls updateView once for each id supplied by the system; an empty array draws nothing.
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
     * Only the base class runs, so a resize does not redraw the widget.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Shows the decoded background with the given alpha, and uses the widget_type4 drawable when
     * the path is empty, when decoding fails, or when the processed bitmap's byte count exceeds
     * 15163200.
     */
    private void setWidgetBg(String userBg, int transparency, RemoteViews rv, int id) {
        if (!TextUtils.isEmpty(userBg)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves both dimensions while decoding, so a 3000 x 2000 file
            // becomes 1500 x 1000.
            options.inSampleSize = 2;
            Bitmap originalBitmap = BitmapFactory.decodeFile(userBg, options);
            // A null result means the file was missing or could not be decoded, which leads to the
            // default drawable.
            if (originalBitmap != null) {
                Bitmap bitmap = BitmapUtils.getTransparentBitmap(originalBitmap, transparency);
                if (bitmap.getByteCount() > 15163200) {
                    rv.setImageViewResource(id, R.drawable.widget_type4);
                } else {
                    rv.setImageViewBitmap(id, bitmap);
                }
            } else {
                rv.setImageViewResource(id, R.drawable.widget_type4);
            }
        } else {
            rv.setImageViewResource(id, R.drawable.widget_type4);
        }
    }

}
