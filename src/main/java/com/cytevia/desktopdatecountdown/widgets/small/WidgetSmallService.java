/*
 * Foreground service that keeps the small widgets in sync with the user's server-side widget
 * bindings. On Android O and later, onCreate posts a minimal ongoing notification. It then starts
 * two worker threads. One calls requestList after each randomized sleep, and the other polls once
 * a second for the SHARE_WIDGET_SMALL_MANUAL_UPDATE flag. Both threads run only while a user id is
 * stored and the network state is not -1, and they stop through volatile flags that onDestroy
 * sets. requestList fetches the bindings, trims the cached widget-to-event list to the widgets
 * that still exist, and draws each widget whose event matches. Every remaining widget is reset to
 * the placeholder layout that WidgetSmallProvider also uses.
 */
package com.cytevia.desktopdatecountdown.widgets.small;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.WidgetSmallSelectActivity;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.MyBindEventModel;
import com.cytevia.desktopdatecountdown.model.ParamAddEventBindModel;
import com.cytevia.desktopdatecountdown.model.WidgetEventModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.cytevia.desktopdatecountdown.utils.StringUtils;
import com.cytevia.desktopdatecountdown.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetSmallService extends Service {
    /**
     * Volatile so that the write from onDestroy on the main thread is seen by the worker threads.
     * Each loop checks its flag only between iterations, so a request already in progress or a
     * sleep still runs to its end.
     */
    private volatile boolean isStop;
    private volatile boolean isStopForTouchUpdate;

    /**
     * Called only on O and later, because NotificationChannel exists from that API level. Creating
     * a channel that already exists with the same id does not add a duplicate, so each onCreate
     * can call this. The id is returned unchanged.
     */
    private String createNotificationChannel(String channelId, String channelName) {
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "kim.hsl";
            String CHANNEL_ONE_NAME = "ForegroundService";
            createNotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME);

            // PRIORITY_MIN and a channel with IMPORTANCE_NONE keep the required foreground
            // notification as unobtrusive as the platform allows.
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.icon_logo_desk)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            // The id must be non-zero. This call satisfies the startForegroundService contract
            // used by WidgetSmallProvider.
            startForeground(1, notification);
        }

        /**
         * 定时器 定时刷新
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The sleep runs whether or not a request was made, so a logged-out or offline
                // device simply keeps polling. An interrupt is caught inside the loop, which means
                // only isStop ends this thread.
                while (!isStop) {
                    try {
                        if (!TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID")) && CommonUtils.getNetWorkState() != -1) {
                            requestList();//更新组件数据
                        }
                        // The delay comes from TimeUtils.randomTimes(5, 15), so successive
                        // refreshes are not evenly spaced.
                        Thread.sleep(TimeUtils.randomTimes(5, 15));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Another part of the app requests an immediate refresh by setting
                // SHARE_WIDGET_SMALL_MANUAL_UPDATE. The flag is examined at most once a second.
                while (!isStopForTouchUpdate) {
                    try {
                        if (!TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID")) &&
                                SharePreferencesUtils.getInstance().getBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE")&& CommonUtils.getNetWorkState() != -1) {
                            // The flag is cleared before the request. A new request raised while
                            // the network call is in flight is therefore kept for the next pass
                            // instead of being overwritten afterwards.
                            SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_SMALL_MANUAL_UPDATE", false);
                            requestList();//更新组件数据
                            LogUtils.e("主动刷新组件========================================");
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        isStop = true;
        isStopForTouchUpdate = true;
        super.onDestroy();
    }

    /**
     * Requests page 0 with up to 1000 small-size bindings for the stored user id, without blocking
     * the caller. Widgets change only in onSuccess, so a failed call leaves every widget and the
     * cache as they were.
     */
    private void requestList() {
        ParamAddEventBindModel param = new ParamAddEventBindModel();
        param.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        param.setAppName("DCT");
        param.setDeviceType("PHONE");//设备类型
        param.setDeviceModel("ANDROID");//设备模型
        param.setPage(0);
        param.setSize(1000);
        param.setWidgetSize("small");

        RequestNet.getApiUrl().requestMyBindWidgets(param)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<MyBindEventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<MyBindEventModel> model) {
                        ComponentName componentName = new ComponentName(WidgetSmallService.this, WidgetSmallProvider.class);
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetSmallService.this);
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
                        // Starts as every current widget id of the provider, as a string. Ids that
                        // receive a real layout below are removed, and the rest are reset at the
                        // end.
                        List<String> needClearIds = new ArrayList<>();
                        for (int i = 0; i < appWidgetIds.length; i++) {
                            needClearIds.add(String.valueOf(appWidgetIds[i]));
                        }
                        List<WidgetEventModel> dataList = JSON.parseArray(SharePreferencesUtils.getInstance().getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_SMALL"), WidgetEventModel.class);
                        if (dataList == null) {
                            dataList = new ArrayList<WidgetEventModel>();
                        }

                        // Keeps only cached entries whose widget still exists, in the order of
                        // appWidgetIds. If dataList holds two entries for one widget, both are
                        // kept and drawn in turn, so the last one that matches wins.
                        List<WidgetEventModel> cacheIds = new ArrayList<>();
                        for (int i = 0; i < appWidgetIds.length; i++) {
                            for (int j = 0; j < dataList.size(); j++) {
                                if (appWidgetIds[i] == dataList.get(j).getWidgetId()) {
                                    cacheIds.add(dataList.get(j));
                                }
                            }
                        }

                        // Writing back the trimmed list drops the bindings of deleted widgets from
                        // the store that WidgetSmallProvider.onUpdate reads.
                        SharePreferencesUtils.getInstance().putSP("SHARE_WIDGET_ID_EVENT_ID_IMG_SMALL", JSONArray.toJSONString(cacheIds));

                        // Example: widget 7 is cached with event id "a". If a record with id "a"
                        // has type 20, widget 7 gets the twenty layout and "7" leaves
                        // needClearIds. If no record has id "a", widget 7 keeps its id in
                        // needClearIds and falls back to the placeholder.
                        for (int i = 0; i < cacheIds.size(); i++) {
                            for (int j = 0; j < model.getRecords().size(); j++) {
                                if (cacheIds.get(i).getEventId().equals(model.getRecords().get(j).getId())) {
                                    String needRemoveItem = "";
                                    for (int k = 0; k < needClearIds.size(); k++) {
                                        if (needClearIds.get(k).equals(String.valueOf(cacheIds.get(i).getWidgetId()))) {
                                            needRemoveItem = needClearIds.get(k);
                                        }
                                    }
                                    RemoteViews remoteViews = null;
                                    MyBindEventModel bindModel = model.getRecords().get(j);
                                    // Only the record's first reminder supplies the title, the day
                                    // count and the target date.
                                    EventModel eventModel = bindModel.getRemindLists().get(0);
                                    String aimTime = StringUtils.getAimTimeNoWeek(eventModel);
                                    // Each supported type (10, 20, 21, 23 and 24) selects its own
                                    // layout but fills the same four views. The title is
                                    // remindTitle plus keyword. The text colour comes from one
                                    // field, the days and their tip label share the number colour,
                                    // and the target date uses the date colour. Colour strings
                                    // from the server go through Color.parseColor.
                                    if (model.getRecords().get(j).getWidgetType() == 10) {//TYPE_10
                                        remoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_ten);
                                        remoteViews.setTextViewText(R.id.tv_ten_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                        remoteViews.setTextViewText(R.id.tv_ten_days, eventModel.getDays());
                                        remoteViews.setTextViewText(R.id.tv_ten_aim_time, aimTime);

                                        remoteViews.setTextColor(R.id.tv_ten_title, Color.parseColor(bindModel.getTextColor()));
                                        remoteViews.setTextColor(R.id.tv_ten_days, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_ten_aim_time, Color.parseColor(bindModel.getDateTextColor()));
                                    }
                                    if (model.getRecords().get(j).getWidgetType() == 20) {//TYPE_20
                                        remoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_twenty);
                                        remoteViews.setTextViewText(R.id.tv_twenty_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                        remoteViews.setTextViewText(R.id.tv_twenty_days, eventModel.getDays());
                                        remoteViews.setTextViewText(R.id.tv_twenty_aim_time, aimTime);

                                        remoteViews.setTextColor(R.id.tv_twenty_title, Color.parseColor(bindModel.getTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_days, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_day_tips, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_aim_time, Color.parseColor(bindModel.getDateTextColor()));
                                    }
                                    if (model.getRecords().get(j).getWidgetType() == 21) {//TYPE_21
                                        remoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_twenty_one);
                                        remoteViews.setTextViewText(R.id.tv_twenty_one_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                        remoteViews.setTextViewText(R.id.tv_twenty_one_days, eventModel.getDays());
                                        remoteViews.setTextViewText(R.id.tv_twenty_one_aim_time, aimTime);

                                        remoteViews.setTextColor(R.id.tv_twenty_one_title, Color.parseColor(bindModel.getTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_one_days, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_one_day_tips, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_one_aim_time, Color.parseColor(bindModel.getDateTextColor()));
                                    }
                                    if (model.getRecords().get(j).getWidgetType() == 23) {//TYPE_23
                                        remoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_twenty_three);
                                        remoteViews.setTextViewText(R.id.tv_twenty_three_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                        remoteViews.setTextViewText(R.id.tv_twenty_three_days, eventModel.getDays());
                                        remoteViews.setTextViewText(R.id.tv_twenty_three_aim_time, aimTime);

                                        remoteViews.setTextColor(R.id.tv_twenty_three_title, Color.parseColor(bindModel.getTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_three_days, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_three_day_tips, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_three_aim_time, Color.parseColor(bindModel.getDateTextColor()));
                                    }
                                    if (model.getRecords().get(j).getWidgetType() == 24) {//TYPE_24
                                        remoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_twenty_four);
                                        remoteViews.setTextViewText(R.id.tv_twenty_four_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                                        remoteViews.setTextViewText(R.id.tv_twenty_four_days, eventModel.getDays());
                                        remoteViews.setTextViewText(R.id.tv_twenty_four_aim_time, aimTime);

                                        remoteViews.setTextColor(R.id.tv_twenty_four_title, Color.parseColor(bindModel.getTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_four_days, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_four_day_tips, Color.parseColor(bindModel.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_twenty_four_aim_time, Color.parseColor(bindModel.getDateTextColor()));
                                    }
                                    // Any other type is skipped. Later cached widgets and the reset
                                    // loop below are still processed.
                                    if (remoteViews == null) continue;
                                    // The removal comes after the null check, so a widget whose
                                    // record has an unsupported type stays in needClearIds and is
                                    // reset by the final loop.
                                    if (!TextUtils.isEmpty(needRemoveItem)) {
                                        needClearIds.remove(needRemoveItem);
                                    }
                                    // The background is decoded from the local file path kept in
                                    // the cache. BitmapFactory.decodeFile returns null for a file
                                    // it cannot read or decode.
                                    remoteViews.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(cacheIds.get(i).getImgUrl()));

                                    Intent mIntent = new Intent(WidgetSmallService.this, WidgetSmallSelectActivity.class);
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", cacheIds.get(i).getWidgetId());
                                    mIntent.putExtras(bundle);
                                    // The widget id is the request code, so each widget keeps its
                                    // own PendingIntent and its own SHARE_APP_WIDGET_ID extra, as
                                    // in WidgetSmallProvider.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(WidgetSmallService.this, cacheIds.get(i).getWidgetId(), mIntent, 0);
                                    remoteViews.setOnClickPendingIntent(R.id.fl, pendingIntent);
                                    AppWidgetManager.getInstance(WidgetSmallService.this).updateAppWidget(cacheIds.get(i).getWidgetId(), remoteViews);
                                }
                            }
                        }

                        // Every id still listed here either has no cached binding or has no usable
                        // matching record. It gets the placeholder, which lets the user pick an
                        // event again.
                        for (String item : needClearIds) {
                            // The strings were built with String.valueOf from ints, so parseInt
                            // turns them back into the same widget ids.
                            int widgeId = Integer.parseInt(item);
                            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.small_appwidget_layout_init);
                            Intent clickIntent = new Intent(WidgetSmallService.this, WidgetSmallSelectActivity.class);
                            clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("SHARE_APP_WIDGET_ID", widgeId);
                            clickIntent.putExtras(bundle);
                            PendingIntent pendingIntent = PendingIntent.getActivity(WidgetSmallService.this, widgeId, clickIntent, 0);
                            remoteViews.setOnClickPendingIntent(R.id.fl, pendingIntent);
                            AppWidgetManager.getInstance(WidgetSmallService.this).updateAppWidget(widgeId, remoteViews);
                        }
                    }

                    // Nothing is done on failure. The next pass of either polling thread tries
                    // again.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<MyBindEventModel>> response) {
                    }
                });
    }
}
