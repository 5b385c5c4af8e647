/*
 * Draws a 4x1 home-screen countdown widget from a reminder stored as JSON in the USERINFOAPPIDS
 * preferences, keyed by widget id. Until a widget's isSet flag is true, it shows the 4x1 add
 * layout, and tapping it opens NotifyWidgetProviderActivity. After that it shows the reminder
 * title with a day count, a styled content line and a background, and tapping it opens
 * WidgetProviderSettingActivityNext. onUpdate draws each system-supplied id through updateView.
 * onReceive marks the widget named by an appId extra as set and redraws it, but only when the
 * broadcast is a WIDGET_4x1 update with isClick true for that id.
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
 * Keeps no per-widget state in fields; flags, the user binding and the reminder JSON are all read
 * from SharedPreferences on each call.
 */
public class MyWidgetProvider41 extends AppWidgetProvider {
    public static final String TAG = MyWidgetProvider41.class.getSimpleName();


    /**
     * Renders one widget id. The isSet flag chooses the add layout or the reminder layout, and
     * each has its own click target.
     */
    public void updateView(Context context, AppWidgetManager mAppWidgetManager, int mAppId) {
        Log.e(TAG, "updateView: " + mAppId);
        SharedPreferences shareSp = context.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE);
        // A new widget has no stored flag and reads false, so it shows the add layout until
        // onReceive commits true.
        Boolean isSet = shareSp.getBoolean("isSet" + mAppId, false);
        if (!isSet) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_provide_layout_4x1_add);
            Intent intentnoSet = new Intent(context, NotifyWidgetProviderActivity.class);
            intentnoSet.putExtra("appId", mAppId);
            intentnoSet.putExtra("WIDGET_TYPE", "WIDGET_4x1");
            // The widget id is the request code, so each widget keeps a separate PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes its extras rather than keeping stale ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, mAppId, intentnoSet, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.rl_all, pendingIntent);
            // 更新小部件
            mAppWidgetManager.updateAppWidget(mAppId, remoteViews);
        } else {
            SharedPreferences shareSp1 = context.getSharedPreferences("USERID", Context.MODE_PRIVATE);
            // -1 means this widget has no user yet. It is then bound once to the current USERID
            // value, or 0 if absent, and a bound widget is never overwritten here.
            long userAppId = shareSp1.getLong("APPIDS" + mAppId, -1);
            if (userAppId == -1) {
                long userIds = shareSp1.getLong("USERID", 0);
                shareSp1.edit().putLong("APPIDS" + mAppId, userIds).commit();
            }
            String str_appRemind = shareSp.getString("appRemind" + mAppId, null);
            // With no reminder JSON the method returns without calling updateAppWidget, leaving
            // the previous views in place.
            if (TextUtils.isEmpty(str_appRemind)) {
                return;
            }
            AppRemind bean = new Gson().fromJson(str_appRemind, AppRemind.class);
            long mId = bean.getId();
            String mTitle = bean.getRemindTitle();
            String mHadMark = bean.getRemindHadMark();
            // The stored notify date must parse as a long. The current time goes through the
            // yyyy-MM-dd pattern and back before being compared, and the day count is appended to
            // the title.
            mTitle = bean.getRemindTitle() + DateUtils.differentDays(Long.parseLong(bean.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            String mDistanceTime = bean.getDistanceTime();
            // The content line is the differentDaysByMillisecond result turned into a string.
            String mInfo = DateUtils.differentDaysByMillisecond(Long.parseLong(bean.getRemindDateNotify()), DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd"))+"";
            String bakPath = "";
            Intent intentActivityTextValue = new Intent(context, WidgetProviderSettingActivityNext.class);

            int textColor = 0xb4000000;
            int textSize = 30;
            int bgColor = 255;
            // Color, size, background path and image alpha are all taken together, and only when a
            // text color is stored.
            if (!TextUtils.isEmpty(bean.getTextColor())) {
                // Parsed as a signed decimal int, so the stored color must not be a hex string.
                textColor = Integer.parseInt(bean.getTextColor());
                // Scaled to three quarters with truncation, so a stored 50 gives 37 and a stored
                // 60 gives 45.
                textSize = bean.getTextSize() * 3 / 4;
                bean.getTextAlpha();
                bakPath = bean.getRemindBgFile();
                bgColor = bean.getImageAlpha();
            }
            // This wider cell allows up to 40, so 37 stays as it is, while a stored 60 (45 after
            // scaling) is capped at 40.
            if (textSize > 40) {
                textSize = 40;
            }
            WidgetProviderUtilsNext.updateWidgetProvider(mId, mAppId, shareSp, context);
            // The key includes the widget id, so the settings activity must build textId from the
            // appId extra to find the reminder id.
            intentActivityTextValue.putExtra("textId" + mAppId, mId);
            intentActivityTextValue.putExtra("appId", mAppId);
            intentActivityTextValue.putExtra("WIDGET_TYPE", "WIDGET_4x1");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_provide_layout_4x1);
            setWidgetBg(bakPath,bgColor, remoteViews, R.id.img_edit_calander);
            // 创建点击意图
            PendingIntent pendingIntent = PendingIntent.getActivity(context, mAppId, intentActivityTextValue, PendingIntent.FLAG_UPDATE_CURRENT);
            // 设置要显示的数据
            remoteViews.setTextViewText(R.id.tv_title, mTitle);
            remoteViews.setTextViewText(R.id.tv_content, mInfo);
            remoteViews.setTextColor(R.id.tv_content, textColor);
            // The content size is in sp; the string conversion only turns the int into a float.
            remoteViews.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSize + ""));
            remoteViews.setOnClickPendingIntent(R.id.rl_all, pendingIntent);
            // 更新小部件
            mAppWidgetManager.updateAppWidget(mAppId, remoteViews);

        }

    }


    /**
     * super.onReceive keeps the standard dispatch to onUpdate. The branch below handles only
     * update broadcasts that name one widget through appId and carry WIDGET_4x1 with isClick set.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing appId reads as 0, the same value as INVALID_APPWIDGET_ID, so system
                // update broadcasts return here after super has handled them.
                int pAppWidgetId = extras.getInt("appId");
                if (pAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    return;
                } else {
                    String pWidget_Type = extras.getString("WIDGET_TYPE");
                    // Broadcasts for the 1x1 size share this action and are dropped here.
                    if (!"WIDGET_4x1".equals(pWidget_Type)) {
                        return;
                    }
                    // The key ends in the widget id, for example isClick7 for widget 7.
                    boolean isClick = extras.getBoolean("isClick" + pAppWidgetId, false);
                    if (isClick) {
                        SharedPreferences shareSp = context.getSharedPreferences("USERID", Context.MODE_PRIVATE);
                        long userAppId = shareSp.getLong("APPIDS" + pAppWidgetId, -1);
                        if (userAppId == -1) {
                            long userIds = shareSp.getLong("USERID", 0);
                            shareSp.edit().putLong("APPIDS" + pAppWidgetId, userIds).commit();
                        }
                        SharedPreferences shareSp1 = context.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE);
                        // Committed before the reminder is read, so even if the JSON is missing,
                        // later onUpdate calls treat this widget as set.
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
                        Intent intentActivityTextValue = new Intent(context, WidgetProviderSettingActivityNext.class);

                        int textColor = 0xb4000000;
                        // With no stored style the size stays at 30, under the cap of 40.
                        int textSize = 30;
                        int bgColor = 255;
                        String bakPath="";
                        if (!TextUtils.isEmpty(bean.getTextColor())) {
                            textColor = Integer.parseInt(bean.getTextColor());
                            textSize = bean.getTextSize() * 3 / 4;
                            bean.getTextAlpha();
                            bakPath = bean.getRemindBgFile();
                            bgColor = bean.getImageAlpha();
                        }
                        if (textSize > 40) {
                            textSize = 40;
                        }
                        intentActivityTextValue.putExtra("textId" + pAppWidgetId, mId);
                        intentActivityTextValue.putExtra("appId", pAppWidgetId);
                        intentActivityTextValue.putExtra("WIDGET_TYPE", "WIDGET_4x1");
                        WidgetProviderUtilsNext.updateWidgetProvider(mId, pAppWidgetId, shareSp1, context);
                        // The same request code as in updateView, so this replaces that widget's
                        // earlier PendingIntent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, pAppWidgetId, intentActivityTextValue, PendingIntent.FLAG_UPDATE_CURRENT);
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_provide_layout_4x1);
                        setWidgetBg(bakPath,bgColor, remoteViews, R.id.img_edit_calander);
                        remoteViews.setTextViewText(R.id.tv_title, mTitle);
                        remoteViews.setTextViewText(R.id.tv_content, mInfo);
                        remoteViews.setTextColor(R.id.tv_content, textColor);
                        remoteViews.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSize + ""));
                        remoteViews.setOnClickPendingIntent(R.id.rl_all, pendingIntent);
                        // No manager is passed to onReceive, so one is fetched from the context
                        // before the update.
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
        // Each id is drawn on its own; an empty array does nothing.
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
        // Resizing only calls the default handling; the views are not rebuilt for the new size.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Puts the image at bakPath onto img_id after BitmapUtils applies bgColor. The widget_type2
     * drawable is used when the path is empty, the decode fails, or the bitmap is too large.
     */
    private void setWidgetBg(String bakPath, int bgColor, RemoteViews remoteViews, int img_id) {
        if (!TextUtils.isEmpty(bakPath)) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // A sample size of 2 halves width and height, so a 1600x800 file decodes as 800x400.
            opt.inSampleSize = 2;
            Bitmap bitmap =BitmapFactory.decodeFile(bakPath,opt);
            if (bitmap != null) {
                Bitmap transparentBitmap = BitmapUtils.getTransparentBitmap(bitmap,
                        bgColor);
                // Bitmaps larger than 15163200 bytes are replaced by the default drawable instead
                // of being sent through RemoteViews.
                if (transparentBitmap.getByteCount()>15163200){
                    remoteViews.setImageViewResource(img_id, R.drawable.widget_type2);
                }else {
                    remoteViews.setImageViewBitmap(img_id,transparentBitmap);
                }
            } else {
                remoteViews.setImageViewResource(img_id, R.drawable.widget_type2);
            }

        } else {
            remoteViews.setImageViewResource(img_id, R.drawable.widget_type2);

        }
    }
}
