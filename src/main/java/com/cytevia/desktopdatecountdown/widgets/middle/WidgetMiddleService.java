/*
 * Keeps middle-size home-screen widgets in step with the events bound to them on the server. On
 * creation the service goes foreground on Android 8.0 and later and starts three loop threads: one
 * fetches the bound-widget list at random intervals, one redraws the two live-countdown widget
 * types every second, and one fetches on demand when a shared-preferences flag is raised. Each
 * successful fetch replaces the shared data field and triggers a full redraw in updateWidgetUI.
 * That redraw also stores each countdown target that the per-second redraw reads back. Both redraw
 * passes match placed widget ids to widget-to-event bindings stored in shared preferences, drop
 * bindings whose widget is gone, and push RemoteViews through AppWidgetManager.
 */
package com.cytevia.desktopdatecountdown.widgets.middle;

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
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.WidgetMiddleSelectActivity;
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

/**
 * Used only as a started service, since onBind returns null; all drawing happens on its own loop
 * threads and in the request callback.
 */
public class WidgetMiddleService extends Service {

    /**
     * Stop flag for the fetch loop; onDestroy sets all three flags. They are volatile so each loop
     * thread sees the write, but a loop only checks its flag between passes, so it finishes its
     * current pass and sleep before it exits.
     */
    private volatile boolean isStop = false;
    /**
     * Stop flag for the per-second countdown redraw loop.
     */
    private volatile boolean isStopX = false;
    /**
     * Stop flag for the loop that watches the manual-update preference flag.
     */
    private volatile boolean isStopForTouchUpdate = false;
    /**
     * Last successful response from requestList, or null until one arrives; a failed request
     * leaves the previous value in place. It is written in the request callback and read by the
     * per-second thread, and updateWidgetUI also writes aimMill into its records, so both passes
     * share the same record objects.
     */
    private DataListModel<MyBindEventModel> data;

    /**
     * Registers a channel with no importance and private lockscreen visibility, then returns the
     * same id so the caller can build a notification on it. NotificationChannel exists only from
     * API 26, so this must only be called behind the SDK check in onCreate. Registering an id that
     * already exists does not add a second channel.
     */
    private String createNotificationChannel(String channelID, String channelNAME) {
        NotificationChannel channel = new NotificationChannel(channelID, channelNAME, NotificationManager.IMPORTANCE_NONE);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        return channelID;
    }

    /**
     * The foreground notification is posted before any loop starts. Below API 26 no channel or
     * notification is made and the service runs as a plain started service. Each loop reads the
     * user id from shared preferences on every pass, so nothing is fetched or drawn until a user
     * id is stored.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "kim.hsl";
            String CHANNEL_ONE_NAME = "ForegroundService";
            String id = createNotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME);
            // An ongoing notification of minimum priority in the service category; on API 26 and
            // later the channel's importance decides how it is shown.
            NotificationCompat.Builder clBuilder = new NotificationCompat.Builder(this, id)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.icon_logo_desk)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE);
            Notification notification = clBuilder.build();
            // startForeground needs a non-zero notification id; 1 is used here and shared by
            // nothing else in this class.
            startForeground(1, notification);
        }



        //每5-15请求网络
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetches only when a user id is stored and CommonUtils.getNetWorkState() does not
                // report -1. The sleep runs either way, so a skipped pass still waits a full
                // random interval from TimeUtils.randomTimes(5, 15).
                while (!isStop) {
                    try {
                        if (!TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID")) && CommonUtils.getNetWorkState() != -1) {
                            requestList();
                        }
                        Thread.sleep(TimeUtils.randomTimes(5, 15));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        //每秒刷新小组件UI
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Needs a stored user id but no network, because it redraws from the cached data
                // field instead of fetching; only widgets bound to types 26 and 27 are touched.
                while (!isStopX) {
                    try {
                        if (!TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                            updateWidgetUIForTypeSixSeven();
                        }
                        // The one-second period is what makes the seconds field of types 26 and 27
                        // advance.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        //每秒检查是否需要主动刷新
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared before requestList is called, so each raise of
                // SHARE_WIDGET_MIDDLE_MANUAL_UPDATE gives one fetch. If the network state is -1
                // the flag stays set, and the fetch happens on the first pass after the state
                // changes.
                while (!isStopForTouchUpdate) {
                    try {
                        if (!TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))&& SharePreferencesUtils.getInstance().getBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE")&& CommonUtils.getNetWorkState() != -1) {
                            SharePreferencesUtils.getInstance().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE",false);
                            requestList();
                            LogUtils.e("主动刷新组件========================================");
                        }
                        // Because the check runs once a second, up to about a second can pass
                        // between raising the flag and the fetch.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind; the service is reached only through start
        // requests.
        return null;
    }

    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.  The
     * service should clean up any resources it holds (threads, registered
     * receivers, etc) at this point.  Upon return, there will be no more calls
     * in to this Service object and it is effectively dead.  Do not call this method directly.
     */
    @Override
    public void onDestroy() {
        // The flags stop the loops without interrupting them, so a sleeping thread wakes only at
        // the end of its interval; for the fetch loop that is one random interval.
        isStop = true;
        isStopX = true;
        isStopForTouchUpdate = true;
        super.onDestroy();
    }

    /**
     * Asks for this user's bound widgets of size "middle": page 0 with up to 1000 records, so the
     * redraw sees every binding only while the user has at most 1000. Any loop thread may call
     * this, so two requests can be pending at once; whichever success callback runs last sets
     * data.
     */
    private void requestList() {
        ParamAddEventBindModel model = new ParamAddEventBindModel();

        // The uuid comes from the same preference key the loops test before calling, so it is
        // non-empty when reached from them.
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");

        model.setPage(0);
        model.setSize(1000);
        model.setWidgetSize("middle");

        RequestNet.getApiUrl().requestMyBindWidgets(model).compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<DataListModel<MyBindEventModel>>(this, false) {
            // The failure handler is empty: on error data keeps its last value and the widgets are
            // not redrawn.
            @Override
            public void onFailure(Throwable e, BaseResponse<DataListModel<MyBindEventModel>> response) {

            }

            @Override
            public void onSuccess(DataListModel<MyBindEventModel> modelDataListModel) {
                // data is replaced before the redraw because updateWidgetUI reads the field; the
                // per-second thread picks up the new object on its next pass.
                data = modelDataListModel;
                updateWidgetUI();
            }
        });
    }

    //更新小组件的UI
    private void updateWidgetUI() {
        // Full redraw of every placed widget of this provider. Bound widgets whose event is in
        // data get the layout for the record's widgetType; every other placed widget falls back to
        // the init layout, which only opens the select screen. While data is null, before the
        // first successful fetch, it returns with nothing drawn.
        if (data == null) {
            return;
        }

        ComponentName componentName = new ComponentName(this, WidgetMiddleProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // getAppWidgetIds lists only the widgets currently placed for WidgetMiddleProvider;
        // removed widgets are absent, and the pruning below depends on that.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        // String copies of the placed ids, used as the to-do list for the init layout at the end.
        List<String> widgetIds = new ArrayList<>();
        for (int appWidgetId : appWidgetIds) {
            widgetIds.add(String.valueOf(appWidgetId));
        }

        // The bindings are stored as JSON of WidgetEventModel under
        // SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE. A null parse result is replaced by an empty list so
        // the loops below need no null check.
        List<WidgetEventModel> widgetEventIds = JSON.parseArray(SharePreferencesUtils.getInstance().getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE"), WidgetEventModel.class);
        if (widgetEventIds == null) {
            widgetEventIds = new ArrayList<>();
        }

        // Keeps only bindings whose widget is still placed, in the order of appWidgetIds; two
        // bindings for one widget are both kept. Example: placed ids [5, 9] with stored bindings
        // for widgets 3, 5 and 9 keep the bindings for 5 and 9 and drop the one for 3.
        List<WidgetEventModel> effectiveWidgetEventIds = new ArrayList<>();
        for (int appWidgetId : appWidgetIds) {
            for (int i = 0; i < widgetEventIds.size(); i++) {
                if (appWidgetId == widgetEventIds.get(i).getWidgetId()) {
                    effectiveWidgetEventIds.add(widgetEventIds.get(i));
                }
            }
        }
        // Writing the pruned list back drops bindings of deleted widgets for good. The per-second
        // pass makes the same write, so both keep the stored list in step with the placed widgets.
        SharePreferencesUtils.getInstance().putSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE", JSONArray.toJSONString(effectiveWidgetEventIds));

        // Each binding is checked against each record, so a record bound to several widgets is
        // drawn once per widget. A widget with two matching bindings is drawn twice, and the later
        // draw is what stays on screen.
        for (int i = 0; i < effectiveWidgetEventIds.size(); i++) {
            for (int j = 0; j < data.getRecords().size(); j++) {
                // Bindings and records match by event id. A binding whose event is absent from
                // data draws nothing here, and its widget gets the init layout at the end.
                if (effectiveWidgetEventIds.get(i).getEventId().equals(data.getRecords().get(j).getId())) {
                    RemoteViews remoteViews = null;

                    // widgetIds holds the placed widgets that have not been drawn yet. Removing
                    // each drawn id below leaves only the others for the init layout at the end.
                    // remove(Object) drops the first equal string.
                    String containValue = "";
                    // Scans the whole list. containValue stays empty when an earlier draw for the
                    // same widget has already removed the id.
                    for (int m = 0; m < widgetIds.size(); m++) {
                        if (widgetIds.get(m).equals(String.valueOf(effectiveWidgetEventIds.get(i).getWidgetId()))) {
                            containValue = widgetIds.get(m);
                        }
                    }

                    MyBindEventModel myBindEventModel = data.getRecords().get(j);
                    // The first remind entry supplies the single-event fields for types 10 through
                    // 27. It is read before the type is checked, so it is also read for type 30
                    // and for types with no layout.
                    EventModel eventModel = myBindEventModel.getRemindLists().get(0);
                    // Each type picks its layout and fills a title (remind title followed by
                    // keyword), a day count and target-time text. Colors are strings on the record
                    // parsed by Color.parseColor, which throws IllegalArgumentException for a
                    // string it can't parse.
                    if (data.getRecords().get(j).getWidgetType() == 10) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_ten);
                        remoteViews.setTextViewText(R.id.tv_ten_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                        // getDays is shown exactly as the record gives it; no day arithmetic is
                        // done for these types.
                        remoteViews.setTextViewText(R.id.tv_ten_days, eventModel.getDays());
                        remoteViews.setTextViewText(R.id.tv_ten_aim_time, StringUtils.getAimTime(eventModel));

                        remoteViews.setTextColor(R.id.tv_ten_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_ten_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        // The label beside the day count uses the number color, not the date
                        // color.
                        remoteViews.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_ten_aim_time, Color.parseColor(myBindEventModel.getDateTextColor()));
                    }
                    // Types 21, 24 and 25 repeat type 10 with their own layouts and view ids.
                    if (data.getRecords().get(j).getWidgetType() == 21) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_one);
                        remoteViews.setTextViewText(R.id.tv_twenty_one_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                        remoteViews.setTextViewText(R.id.tv_twenty_one_days, eventModel.getDays());
                        remoteViews.setTextViewText(R.id.tv_twenty_one_aim_time, StringUtils.getAimTime(eventModel));

                        remoteViews.setTextColor(R.id.tv_twenty_one_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_one_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_one_day_tips, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_one_aim_time, Color.parseColor(myBindEventModel.getDateTextColor()));
                    }
                    if (data.getRecords().get(j).getWidgetType() == 24) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_four);
                        remoteViews.setTextViewText(R.id.tv_twenty_four_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                        remoteViews.setTextViewText(R.id.tv_twenty_four_days, eventModel.getDays());
                        remoteViews.setTextViewText(R.id.tv_twenty_four_aim_time, StringUtils.getAimTime(eventModel));

                        remoteViews.setTextColor(R.id.tv_twenty_four_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_four_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_four_day_tips, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_four_aim_time, Color.parseColor(myBindEventModel.getDateTextColor()));
                    }
                    if (data.getRecords().get(j).getWidgetType() == 25) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_five);
                        remoteViews.setTextViewText(R.id.tv_twenty_five_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                        remoteViews.setTextViewText(R.id.tv_twenty_five_days, eventModel.getDays());
                        remoteViews.setTextViewText(R.id.tv_twenty_five_aim_time, StringUtils.getAimTime(eventModel));

                        remoteViews.setTextColor(R.id.tv_twenty_five_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_five_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_five_day_tips, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_five_aim_time, Color.parseColor(myBindEventModel.getDateTextColor()));
                    }
                    // Types 26 and 27 show a live day, hour, minute and second countdown in place
                    // of a days string.
                    if (data.getRecords().get(j).getWidgetType() == 26) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_six);
                        remoteViews.setTextViewText(R.id.tv_twenty_six_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                        remoteViews.setTextViewText(R.id.tv_twenty_six_aim_time, StringUtils.getAimTime(eventModel));
                        remoteViews.setTextColor(R.id.tv_twenty_six_title, Color.parseColor(myBindEventModel.getTextColor()));

                        // The target time is parsed from the notify date and stored on the record
                        // as aimMill, so the per-second pass can recompute the countdown without
                        // parsing again.
                        long aimMil = TimeUtils.dateToStamp(eventModel.getUserRemindDateNotify());
                        data.getRecords().get(j).setAimMill(aimMil);
                        // Math.abs makes a past target count up from zero instead of going
                        // negative. The modulo chain splits milliseconds into units: a diff of
                        // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                        long diff = Math.abs(aimMil - System.currentTimeMillis());
                        long day = diff / (24 * 3600 * 1000);
                        long hour = diff % (24 * 3600 * 1000) / (3600 * 1000);
                        long minute = diff % (24 * 3600 * 1000) % (3600 * 1000) / (60 * 1000);
                        // Integer division drops the leftover milliseconds, so a diff of 59,999 ms
                        // shows 0 minutes and 59 seconds.
                        long second = diff % (24 * 3600 * 1000) % (3600 * 1000) % (60 * 1000) / 1000;

                        remoteViews.setTextViewText(R.id.tv_twenty_six_day, String.valueOf(day));
                        remoteViews.setTextViewText(R.id.tv_twenty_six_hour, String.valueOf(hour));
                        remoteViews.setTextViewText(R.id.tv_twenty_six_minute, String.valueOf(minute));
                        remoteViews.setTextViewText(R.id.tv_twenty_six_second, String.valueOf(second));

                        remoteViews.setTextColor(R.id.tv_twenty_six_day, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_hour, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_minute, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_second, Color.parseColor(myBindEventModel.getNumTextColor()));

                        // Unit labels use the date color, while the digits above use the number
                        // color.
                        remoteViews.setTextColor(R.id.tv_twenty_six_day_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_hour_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_minute_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_second_unit, Color.parseColor(myBindEventModel.getDateTextColor()));

                    }
                    // Same countdown as type 26 with its own layout; it also colors the
                    // target-time text.
                    if (data.getRecords().get(j).getWidgetType() == 27) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_seven);
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_aim_time, StringUtils.getAimTime(eventModel));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_aim_time, Color.parseColor(myBindEventModel.getDateTextColor()));
                        long aimMil = TimeUtils.dateToStamp(eventModel.getUserRemindDateNotify());
                        data.getRecords().get(j).setAimMill(aimMil);
                        long diff = Math.abs(aimMil - System.currentTimeMillis());
                        long day = diff / (24 * 3600 * 1000);
                        long hour = diff % (24 * 3600 * 1000) / (3600 * 1000);
                        long minute = diff % (24 * 3600 * 1000) % (3600 * 1000) / (60 * 1000);
                        long second = diff % (24 * 3600 * 1000) % (3600 * 1000) % (60 * 1000) / 1000;

                        remoteViews.setTextViewText(R.id.tv_twenty_seven_day, String.valueOf(day));
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_hour, String.valueOf(hour));
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_minute, String.valueOf(minute));
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_second, String.valueOf(second));

                        remoteViews.setTextColor(R.id.tv_twenty_seven_day, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_hour, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_minute, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_second, Color.parseColor(myBindEventModel.getNumTextColor()));

                        remoteViews.setTextColor(R.id.tv_twenty_seven_day_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_hour_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_minute_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_second_unit, Color.parseColor(myBindEventModel.getDateTextColor()));

                    }
                    // Type 30 lists up to six rows built from remindLists. It sets no target-time
                    // text and colors the header with getTitleColor.
                    if (data.getRecords().get(j).getWidgetType() == 30) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_thirty);
                        remoteViews.setTextColor(R.id.tv_title, Color.parseColor(myBindEventModel.getTitleColor()));
                        remoteViews.setTextColor(R.id.tv_one_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_two_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_three_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_four_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_five_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_six_title, Color.parseColor(myBindEventModel.getTextColor()));

                        remoteViews.setTextColor(R.id.tv_one_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_two_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_three_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_four_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_five_days, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_six_days, Color.parseColor(myBindEventModel.getNumTextColor()));

                        remoteViews.setTextColor(R.id.tv_one_day_tips, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_two_day_tips, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_three_day_tips, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_four_day_tips, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_five_day_tips, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_six_day_tips, Color.parseColor(myBindEventModel.getDateTextColor()));


                        // All six rows start invisible, then the branch for the list size shows
                        // rows one to n in order; INVISIBLE hides a row but keeps its space.
                        // Example: four entries show rows one to four, and rows five and six stay
                        // hidden. A size above six matches no branch and leaves every row hidden.
                        remoteViews.setViewVisibility(R.id.ll_one, View.INVISIBLE);
                        remoteViews.setViewVisibility(R.id.ll_two, View.INVISIBLE);
                        remoteViews.setViewVisibility(R.id.ll_three, View.INVISIBLE);
                        remoteViews.setViewVisibility(R.id.ll_four, View.INVISIBLE);
                        remoteViews.setViewVisibility(R.id.ll_five, View.INVISIBLE);
                        remoteViews.setViewVisibility(R.id.ll_six, View.INVISIBLE);
                        if (myBindEventModel.getRemindLists().size() == 6) {
                            remoteViews.setViewVisibility(R.id.ll_one, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_two, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_three, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_four, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_five, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_six, View.VISIBLE);

                            EventModel eventModel1 = myBindEventModel.getRemindLists().get(0);
                            EventModel eventModel2 = myBindEventModel.getRemindLists().get(1);
                            EventModel eventModel3 = myBindEventModel.getRemindLists().get(2);
                            EventModel eventModel4 = myBindEventModel.getRemindLists().get(3);
                            EventModel eventModel5 = myBindEventModel.getRemindLists().get(4);
                            EventModel eventModel6 = myBindEventModel.getRemindLists().get(5);

                            remoteViews.setTextViewText(R.id.tv_one_title, eventModel1.getRemindTitle() + eventModel1.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_two_title, eventModel2.getRemindTitle() + eventModel2.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_three_title, eventModel3.getRemindTitle() + eventModel3.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_four_title, eventModel4.getRemindTitle() + eventModel4.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_five_title, eventModel5.getRemindTitle() + eventModel5.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_six_title, eventModel6.getRemindTitle() + eventModel6.getKeyword());

                            remoteViews.setTextViewText(R.id.tv_one_days, eventModel1.getDays());
                            remoteViews.setTextViewText(R.id.tv_two_days, eventModel2.getDays());
                            remoteViews.setTextViewText(R.id.tv_three_days, eventModel3.getDays());
                            remoteViews.setTextViewText(R.id.tv_four_days, eventModel4.getDays());
                            remoteViews.setTextViewText(R.id.tv_five_days, eventModel5.getDays());
                            remoteViews.setTextViewText(R.id.tv_six_days, eventModel6.getDays());

                        }
                        if (myBindEventModel.getRemindLists().size() == 5) {
                            remoteViews.setViewVisibility(R.id.ll_one, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_two, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_three, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_four, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_five, View.VISIBLE);

                            EventModel eventModel1 = myBindEventModel.getRemindLists().get(0);
                            EventModel eventModel2 = myBindEventModel.getRemindLists().get(1);
                            EventModel eventModel3 = myBindEventModel.getRemindLists().get(2);
                            EventModel eventModel4 = myBindEventModel.getRemindLists().get(3);
                            EventModel eventModel5 = myBindEventModel.getRemindLists().get(4);

                            remoteViews.setTextViewText(R.id.tv_one_title, eventModel1.getRemindTitle() + eventModel1.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_two_title, eventModel2.getRemindTitle() + eventModel2.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_three_title, eventModel3.getRemindTitle() + eventModel3.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_four_title, eventModel4.getRemindTitle() + eventModel4.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_five_title, eventModel5.getRemindTitle() + eventModel5.getKeyword());

                            remoteViews.setTextViewText(R.id.tv_one_days, eventModel1.getDays());
                            remoteViews.setTextViewText(R.id.tv_two_days, eventModel2.getDays());
                            remoteViews.setTextViewText(R.id.tv_three_days, eventModel3.getDays());
                            remoteViews.setTextViewText(R.id.tv_four_days, eventModel4.getDays());
                            remoteViews.setTextViewText(R.id.tv_five_days, eventModel5.getDays());
                        }
                        if (myBindEventModel.getRemindLists().size() == 4) {
                            remoteViews.setViewVisibility(R.id.ll_one, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_two, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_three, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_four, View.VISIBLE);

                            EventModel eventModel1 = myBindEventModel.getRemindLists().get(0);
                            EventModel eventModel2 = myBindEventModel.getRemindLists().get(1);
                            EventModel eventModel3 = myBindEventModel.getRemindLists().get(2);
                            EventModel eventModel4 = myBindEventModel.getRemindLists().get(3);

                            remoteViews.setTextViewText(R.id.tv_one_title, eventModel1.getRemindTitle() + eventModel1.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_two_title, eventModel2.getRemindTitle() + eventModel2.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_three_title, eventModel3.getRemindTitle() + eventModel3.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_four_title, eventModel4.getRemindTitle() + eventModel4.getKeyword());

                            remoteViews.setTextViewText(R.id.tv_one_days, eventModel1.getDays());
                            remoteViews.setTextViewText(R.id.tv_two_days, eventModel2.getDays());
                            remoteViews.setTextViewText(R.id.tv_three_days, eventModel3.getDays());
                            remoteViews.setTextViewText(R.id.tv_four_days, eventModel4.getDays());
                        }
                        if (myBindEventModel.getRemindLists().size() == 3) {
                            remoteViews.setViewVisibility(R.id.ll_one, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_two, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_three, View.VISIBLE);

                            EventModel eventModel1 = myBindEventModel.getRemindLists().get(0);
                            EventModel eventModel2 = myBindEventModel.getRemindLists().get(1);
                            EventModel eventModel3 = myBindEventModel.getRemindLists().get(2);

                            remoteViews.setTextViewText(R.id.tv_one_title, eventModel1.getRemindTitle() + eventModel1.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_two_title, eventModel2.getRemindTitle() + eventModel2.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_three_title, eventModel3.getRemindTitle() + eventModel3.getKeyword());

                            remoteViews.setTextViewText(R.id.tv_one_days, eventModel1.getDays());
                            remoteViews.setTextViewText(R.id.tv_two_days, eventModel2.getDays());
                            remoteViews.setTextViewText(R.id.tv_three_days, eventModel3.getDays());
                        }
                        if (myBindEventModel.getRemindLists().size() == 2) {
                            remoteViews.setViewVisibility(R.id.ll_one, View.VISIBLE);
                            remoteViews.setViewVisibility(R.id.ll_two, View.VISIBLE);

                            EventModel eventModel1 = myBindEventModel.getRemindLists().get(0);
                            EventModel eventModel2 = myBindEventModel.getRemindLists().get(1);

                            remoteViews.setTextViewText(R.id.tv_one_title, eventModel1.getRemindTitle() + eventModel1.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_two_title, eventModel2.getRemindTitle() + eventModel2.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_one_days, eventModel1.getDays());
                            remoteViews.setTextViewText(R.id.tv_two_days, eventModel2.getDays());
                        }
                        if (myBindEventModel.getRemindLists().size() == 1) {
                            remoteViews.setViewVisibility(R.id.ll_one, View.VISIBLE);

                            EventModel eventModel1 = myBindEventModel.getRemindLists().get(0);

                            remoteViews.setTextViewText(R.id.tv_one_title, eventModel1.getRemindTitle() + eventModel1.getKeyword());
                            remoteViews.setTextViewText(R.id.tv_one_days, eventModel1.getDays());
                        }
                    }
                    // A record whose type has no layout here draws nothing. Skipping before the
                    // removal below keeps the widget id in widgetIds, so the widget gets the init
                    // layout at the end unless another binding draws it.
                    if (remoteViews == null) {
                        continue;
                    }
                    // The id is removed only once a layout exists, so the init pass at the end
                    // will not overwrite this draw.
                    if (!TextUtils.isEmpty(containValue)) {
                        widgetIds.remove(containValue);
                    }


                    // The background is decoded from the file path stored in the binding;
                    // BitmapFactory.decodeFile returns null when the file is missing or can't be
                    // decoded.
                    remoteViews.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(effectiveWidgetEventIds.get(i).getImgUrl()));

                    // A tap opens WidgetMiddleSelectActivity in a new, cleared task, with the
                    // widget id passed as SHARE_APP_WIDGET_ID.
                    Intent intentTouch = new Intent(this, WidgetMiddleSelectActivity.class);
                    intentTouch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SHARE_APP_WIDGET_ID", effectiveWidgetEventIds.get(i).getWidgetId());
                    intentTouch.putExtras(bundle);
                    // The widget id is the request code because PendingIntents whose intents
                    // differ only in extras count as the same one. With a shared code, every
                    // widget would open the select screen carrying the first widget's id.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, effectiveWidgetEventIds.get(i).getWidgetId(), intentTouch, 0);
                    remoteViews.setOnClickPendingIntent(R.id.fl, pendingIntent);
                    // updateAppWidget replaces the widget's whole view, so every field the layout
                    // shows has to be set in this pass.
                    AppWidgetManager.getInstance(this).updateAppWidget(effectiveWidgetEventIds.get(i).getWidgetId(), remoteViews);

                }
            }
        }

        // The ids left here belong to placed widgets that got no layout above: unbound, bound to
        // an event missing from data, or bound to a type with no layout. Each gets the init
        // layout, with a tap target to the select screen for that id.
        for (String widgetId : widgetIds) {
            // These strings were made from int ids, so parseInt can't fail here.
            int appWidgetId = Integer.parseInt(widgetId);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_init);
            Intent intent = new Intent(this, WidgetMiddleSelectActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("SHARE_APP_WIDGET_ID", appWidgetId);
            intent.putExtras(bundle);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, appWidgetId, intent, 0);
            remoteViews.setOnClickPendingIntent(R.id.fl, pendingIntent);

            AppWidgetManager.getInstance(this).updateAppWidget(appWidgetId, remoteViews);
        }
    }

    //更新小组件的UI
    private void updateWidgetUIForTypeSixSeven() {
        // Per-second redraw that covers only widgets bound to types 26 and 27; other widgets keep
        // what the last full redraw drew, and unbound widgets are left alone. The field is copied
        // once so that a fetch replacing data mid-pass can't mix two lists in one redraw. The
        // records are still the objects updateWidgetUI wrote aimMill into.
        DataListModel<MyBindEventModel> data = this.data;
        if (data == null) {
            return;
        }

        ComponentName componentName = new ComponentName(this, WidgetMiddleProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        // Reloads, prunes and writes back the stored bindings every second, the same way
        // updateWidgetUI does.
        List<WidgetEventModel> widgetEventIds = JSON.parseArray(SharePreferencesUtils.getInstance().getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE"), WidgetEventModel.class);
        if (widgetEventIds == null) {
            widgetEventIds = new ArrayList<>();
        }

        List<WidgetEventModel> effectiveWidgetEventIds = new ArrayList<>();
        for (int appWidgetId : appWidgetIds) {
            for (int i = 0; i < widgetEventIds.size(); i++) {
                if (appWidgetId == widgetEventIds.get(i).getWidgetId()) {
                    effectiveWidgetEventIds.add(widgetEventIds.get(i));
                }
            }
        }
        SharePreferencesUtils.getInstance().putSP("SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE", JSONArray.toJSONString(effectiveWidgetEventIds));

        for (int i = 0; i < effectiveWidgetEventIds.size(); i++) {
            for (int j = 0; j < data.getRecords().size(); j++) {
                if (effectiveWidgetEventIds.get(i).getEventId().equals(data.getRecords().get(j).getId())) {
                    RemoteViews remoteViews = null;

                    MyBindEventModel myBindEventModel = data.getRecords().get(j);

                    // Read before the type check, as in updateWidgetUI; for records of other types
                    // this read is the only effect.
                    EventModel eventModel = myBindEventModel.getRemindLists().get(0);
                    if (data.getRecords().get(j).getWidgetType() == 26) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_six);
                        remoteViews.setTextViewText(R.id.tv_twenty_six_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                        remoteViews.setTextViewText(R.id.tv_twenty_six_aim_time, StringUtils.getAimTime(eventModel));
                        remoteViews.setTextColor(R.id.tv_twenty_six_title, Color.parseColor(myBindEventModel.getTextColor()));

                        // An aimMill of 0 counts as not yet computed. The return ends the whole
                        // pass, so widgets later in the loop are not redrawn this second either
                        // and wait for the next pass.
                        if (data.getRecords().get(j).getAimMill() == 0) {
                            return;
                        }
                        // An extra 1000 ms is subtracted before the split. With aimMill 5,500 ms
                        // ahead of now, diff is 4,500 and the seconds field shows 4, where
                        // updateWidgetUI would show 5.
                        long diff = Math.abs(data.getRecords().get(j).getAimMill() - 1000 - System.currentTimeMillis());
                        long day = diff / (24 * 3600 * 1000);
                        long hour = diff % (24 * 3600 * 1000) / (3600 * 1000);
                        long minute = diff % (24 * 3600 * 1000) % (3600 * 1000) / (60 * 1000);
                        long second = diff % (24 * 3600 * 1000) % (3600 * 1000) % (60 * 1000) / 1000;

                        remoteViews.setTextViewText(R.id.tv_twenty_six_day, String.valueOf(day));
                        remoteViews.setTextViewText(R.id.tv_twenty_six_hour, String.valueOf(hour));
                        remoteViews.setTextViewText(R.id.tv_twenty_six_minute, String.valueOf(minute));
                        remoteViews.setTextViewText(R.id.tv_twenty_six_second, String.valueOf(second));

                        remoteViews.setTextColor(R.id.tv_twenty_six_day, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_hour, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_minute, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_second, Color.parseColor(myBindEventModel.getNumTextColor()));

                        remoteViews.setTextColor(R.id.tv_twenty_six_day_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_hour_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_minute_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_six_second_unit, Color.parseColor(myBindEventModel.getDateTextColor()));

                    }
                    if (data.getRecords().get(j).getWidgetType() == 27) {
                        remoteViews = new RemoteViews(getPackageName(), R.layout.middle_appwidget_layout_twenty_seven);
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_aim_time, StringUtils.getAimTime(eventModel));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_title, Color.parseColor(myBindEventModel.getTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_aim_time, Color.parseColor(myBindEventModel.getDateTextColor()));
                        // Same zero check and same early return as type 26.
                        if (data.getRecords().get(j).getAimMill() == 0) {
                            return;
                        }
                        long diff = Math.abs(data.getRecords().get(j).getAimMill() - 1000 - System.currentTimeMillis());
                        long day = diff / (24 * 3600 * 1000);
                        long hour = diff % (24 * 3600 * 1000) / (3600 * 1000);
                        long minute = diff % (24 * 3600 * 1000) % (3600 * 1000) / (60 * 1000);
                        long second = diff % (24 * 3600 * 1000) % (3600 * 1000) % (60 * 1000) / 1000;

                        remoteViews.setTextViewText(R.id.tv_twenty_seven_day, String.valueOf(day));
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_hour, String.valueOf(hour));
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_minute, String.valueOf(minute));
                        remoteViews.setTextViewText(R.id.tv_twenty_seven_second, String.valueOf(second));

                        remoteViews.setTextColor(R.id.tv_twenty_seven_day, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_hour, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_minute, Color.parseColor(myBindEventModel.getNumTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_second, Color.parseColor(myBindEventModel.getNumTextColor()));

                        remoteViews.setTextColor(R.id.tv_twenty_seven_day_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_hour_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_minute_unit, Color.parseColor(myBindEventModel.getDateTextColor()));
                        remoteViews.setTextColor(R.id.tv_twenty_seven_second_unit, Color.parseColor(myBindEventModel.getDateTextColor()));

                    }

                    //其他类型的小组件不需要每秒刷新，跳过
                    if (remoteViews == null) {
                        continue;
                    }

                    // Each pass builds a new RemoteViews, so the background file is decoded again
                    // every second for each widget drawn.
                    remoteViews.setImageViewBitmap(R.id.iv_bg, BitmapFactory.decodeFile(effectiveWidgetEventIds.get(i).getImgUrl()));

                    Intent intentTouch = new Intent(this, WidgetMiddleSelectActivity.class);
                    intentTouch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SHARE_APP_WIDGET_ID", effectiveWidgetEventIds.get(i).getWidgetId());
                    intentTouch.putExtras(bundle);
                    // Same request-code-per-widget rule as in updateWidgetUI, so each widget keeps
                    // a tap target carrying its own id.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, effectiveWidgetEventIds.get(i).getWidgetId(), intentTouch, 0);
                    remoteViews.setOnClickPendingIntent(R.id.fl, pendingIntent);
                    // Only widgets drawn here are updated; this method has no init-layout pass.
                    AppWidgetManager.getInstance(this).updateAppWidget(effectiveWidgetEventIds.get(i).getWidgetId(), remoteViews);

                }
            }
        }


    }

}
