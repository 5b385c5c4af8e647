/*
 * Routes app start. On a first launch it goes straight to the intro pages without showing this
 * screen; otherwise the splash layout shows for one second before the next screen is chosen. After
 * the delay, a missing stored user id leads to the main screen, and a stored user goes to the lock
 * screen unless the saved password flag is 0. Every route finishes this activity, so Back does not
 * return to it.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.jaeger.library.StatusBarUtil;
import com.cytevia.desktopdatecountdown.databinding.ActivitySplashBinding;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String firstComeIn = SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_FIRST_COME_IN");
        if (TextUtils.isEmpty(firstComeIn)) {
            goAct(FirstIntroPageActivity.class);
            finish();
        } else {
            binding = ActivitySplashBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            StatusBarUtil.setTransparent(this);

            // The delay is posted on a view of the splash layout, so the layout must be set first.
            // The preferences are read when the delay ends, not when the activity is created.
            binding.llOut.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String uuid = SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID");
                    if (TextUtils.isEmpty(uuid)) {
                        goAct(MainActivity.class);
                        finish();
                    } else {
                        int lockFlag = SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_PASSWORD");
                        if (lockFlag == 0) {
                            goAct(MainActivity.class);
                        } else {
                            goAct(LockActivity.class);
                        }
                        finish();
                    }
                }
            }, 1000);
        }
    }


}
