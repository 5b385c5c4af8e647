/*
 * Picks the way to darken the status bar text on this phone by checking, in order, for MIUI, then
 * Flyme, then Android M or later. The MIUI checks read the ro.miui.ui.version.code system property
 * through reflection on android.os.SystemProperties, and Flyme is recognised from the text of
 * Build.DISPLAY.
 */
package com.cytevia.desktopdatecountdown.library.utils;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Which way of darkening the status bar text this phone's ROM offers.
 */
public class RomUtils {

    public enum AvailableRomType {
        MIUI, FLYME, ANDROID_NATIVE, NA
    }

    /**
     * The order matters: a MIUI or Flyme phone running Android M or later still gets its own type,
     * not ANDROID_NATIVE, and NA comes back only when no check matches.
     */
    public static AvailableRomType getLightStatusBarAvailableRomType() {
        if (isMiUIV6OrAbove()) {
            return AvailableRomType.MIUI;
        }
        if (isFlymeV4OrAbove()) {
            return AvailableRomType.FLYME;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AvailableRomType.ANDROID_NATIVE;
        }
        return AvailableRomType.NA;
    }

    /** MIUI V7 or later (ro.miui.ui.version.code 5 or more). */
    public static boolean isMiUIV7OrAbove() {
        return miuiVersionCode() >= 5;
    }

    private static boolean isMiUIV6OrAbove() {
        return miuiVersionCode() >= 4;
    }

    private static boolean isFlymeV4OrAbove() {
        String display = Build.DISPLAY;
        if (display != null && display.contains("Flyme")) {
            for (String part : display.split(" ")) {
                // A space-separated part such as "4.5" or "10.2" counts, but "3.1" does not, so
                // Flyme 3 and below give false.
                if (part.matches("^[4-9]\\..*") || part.matches("^[1-9][0-9]\\..*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** ro.miui.ui.version.code, or -1 when this is not MIUI. */
    private static int miuiVersionCode() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String value = (String) get.invoke(null, "ro.miui.ui.version.code");
            // A missing class, a missing method or a non-numeric value lands in the catch and
            // gives -1, which makes both MIUI checks false.
            return value == null || value.isEmpty() ? -1 : Integer.parseInt(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
