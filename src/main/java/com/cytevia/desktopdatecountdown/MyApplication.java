/*
 * Runs once per process before any screen opens: it stores itself for static access, prepares the
 * toast helper and VM policy, and turns push data collection on and starts the push service only
 * when a non-empty agreement value is stored, otherwise it switches collection off; it also sets
 * the update-check flag to true on every start.
 */
package com.cytevia.desktopdatecountdown;

import android.app.Application;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public class MyApplication extends com.cytevia.desktopdatecountdown.application.MainApplication {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);//toast工具
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        if(!TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP(Constants.SHARE_AGREEMENT))){
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
        }else{
            JCollectionAuth.setAuth(this, false);
        }
        //是否第一次进来检测是否需要升级
        SharePreferencesUtils.getInstance().putBoolean(Constants.SHARE_FIRST_TIME_IN_FOR_CHECK_UPDATE, true);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }
}
