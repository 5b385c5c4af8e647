package com.cytevia.desktopdatecountdown.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevia.desktopdatecountdown.application.MainApplication;

/**
 * Key-value settings of the other version (one preferences file for the app), e.g. LOCK_IS_OPEN,
 * SHOW_TIPS, WX_TIXING, IS_VIP, IS_ZHUXIAO, ZHUXIAO_TIME, HOME_TOP_DAY, LOCK_SETTING.
 */
public class SPUtils {

    private static final String FILE_NAME = "SP_UTILS";
    private static SPUtils instance;

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return MainApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** The stored text, or "" when the key was never written. */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
