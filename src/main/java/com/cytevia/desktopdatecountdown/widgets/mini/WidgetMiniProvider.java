/*
 * Keeps WidgetMiniService running for the mini widgets and shows a placeholder on any widget that
 * has no saved event binding. onReceive, and also onEnabled for the first placed widget, looks for
 * the service among the running services and starts it when it is missing. On Android 8 and later
 * it is started as a foreground service, which WidgetMiniService.onCreate satisfies by calling
 * startForeground. onDisabled stops the service when the last widget goes. onUpdate compares the
 * given ids with the list stored under SHARE_WIDGET_ID_EVENT_ID_IMG_MINI and gives only the
 * unbound ids the init layout that opens WidgetMiniSelectActivity.
 */
package com.cytevia.desktopdatecountdown.widgets.mini;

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
import com.cytevia.desktopdatecountdown.activity.WidgetMiniSelectActivity;
import com.cytevia.desktopdatecountdown.model.WidgetEventModel;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetMiniProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches to the matching lifecycle callback before the check below, so
        // onDisabled has already run for APPWIDGET_DISABLED.
        super.onReceive(context, intent);

        LogUtils.e("onReceive 我被刷新啦==========" + System.currentTimeMillis());

        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Only up to 30 running services are checked against WidgetMiniService's class name.
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);

        boolean isServiceLive = false;//判断服务是否已经开启

        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(WidgetMiniService.class.getName())) {
                isServiceLive = true;
                LogUtils.e("onReceive  正在运行: " + runningService.get(i).service.getClassName());
            }
        }

        // APPWIDGET_DISABLED (last widget removed) has just stopped the service in onDisabled.
        if (!isServiceLive && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            LogUtils.e("onReceive create service");
            Intent serviceIntent = new Intent(context, WidgetMiniService.class);
            // WidgetMiniService.onCreate calls startForeground on the same SDK condition, which
            // meets the obligation that startForegroundService creates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        LogUtils.e("onUpdate 我被刷新啦==========" + System.currentTimeMillis());

        // A null parse result becomes an empty list, so every widget in appWidgetIds then receives
        // the placeholder.
        List<WidgetEventModel> newList = JSON.parseArray(SharePreferencesUtils.getInstance()
                .getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MINI"), WidgetEventModel.class);
        if (newList == null) {
            newList = new ArrayList<>();
        }

        // Linear scan per id. Bound widgets are skipped here because the service draws their
        // content on its next refresh.
        for (int appWidgetId : appWidgetIds) {
            boolean isIncluded = false;
            for (WidgetEventModel newModel : newList) {
                if (appWidgetId == newModel.getWidgetId()) {
                    isIncluded = true;
                    break;
                }
            }
            if (!isIncluded) {

                RemoteViews ins = new RemoteViews(context.getPackageName(), R.layout.mini_appwidget_layout_init);

                Intent middleWidgetIntent = new Intent(context, WidgetMiniSelectActivity.class);
                middleWidgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
                middleWidgetIntent.putExtras(bundle);

                // The widget id is used as the request code so that each widget keeps its own
                // PendingIntent with its own SHARE_APP_WIDGET_ID extra. Extras alone do not make
                // PendingIntents distinct.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, middleWidgetIntent, 0);
                ins.setOnClickPendingIntent(R.id.fl, pendingIntent);

                appWidgetManager.updateAppWidget(appWidgetId, ins);
            }


        }


    }

    /**
     * Called once when the first mini widget is added. It starts the service unless it is already
     * running.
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
            if (runningService.get(i).service.getClassName().equals(WidgetMiniService.class.getName())) {
                isServiceLive = true;
                LogUtils.e("onEnabled  正在运行: " + runningService.get(i).service.getClassName());
            }
        }

        if (!isServiceLive) {
            LogUtils.e("onEnabled create service");
            Intent middleWidgetServicesIntent = new Intent(context, WidgetMiniService.class);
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
        // Stopping the service runs its onDestroy, which sets the flags that end both refresh
        // threads.
        context.stopService(new Intent(context, WidgetMiniService.class));
        LogUtils.e("onDisabled");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Only logs here. The stored binding list is pruned of removed ids by the service on its
        // next successful refresh.
        super.onDeleted(context, appWidgetIds);

        LogUtils.e("onDeleted");

        for (int appWidgetId : appWidgetIds) {
        }
    }
}
