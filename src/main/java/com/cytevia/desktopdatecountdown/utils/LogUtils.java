package com.cytevia.desktopdatecountdown.utils;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtils {

    private static final String TAG = "DCT";

    public static void e(String msg) {
        // Log refuses a null message, and callers pass server messages that may be null.
        Log.e(TAG, String.valueOf(msg));
    }
}
