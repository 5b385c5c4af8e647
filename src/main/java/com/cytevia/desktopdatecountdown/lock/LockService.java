package com.cytevia.desktopdatecountdown.lock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.Utils.BitmapUtils;
import com.cytevia.desktopdatecountdown.Utils.SPUtils;
import com.cytevia.desktopdatecountdown.beans.LockSettingBean;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;
import com.google.gson.Gson;

/**
 * The lock-screen countdown, started by HomePageActivity while the LOCK_IS_OPEN setting is on
 * (SettingActivitiy's 通知栏和锁屏 switch). It shows the first reminder of the home list
 * (HOME_TOP_DAY) as an ongoing notification that the lock screen shows in full, styled as
 * LockScreenSeetingActivity previews it (LOCK_SETTING): the day count in the chosen text colour
 * and size over the chosen background at its alpha. The card is drawn again whenever the screen
 * goes off, so the lock screen has the latest reminder and style; once LOCK_IS_OPEN is off, the
 * service removes the card and stops itself.
 */
public class LockService extends Service {

    static final int NOTIFICATION_ID = 20;
    private static final String CHANNEL_ID = "lock_screen";
    /** LockScreenSeetingActivity's style before anything is saved. */
    private static final String DEFAULT_SETTING = "{textColor:-1275068416,textSize:30,imageAlpha:255,textAlpha:255,remindBgFile:\"\"}";

    private final BroadcastReceiver screenOff = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            show();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "锁屏倒数日", NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return show() ? START_STICKY : START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOff);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Shows (or redraws) the card; false, with the card removed and the service stopping, once the setting is off. */
    private boolean show() {
        if (!SPUtils.getInstance().getBoolean("LOCK_IS_OPEN", false)) {
            stopForeground(true);
            stopSelf();
            return false;
        }
        Gson gson = new Gson();
        String setting = SPUtils.getInstance().getString("LOCK_SETTING");
        LockSettingBean style = gson.fromJson(TextUtils.isEmpty(setting) ? DEFAULT_SETTING : setting, LockSettingBean.class);

        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notify_lock_screen);
        String day = SPUtils.getInstance().getString("HOME_TOP_DAY");
        if (!TextUtils.isEmpty(day)) {
            AppRemind remind = gson.fromJson(day, AppRemind.class);
            views.setTextViewText(R.id.tv_lock_title, remind.getRemindTitle() + remind.getRemindHadMark());
            views.setTextViewText(R.id.tv_lock_number, remind.getDistanceTime());
            views.setTextViewText(R.id.tv_lock_tager, remind.getStateTagerDay());
        }
        views.setTextColor(R.id.tv_lock_number, style.getTextColor());
        views.setTextViewTextSize(R.id.tv_lock_number, TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        Bitmap background = TextUtils.isEmpty(style.getRemindBgFile()) ? null : decode(style.getRemindBgFile());
        if (background != null) {
            views.setImageViewBitmap(R.id.img_lock_bg, BitmapUtils.getTransparentBitmap(background, style.getImageAlpha()));
        } else {
            views.setImageViewResource(R.id.img_lock_bg, R.drawable.lock_screen_bg);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCustomContentView(views)
                .setCustomBigContentView(views)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return true;
    }

    /** The picked background, read at most about 540 px wide (a notification carries a small bitmap); null if it no longer decodes. */
    private static Bitmap decode(String file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= 540) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file, options);
    }
}
