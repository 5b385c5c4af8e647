/*
 * Keeps the middle-size widgets' background service running and gives every widget without a saved
 * event binding a placeholder that opens the selection screen. Each broadcast, and also onEnabled
 * when the first widget is placed, checks the running services for WidgetMiddleService and starts
 * it if it is absent. onDisabled stops the service when the last widget is removed. onUpdate reads
 * the widget-to-event list stored as JSON under SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE and puts the
 * init layout only on widget ids missing from it. Widgets already in the list are left as they
 * are.
 */
package com.cytevia.desktopdatecountdown.widgets.middle;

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
import com.cytevia.desktopdatecountdown.activity.WidgetMiddleSelectActivity;
import com.cytevia.desktopdatecountdown.model.WidgetEventModel;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetMiddleProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class routes the broadcast to onUpdate, onEnabled, onDisabled or onDeleted
        // first, so the service check below runs after that callback has finished.
        super.onReceive(context, intent);


        LogUtils.e(" 我被刷新啦==========" + System.currentTimeMillis());

        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Only the first 30 running services returned are examined for WidgetMiddleService.
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);

        boolean isServiceLive = false;//判断服务是否已经开启

        // The loop has no break, so a match anywhere in the list sets the flag.
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(WidgetMiddleService.class.getName())) {
                isServiceLive = true;
                LogUtils.e("onReceive  正在运行: " + runningService.get(i).service.getClassName());
            }
        }

        // APPWIDGET_DISABLED (last widget removed) has just stopped the service in onDisabled.
        if (!isServiceLive && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            LogUtils.e("onReceive create service");
            Intent middleWidgetServicesIntent = new Intent(context, WidgetMiddleService.class);
            // From Android 8 on, a service started from the background has to be started with
            // startForegroundService, which requires the service to call startForeground soon
            // afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(middleWidgetServicesIntent);
            } else {
                context.startService(middleWidgetServicesIntent);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);


        LogUtils.e(" 我被刷新啦==========" + System.currentTimeMillis());

        // If the parse yields null, an empty list is used instead, and then every id in
        // appWidgetIds gets the placeholder.
        List<WidgetEventModel> newList = JSON.parseArray(SharePreferencesUtils.getInstance()
                .getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE"), WidgetEventModel.class);
        if (newList == null) {
            newList = new ArrayList<>();
        }

        // Example: if appWidgetIds is [5, 7] and the stored list holds only widgetId 7, only
        // widget 5 is given the init layout.
        for (int appWidgetId : appWidgetIds) {
            boolean isIncluded = false;
            for (WidgetEventModel newModel : newList) {
                if (appWidgetId == newModel.getWidgetId()) {
                    isIncluded = true;
                    break;
                }
            }
            if (!isIncluded) {

                RemoteViews ins = new RemoteViews(context.getPackageName(), R.layout.middle_appwidget_layout_init);

                Intent middleWidgetIntent = new Intent(context, WidgetMiddleSelectActivity.class);
                middleWidgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                middleWidgetIntent.putExtras(bundle);

                // Using the widget id as the request code keeps one PendingIntent per widget.
                // Intents that differ only in their extras would otherwise resolve to the same
                // PendingIntent, and every widget would open the selector with the same id.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, middleWidgetIntent, 0);
                ins.setOnClickPendingIntent(R.id.fl, pendingIntent);

                // This replaces the widget's whole view with the placeholder.
                appWidgetManager.updateAppWidget(appWidgetId, ins);
            }


        }


    }

    /**
     * Runs when the first instance of this widget is placed, and uses the same check-then-start
     * logic as onReceive.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);

        boolean isServiceLive = false;//判断服务是否已经开启

        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(WidgetMiddleService.class.getName())) {
                isServiceLive = true;
                LogUtils.e("onEnabled  正在运行: " + runningService.get(i).service.getClassName());
            }
        }

        if (!isServiceLive) {
            LogUtils.e("onEnabled create service");
            Intent middleWidgetServicesIntent = new Intent(context, WidgetMiddleService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(middleWidgetServicesIntent);
            } else {
                context.startService(middleWidgetServicesIntent);
            }
        }

    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Runs when the last widget is removed. The DISABLED case in onReceive then skips starting
        // the service again.
        context.stopService(new Intent(context, WidgetMiddleService.class));
        LogUtils.e("onDisabled");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        LogUtils.e("onDeleted");

        for (int appWidgetId : appWidgetIds) {
        }
    }
}
