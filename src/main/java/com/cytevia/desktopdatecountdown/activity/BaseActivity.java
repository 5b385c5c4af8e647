/*
 * Base for the app's activities, providing title-bar wiring, status-bar styling, navigation
 * helpers and app version lookup. isLogined reads the user id stored in preferences, and the
 * CheckLogin helpers use it to choose between the requested screen and EmailLoginActivity. The
 * lifecycle overrides only forward to the superclass.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.cytevia.desktopdatecountdown.databinding.CommonTitleBinding;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sets the title text and makes the back icon finish the current activity; initCommonBack does
     * only the second part.
     */
    protected void setCommonTitle(CommonTitleBinding bing, String title) {
        bing.tvCommonTitle.setText(title);
        bing.ivCommonBack.setOnClickListener((v) -> finish());
    }

    protected void initCommonBack(CommonTitleBinding bing) {
        bing.ivCommonBack.setOnClickListener((v) -> finish());
    }

    /**
     * Light status-bar mode with a translucent bar at alpha 0, so the layout draws beneath it.
     */
    protected void setLightModel(Activity activity) {
        StatusBarUtil.setLightMode(activity);
        StatusBarUtil.setTranslucent(activity, 0);
    }

    protected void goActCheckLogin(Class<?> clz) {
        // When not logged in, the login screen opens instead and the target class and any bundle
        // are dropped; nothing here opens the target afterwards.
        if (isLogined()) {
            goAct(clz, null);
        } else {
            goAct(EmailLoginActivity.class);
        }
    }

    protected void goActCheckLogin(Class<?> clz, Bundle bundle) {
        if (isLogined()) {
            goAct(clz, bundle);
        } else {
            goAct(EmailLoginActivity.class);
        }
    }

    protected void goActForResultCheckLogin(Class<?> clz, int requestCode) {
        if (isLogined()) {
            goActForResult(clz, requestCode);
        } else {
            // Without a login, the login screen is started with startActivity rather than for a
            // result, so onActivityResult receives nothing for this requestCode.
            goAct(EmailLoginActivity.class);
        }
    }

    protected void goActForResultCheckLogin(Class<?> clz, int requestCode, Bundle bundle) {
        if (isLogined()) {
            goActForResult(clz, requestCode, bundle);
        } else {
            goAct(EmailLoginActivity.class);
        }
    }

    protected void goAct(Class<?> clz) {
        goAct(clz, null);
    }

    protected void goAct(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(BaseActivity.this, clz);
        // A null bundle starts the activity with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void goActForResult(Class<?> clz, int requestCode) {
        goActForResult(clz, requestCode, null);
    }

    protected void goActForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(BaseActivity.this, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected boolean isLogined() {
        String uuid = SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID");
        // A null or empty stored id counts as logged out.
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        return true;
    }

    /**
     * 获取当前应用的版本号
     */
    public long getVersionCode() {
        // Stays 0 if the package lookup fails; the int versionCode field is widened to long.
        long version = 0;
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取当前应用的版本名称
     *
     * @return String
     */
    public String getVersionName() {
        // Stays empty if the lookup fails; GET_ACTIVITIES makes the lookup also load activity
        // info, though only versionName is read.
        String version = "";
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {

            info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
