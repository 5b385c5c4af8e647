/*
 * Draws a 1x1 home-screen countdown widget from a reminder stored as JSON in the USERINFOAPPIDS
 * preferences, keyed by widget id. A widget with no isSet flag shows the add layout, and tapping
 * it opens NotifyWidgetProviderActivity. A set widget shows the reminder title with a day count, a
 * styled content line and a background image, and tapping it opens
 * WidgetProviderSettingActivityNext. onUpdate sends every id the system passes through updateView.
 * onReceive handles an update broadcast that carries appId, WIDGET_TYPE and isClick extras: it
 * marks that widget as set and draws it at once. Both paths use setWidgetBg for the background.
 */
package com.cytevia.desktopdatecountdown.widgets;

import android.annotation.SuppressLint;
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

/**
 * Holds no per-widget fields; every value that must outlive a broadcast lives in SharedPreferences
 * under keys that end in the widget id.
 */
public class MyWidgetProvider11 extends AppWidgetProvider {
    public static final String TAG = MyWidgetProvider11.class.getSimpleName();


    /**
     * Draws one widget id. The isSet flag picks between the add layout and the reminder layout,
     * and the two use different click targets.
     */
    public void updateView(Context context, AppWidgetManager mAppWidgetManager, int mAppId) {
        Log.e(TAG, "updateView: " + mAppId);
        SharedPreferences shareSp = context.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE);
        // Defaults to false, so a newly placed widget shows the add layout until onReceive stores
        // true for its id.
        Boolean isSet = shareSp.getBoolean("isSet" + mAppId, false);
        if (!isSet) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_provide_layout_1x1_add);
            Intent intentnoSet = new Intent(context, NotifyWidgetProviderActivity.class);
            intentnoSet.putExtra("appId", mAppId);
            intentnoSet.putExtra("WIDGET_TYPE", "WIDGET_1x1");
            // Using the widget id as the request code gives each widget its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one, so the appId extra
            // always matches this widget.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, mAppId, intentnoSet, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.rl_all, pendingIntent);
            // 更新小部件
            mAppWidgetManager.updateAppWidget(mAppId, remoteViews);
        } else {
            SharedPreferences shareSp1 = context.getSharedPreferences("USERID", Context.MODE_PRIVATE);
            // -1 means this widget has not yet been bound to a user. It then copies the current
            // USERID value, or 0 if none is stored. A widget that is already bound keeps its first
            // value even if USERID changes later.
            long userAppId = shareSp1.getLong("APPIDS" + mAppId, -1);
            if (userAppId == -1) {
                long userIds = shareSp1.getLong("USERID", 0);
                shareSp1.edit().putLong("APPIDS" + mAppId, userIds).commit();
            }
            String str_appRemind = shareSp.getString("appRemind" + mAppId, null);
            // When no reminder is stored, nothing is redrawn, so the widget keeps whatever views
            // it last received.
            if (TextUtils.isEmpty(str_appRemind)) {
                return;
            }
            AppRemind bean = new Gson().fromJson(str_appRemind, AppRemind.class);
            long mId = bean.getId();
            // getRemindDateNotify must hold a numeric string for Long.parseLong. The current time
            // is formatted as yyyy-MM-dd and parsed back before the comparison. The title is the
            // reminder title with the differentDays result appended.
            String mTitle = bean.getRemindTitle() + DateUtils.differentDays(Long.parseLong(bean.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            String mInfo = DateUtils.differentDaysByMillisecond(Long.parseLong(bean.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"))+ "";
            String bakPath = "";
            Intent intentActivityTextValue = new Intent(context, WidgetProviderSettingActivityNext.class);
            int textColor = 0xb4000000;
            int textSize = 37;
            int bgColor = 255;
            // Custom styling applies only when a text color is stored. Otherwise the defaults
            // stay, and the empty background path makes setWidgetBg show the default drawable.
            if (!TextUtils.isEmpty(bean.getTextColor())) {
                // The color is stored as a signed decimal int string, not as a hex string.
                textColor = Integer.parseInt(bean.getTextColor());
                // Integer arithmetic scales the stored size to three quarters and truncates, so 50
                // becomes 150 / 4 = 37.
                textSize = bean.getTextSize() * 3 / 4;
                bean.getTextAlpha();
                bakPath = bean.getRemindBgFile();
                bgColor = bean.getImageAlpha();
            }
            // Caps the content text at 30 for this small cell. The default 37 and a stored 48 (36
            // after scaling) both end up at 30.
            if (textSize > 30) {
                textSize = 30;
            }
            WidgetProviderUtilsNext.updateWidgetProvider(mId, mAppId, shareSp, context);
            // The extra key includes the widget id, so the receiving activity must read textId
            // followed by the same appId value.
            intentActivityTextValue.putExtra("textId" + mAppId, mId);
            intentActivityTextValue.putExtra("appId", mAppId);
            intentActivityTextValue.putExtra("WIDGET_TYPE", "WIDGET_1x1");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_provide_layout_1x1);
            setWidgetBg(bakPath,bgColor, remoteViews, R.id.img_edit_calander);
            // 创建点击意图
            PendingIntent pendingIntent = PendingIntent.getActivity(context, mAppId, intentActivityTextValue, PendingIntent.FLAG_UPDATE_CURRENT);
            // 设置要显示的数据
            remoteViews.setTextViewText(R.id.tv_title, mTitle);
            remoteViews.setTextViewText(R.id.tv_content, mInfo);

            remoteViews.setTextColor(R.id.tv_content, textColor);
            // The size is applied in sp units; the string round trip only turns the int into a
            // float.
            remoteViews.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSize + ""));
            remoteViews.setOnClickPendingIntent(R.id.rl_all, pendingIntent);
            // 更新小部件
            mAppWidgetManager.updateAppWidget(mAppId, remoteViews);

        }

    }

    /**
     * super.onReceive still routes the standard broadcasts to onUpdate. The extra branch below
     * acts only on update broadcasts that carry this provider's own appId and WIDGET_1x1 extras,
     * with isClick set for that id.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing appId reads as 0, which equals INVALID_APPWIDGET_ID, so the system's
                // own update broadcasts stop here after super has handled them.
                int pAppWidgetId = extras.getInt("appId");
                if (pAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    return;
                } else {
                    String pWidget_Type = extras.getString("WIDGET_TYPE");
                    // Drops broadcasts meant for other widget sizes that share the same update
                    // action.
                    if (!"WIDGET_1x1".equals(pWidget_Type)) {
                        return;
                    }
                    // The flag key is per widget, for example isClick42 for widget 42, so a
                    // broadcast marks only that one widget.
                    boolean isClick = extras.getBoolean("isClick" + pAppWidgetId, false);
                    if (isClick) {
                        SharedPreferences shareSp = context.getSharedPreferences("USERID", Context.MODE_PRIVATE);
                        long userAppId = shareSp.getLong("APPIDS" + pAppWidgetId, -1);
                        if (userAppId == -1) {
                            long userIds = shareSp.getLong("USERID", 0);
                            shareSp.edit().putLong("APPIDS" + pAppWidgetId, userIds).commit();
                        }
                        SharedPreferences shareSp1 = context.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE);
                        // Committed before the reminder check. Later onUpdate calls therefore take
                        // the set branch even when no reminder is stored yet, and that branch then
                        // returns early.
                        shareSp1.edit().putBoolean("isSet" + pAppWidgetId, true).commit();
                        String str_appRemind = shareSp1.getString("appRemind" + pAppWidgetId, null);
                        if (TextUtils.isEmpty(str_appRemind)) {
                            return;
                        }
                        AppRemind bean = new Gson().fromJson(str_appRemind, AppRemind.class);
                        long mId = bean.getId();
                        String mTitle = bean.getRemindTitle();
                        String mHadMark = bean.getRemindHadMark();
                        mTitle = bean.getRemindTitle() + DateUtils.differentDays(Long.parseLong(bean.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                        String mDistanceTime = bean.getDistanceTime();
                        String mInfo = DateUtils.differentDaysByMillisecond(Long.parseLong(bean.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"))+"";
                        String mStateTagerDay = bean.getStateTagerDay();
                        String mCrate = DateUtils.timeStamp2Date2(bean.getRemindDateNotify(), "yyyy-MM-dd");
                        String mWeeks = DateUtils.dateToWeek(bean.getRemindDateNotify());
                        Intent intentActivityTextValue = new Intent(context, WidgetProviderSettingActivityNext.class);
                        int textColor = 0xb4000000;
                        // This default of 60 differs from updateView's 37, but the cap below
                        // brings both to 30 when no style is stored.
                        int textSize = 60;
                        int bgColor = 255;
                        String bakPath = "";
                        if (!TextUtils.isEmpty(bean.getTextColor())) {
                            textColor = Integer.parseInt(bean.getTextColor());
                            textSize = bean.getTextSize() * 3 / 4;
                            bean.getTextAlpha();
                            bakPath = bean.getRemindBgFile();
                            bgColor = bean.getImageAlpha();
                        }
                        if (textSize > 30) {
                            textSize = 30;
                        }
                        intentActivityTextValue.putExtra("textId" + pAppWidgetId, mId);
                        intentActivityTextValue.putExtra("appId", pAppWidgetId);
                        intentActivityTextValue.putExtra("WIDGET_TYPE", "WIDGET_1x1");
                        WidgetProviderUtilsNext.updateWidgetProvider(mId, pAppWidgetId, shareSp1, context);
                        // Uses the same request code as updateView, so it replaces the
                        // PendingIntent that updateView built for this widget.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, pAppWidgetId, intentActivityTextValue, PendingIntent.FLAG_UPDATE_CURRENT);
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_provide_layout_1x1);
                        setWidgetBg(bakPath,bgColor, remoteViews, R.id.img_edit_calander);
                        remoteViews.setTextViewText(R.id.tv_title, mTitle);
                        remoteViews.setTextViewText(R.id.tv_content, mInfo);

                        remoteViews.setTextColor(R.id.tv_content, textColor);
                        remoteViews.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSize + ""));
                        remoteViews.setOnClickPendingIntent(R.id.rl_all, pendingIntent);
                        // This path has no manager passed in, so it gets one from the context.
                        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
                        mAppWidgetManager.updateAppWidget(pAppWidgetId, remoteViews);
                    }
                }

            }

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Draws each id on its own; an empty array draws nothing.
        for (int i = 0; i < appWidgetIds.length; i++) {
            int mAppId = appWidgetIds[i];
            Log.e(TAG, "onUpdate: " + mAppId);
            updateView(context, appWidgetManager, mAppId);

        }
    }

//调整组件大小时候调用

    @SuppressLint("NewApi")
    @Override

    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {

        // A resize only goes to the default handling; the views are not rebuilt for the new size.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);


    }

    /**
     * Decodes the stored image and applies bgColor to it through BitmapUtils. It falls back to the
     * widget_type1 drawable when the path is empty, when decoding returns null, or when the result
     * is too large.
     */
    private void setWidgetBg(String bakPath, int bgColor, RemoteViews remoteViews, int img_id) {
        if (!TextUtils.isEmpty(bakPath)) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // inSampleSize 2 halves both dimensions, so a 2000x1000 file decodes to 1000x500,
            // about a quarter of the memory.
            opt.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(bakPath, opt);
            if (bitmap != null) {
                Bitmap transparentBitmap = BitmapUtils.getTransparentBitmap(bitmap,
                        bgColor);
                // A bitmap larger than 15163200 bytes is not sent through RemoteViews; the default
                // drawable is shown in its place.
                if (transparentBitmap.getByteCount() > 15163200) {
                    remoteViews.setImageViewResource(img_id, R.drawable.widget_type1);
                } else {
                    remoteViews.setImageViewBitmap(img_id, transparentBitmap);
                }
            } else {
                remoteViews.setImageViewResource(img_id, R.drawable.widget_type1);
            }

        } else {
            remoteViews.setImageViewResource(img_id, R.drawable.widget_type1);

        }
    }
}
