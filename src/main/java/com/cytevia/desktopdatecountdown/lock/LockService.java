package com.cytevia.desktopdatecountdown.lock;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cytevia.desktopdatecountdown.Utils.SPUtils;

/**
 * The lock-screen countdown service, started by HomePageActivity while the LOCK_IS_OPEN setting
 * is on (SettingActivitiy's lock-screen switch). It keeps running while the setting is on and
 * stops itself once it is off. Showing the countdown on the lock screen (with the LOCK_SETTING
 * style) is not part of this class yet.
 */
public class LockService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!SPUtils.getInstance().getBoolean("LOCK_IS_OPEN", false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
