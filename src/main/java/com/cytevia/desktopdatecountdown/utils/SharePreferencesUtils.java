package com.cytevia.desktopdatecountdown.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevia.desktopdatecountdown.MyApplication;

/**
 * App-wide SharedPreferences wrapper: one prefs file of the application. Also used from service
 * threads; SharedPreferences is thread-safe and the file is looked up on each call, so no state is
 * kept here besides the instance.
 */
public class SharePreferencesUtils {

    private static final String FILE_NAME = "SHARE_PREFERENCE";
    private static volatile SharePreferencesUtils instance;

    private SharePreferencesUtils() {
    }

    public static SharePreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (SharePreferencesUtils.class) {
                if (instance == null) {
                    instance = new SharePreferencesUtils();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as "".
     */
    public String getSP(String key) {
        return sp().getString(key, "");
    }

    public void putSP(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * An unset key reads as 0.
     */
    public int getSPInt(String key) {
        return sp().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * An unset key reads as false.
     */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
