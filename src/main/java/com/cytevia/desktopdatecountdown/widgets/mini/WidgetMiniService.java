/*
 * Foreground service that refreshes the mini widgets from the server. onCreate starts two worker
 * threads. One calls requestList after each randomized sleep while a user id is stored and the
 * network state is not -1. The other checks every second for the SHARE_WIDGET_MINI_MANUAL_UPDATE
 * flag, clears it and calls requestList. requestList fetches the user's bound events for size
 * "mini", trims the stored widget-to-event list to widgets still placed, and draws each widget
 * whose event matches a type-10 record. Every other placed widget gets the selection placeholder.
 * onDestroy sets the volatile flags that end both loops.
 */
package com.cytevia.desktopdatecountdown.widgets.mini;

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
import com.cytevia.desktopdatecountdown.activity.WidgetMiniSelectActivity;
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
import com.cytevia.desktopdatecountdown.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetMiniService extends Service {
    /**
     * Returning null means clients cannot bind; the service only runs when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The channel is created with IMPORTANCE_NONE, and the id is returned so it can feed straight
     * into the notification builder. NotificationChannel exists only from Android 8, so this
     * method is called only inside that SDK check.
     */
    private String createNotificationChannel(String channelID, String channelNAME) {
        NotificationChannel channel = new NotificationChannel(channelID, channelNAME, NotificationManager.IMPORTANCE_NONE);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        return channelID;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNELID = "kim.hsl";
            String channelID = createNotificationChannel(CHANNELID, "ForegroundService");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.icon_logo_desk)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE);
            // The id passed to startForeground must be non-zero. This call is what allows the
            // providers to start the service with startForegroundService.
            startForeground(1, builder.build());
        }

        // Periodic refresh loop. An InterruptedException is only printed and the loop continues,
        // so the loop ends only when isStop is set. The flag is checked once per pass, so one more
        // pass can run after onDestroy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStop) {
                    try {
                        if (!TextUtils.isEmpty(SharePreferencesUtils.getInstance()
                                .getSP("SHARE_PREFERENCE_USER_ID"))) {

                            if (CommonUtils.getNetWorkState() != -1) {
                                requestList();
                            }


                        }
                        // The value from TimeUtils.randomTimes(5, 15) is passed to Thread.sleep,
                        // which treats it as milliseconds.
                        Thread.sleep(TimeUtils.randomTimes(5, 15));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        //主动刷新
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStopForTouchUpdate) {
                    try {
                        if (!TextUtils.isEmpty(SharePreferencesUtils.getInstance()
                                .getSP("SHARE_PREFERENCE_USER_ID"))) {

                            // The flag is cleared only while the network is available. If it is
                            // set offline, it stays set and the refresh runs once the network
                            // state is no longer -1.
                            if (SharePreferencesUtils.getInstance().getBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE")) {
                                if (CommonUtils.getNetWorkState() != -1) {
                                    // The flag is cleared before the request, so a new manual
                                    // request made while this fetch is running sets it again and
                                    // triggers another pass.
                                    SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE", false);
                                    requestList();
                                    LogUtils.e("主动刷新组件========================================");
                                }
                            }

                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * volatile makes the writes in onDestroy on the main thread visible to both worker threads.
     */
    private volatile boolean isStop;
    private volatile boolean isStopForTouchUpdate;

    @Override
    public void onDestroy() {
        isStop = true;
        isStopForTouchUpdate = true;
        super.onDestroy();
    }

    /**
     * Asks for page 0 with size 1000, which gets up to 1000 bound events in one response, limited
     * to the mini widget size.
     */
    private void requestList() {

        ParamAddEventBindModel model = new ParamAddEventBindModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setPage(0);
        model.setSize(1000);

        model.setWidgetSize("mini");

        RequestNet.getApiUrl().requestMyBindWidgets(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<MyBindEventModel>>(this, false) {
                    @Override
                    public void onSuccess(DataListModel<MyBindEventModel> model) {

                        ComponentName componentName = new ComponentName(WidgetMiniService.this, WidgetMiniProvider.class);

                        // The ids of all mini widgets currently on the home screen, as the system
                        // reports them.
                        int[] bindWidgetIds = AppWidgetManager.getInstance(WidgetMiniService.this).getAppWidgetIds(componentName);

                        // String copies of the placed ids act as a to-do list. Ids are removed as
                        // widgets are drawn, and whatever is left gets the placeholder at the end.
                        List<String> localAllBindWidgetIds = new ArrayList<>();

                        for (int bindWidgetId : bindWidgetIds) {
                            localAllBindWidgetIds.add(String.valueOf(bindWidgetId));
                        }

                        List<WidgetEventModel> allList = JSON.parseArray(SharePreferencesUtils.getInstance()
                                .getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MINI"), WidgetEventModel.class);
                        if (allList == null) {
                            allList = new ArrayList<>();
                        }

                        List<WidgetEventModel> localListTemp = new ArrayList<>();

                        // Keeps only stored bindings whose widget is still placed, in the order of
                        // bindWidgetIds. Example: placed ids [3, 8] and stored entries for 3, 8
                        // and 12 give [3, 8]. Entry 12 is then dropped from storage.
                        for (int bindWidgetId : bindWidgetIds) {
                            for (int i = 0; i < allList.size(); i++) {
                                if (bindWidgetId == allList.get(i).getWidgetId()) {
                                    localListTemp.add(allList.get(i));
                                }
                            }
                        }

                        //清理本地被删除的小部件数据
                        SharePreferencesUtils.getInstance().putSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MINI", JSONArray.toJSONString(localListTemp));

                        // For each kept binding, every record is scanned for the same event id. A
                        // binding with no matching record is never drawn, so its id stays in the
                        // to-do list.
                        for (int i = 0; i < localListTemp.size(); i++) {

                            //取本地日程id为长度的循环，优先更新已绑定组件
                            for (int k = 0; k < model.getRecords().size(); k++) {

                                if (localListTemp.get(i).getEventId().equals(model.getRecords().get(k).getId())) {

                                    String needRemoveLocalWidgetId = "";

                                    // Finds the to-do entry for this widget. It stays empty if an
                                    // earlier match for the same widget already removed it.
                                    for (int j = 0; j < localAllBindWidgetIds.size(); j++) {
                                        if (localAllBindWidgetIds.get(j).equals(String.valueOf(localListTemp.get(i).getWidgetId()))) {
                                            needRemoveLocalWidgetId = localAllBindWidgetIds.get(j);
                                        }
                                    }


                                    RemoteViews remoteViews = null;
                                    MyBindEventModel myEvent = model.getRecords().get(k);
                                    // Only the first reminder of the record is displayed.
                                    EventModel event = myEvent.getRemindLists().get(0);

                                    //mini
                                    if (model.getRecords().get(k).getWidgetType() == 10) {
                                        remoteViews = new RemoteViews(getPackageName(), R.layout.mini_appwidget_layout_ten);

                                        remoteViews.setTextViewText(R.id.tv_ten_title, event.getRemindTitle() + event.getKeyword());
                                        remoteViews.setTextViewText(R.id.tv_ten_days, event.getDays());

                                        // The title and number colours come from the record as
                                        // strings in Color.parseColor format.
                                        remoteViews.setTextColor(R.id.tv_ten_title, Color.parseColor(myEvent.getTextColor()));
                                        remoteViews.setTextColor(R.id.tv_ten_days, Color.parseColor(myEvent.getNumTextColor()));
                                        remoteViews.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(myEvent.getNumTextColor()));

                                    }

                                    // Skipping here also skips the removal below, so a widget
                                    // whose record has another type keeps its id in the to-do list
                                    // and ends up with the placeholder.
                                    if (remoteViews == null) {
                                        continue;
                                    }
                                    if (!TextUtils.isEmpty(needRemoveLocalWidgetId)) {
                                        localAllBindWidgetIds.remove(needRemoveLocalWidgetId);
                                    }

                                    // The background is decoded from the image path stored locally
                                    // in the binding, not from the server record.
                                    remoteViews.setImageViewBitmap(R.id.iv_bg,
                                            BitmapFactory.decodeFile(localListTemp.get(i).getImgUrl()));

                                    Intent middleWidgetIntent = new Intent(WidgetMiniService.this, WidgetMiniSelectActivity.class);
                                    middleWidgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SHARE_APP_WIDGET_ID", localListTemp.get(i).getWidgetId());
                                    middleWidgetIntent.putExtras(bundle);

                                    // The widget id is also the request code, which keeps each
                                    // widget's tap intent and its SHARE_APP_WIDGET_ID extra
                                    // separate.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(WidgetMiniService.this, localListTemp.get(i).getWidgetId(), middleWidgetIntent, 0);
                                    remoteViews.setOnClickPendingIntent(R.id.fl, pendingIntent);

                                    AppWidgetManager.getInstance(WidgetMiniService.this).updateAppWidget(localListTemp.get(i).getWidgetId(), remoteViews);

                                }

                            }


                        }

                        // Placed widgets that were not drawn above land here: those with no stored
                        // binding, no matching record, or a record of another type. Each of them
                        // gets the init layout, whose tap opens the selector.
                        for (String localBindWidgetId : localAllBindWidgetIds) {

                            // The strings were built from int ids, so parseInt gives the original
                            // id back.
                            int localBindWidgetIdInt = Integer.parseInt(localBindWidgetId);

                            RemoteViews ins = new RemoteViews(getPackageName(), R.layout.mini_appwidget_layout_init);

                            Intent middleWidgetIntent = new Intent(WidgetMiniService.this, WidgetMiniSelectActivity.class);
                            middleWidgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("SHARE_APP_WIDGET_ID", localBindWidgetIdInt);
                            middleWidgetIntent.putExtras(bundle);

                            PendingIntent pendingIntent = PendingIntent.getActivity(WidgetMiniService.this,
                                    localBindWidgetIdInt, middleWidgetIntent, 0);
                            ins.setOnClickPendingIntent(R.id.fl, pendingIntent);

                            AppWidgetManager.getInstance(WidgetMiniService.this).updateAppWidget(localBindWidgetIdInt, ins);
                        }


                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<MyBindEventModel>> baseResponse) {
                    }

                });
    }

}
