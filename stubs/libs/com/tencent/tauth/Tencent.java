// Stand-in for the QQ open SDK (com.tencent.tauth, not served here): only the members this app
// calls. QQ sign-in and sharing are a service that can't be had here: isQQInstalled() really asks
// the package manager for the QQ app (com.tencent.mobileqq), login() and shareToQQ() start
// nothing and call no listener, onActivityResultData() reports nothing. The token and openid set
// on the instance are kept, so isSessionValid() tells whether both are set.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private String accessToken;
    private String openId;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static void resetTargetAppInfoCache() {
    }

    /** No QQ activity ever answers here, so there is never a result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId);
    }

    /** Starts nothing; the listener is not called. */
    public int login(Activity activity, String scope, IUiListener listener) {
        return -1;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
    }

    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public QQToken getQQToken() {
        return new QQToken();
    }

    /** Starts nothing; the listener is not called. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }
}
