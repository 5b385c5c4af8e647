package com.cytevia.desktopdatecountdown.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cytevia.desktopdatecountdown.Constants;
import com.cytevia.desktopdatecountdown.MyApplication;

/**
 * App version and app-store helpers.
 */
public class AppUtils {

    /**
     * Store apps tried in this order; the first one installed gets the market link.
     */
    private static final String[] SHOPS = {Constants.XIAOMISHOP, Constants.HWSHOP, Constants.OPPOSHOP,
            Constants.VIVOSHOP, Constants.MEIZUSHOP, Constants.TENCENTSHOP, Constants.UCSHOP};

    /**
     * versionName of this app, "" if it cannot be read.
     */
    public static String getVisionName() {
        try {
            Context context = MyApplication.getInstance();
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens this app's page with a market:// link, in an installed store app if one is found,
     * otherwise with whatever handles the link.
     */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = context.getPackageManager();
        for (String shop : SHOPS) {
            try {
                pm.getPackageInfo(shop, 0);
                intent.setPackage(shop);
                break;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
