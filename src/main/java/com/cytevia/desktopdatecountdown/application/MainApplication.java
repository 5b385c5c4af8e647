package com.cytevia.desktopdatecountdown.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * Application of the other version: keeps the application context for the classes that have no
 * context of their own, and binds the logged-in user to the push alias. The manifest's
 * MyApplication extends it, so both versions share one application.
 */
public class MainApplication extends Application {

    public static Context INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
    }

    public static Context getContext() {
        return INSTANCE;
    }

    /**
     * Binds the push alias (the user's WeChat id, of the given type) to this device; a null or
     * empty alias binds nothing.
     */
    public static void setALias(String alias, String type) {
        if (alias == null || alias.isEmpty()) {
            return;
        }
        PushAgent.getInstance(INSTANCE).setAlias(alias, type, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d("MainApplication", "setAlias " + isSuccess + ": " + message);
            }
        });
    }

    /** Removes the push alias bound by setALias; a null or empty alias removes nothing. */
    public static void deleteAlias(String alias, String type) {
        if (alias == null || alias.isEmpty()) {
            return;
        }
        PushAgent.getInstance(INSTANCE).deleteAlias(alias, type, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d("MainApplication", "deleteAlias " + isSuccess + ": " + message);
            }
        });
    }
}
