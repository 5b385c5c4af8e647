/*
 * Keeps a background refresh service running while small home-screen widgets exist, and gives each
 * widget that has no cached event binding a placeholder layout. On every broadcast,
 * super.onReceive first dispatches to the callbacks below; onReceive then looks for
 * WidgetSmallService among the running services and starts it if it is absent. onEnabled does the
 * same check, and onDisabled stops the service. onUpdate reads the JSON list stored under
 * SHARE_WIDGET_ID_EVENT_ID_IMG_SMALL, which WidgetSmallService also rewrites, to decide which
 * widgets still need the placeholder.
 */
package com.cytevia.desktopdatecountdown.widgets.small;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.WidgetSmallSelectActivity;
import com.cytevia.desktopdatecountdown.model.WidgetEventModel;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetSmallProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogUtils.e("onReceive 我被刷新啦==========" + System.currentTimeMillis());
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are scanned, so the match depends on
        // WidgetSmallService being within that list.
        List<ActivityManager.RunningServiceInfo> serviceList= mActivityManager.getRunningServices(30);
        boolean isWork = false;
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(WidgetSmallService.class.getName())) {
                LogUtils.e("onReceive  正在运行: " + serviceList.get(i).service.getClassName());
                isWork = true;
            }
        }
        // APPWIDGET_DISABLED (last widget removed) has just stopped the service in onDisabled.
        if (!isWork && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            LogUtils.e("onReceive create service");
            Intent startIntent = new Intent(context, WidgetSmallService.class);

            // From Android O, an app outside the foreground must use startForegroundService. The
            // service must then call startForeground, which WidgetSmallService.onCreate does on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent);
            } else {
                context.startService(startIntent);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.e("onUpdate 我被刷新啦==========" + System.currentTimeMillis());

        // A missing or unparseable entry can yield null, which is replaced by an empty list so
        // that every widget id gets the placeholder.
        List<WidgetEventModel> dataList = JSON.parseArray(SharePreferencesUtils.getInstance().getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_SMALL"), WidgetEventModel.class);

        if (dataList == null) {
            dataList = new ArrayList<WidgetEventModel>();
        }

        // A widget is left alone when any cached entry carries its id. Its real content is drawn
        // later by WidgetSmallService.requestList.
        for (int item : appWidgetIds) {
            boolean isExist = false;

            for (WidgetEventModel eventModel : dataList) {
                if (item == eventModel.getWidgetId()) {
                    isExist = true;
                }
            }
            if (!isExist) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.small_appwidget_layout_init);

                Intent clickIntent = new Intent(context, WidgetSmallSelectActivity.class);
                clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("SHARE_APP_WIDGET_ID", item);
                clickIntent.putExtras(bundle);
                // Using the widget id as the request code keeps one PendingIntent per widget.
                // Intents that differ only in extras would otherwise match one existing
                // PendingIntent, and each tap would carry the same SHARE_APP_WIDGET_ID.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, item, clickIntent, 0);
                remoteViews.setOnClickPendingIntent(R.id.fl, pendingIntent);

                appWidgetManager.updateAppWidget(item, remoteViews);
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList= mActivityManager.getRunningServices(30);
        boolean isWork = false;
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(WidgetSmallService.class.getName())) {
                LogUtils.e("onEnabled  正在运行: " + serviceList.get(i).service.getClassName());
                isWork = true;
            }
        }
        if (!isWork) {
            LogUtils.e("onEnabled create service");
            Intent startIntent = new Intent(context, WidgetSmallService.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent);
            } else {
                context.startService(startIntent);
            }
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Runs when the last widget of this provider is removed, so the refresh loops end with it.
        context.stopService(new Intent(context, WidgetSmallService.class));
        LogUtils.e("onDisabled");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        LogUtils.e("onDeleted");
        for (int item : appWidgetIds) {
        }
    }
}
