/*
 * Shows whether the app password is on, re-read from the server in every onResume so that changes
 * made on the new-password or modify-password screens appear on return. hasPassword keeps the last
 * known state and decides what a tap on the switch does: when it is on, a request turns it off;
 * when it is off, the new-password screen opens. The user-info response and a successful
 * switch-off apply the same "off" styling.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivitySettingPasswordBinding;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.PasswordModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

/**
 * 设置 - 密码
 */
public class SettingPasswordActivity extends BaseActivity {

    private ActivitySettingPasswordBinding binding;
    /**
     * Stays false until the first user-info response, so a tap on the switch before that opens the
     * new-password screen.
     */
    private boolean hasPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llModifyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is clickable until a response says the password is off; then
                // setClickable(false) blocks this listener.
                goAct(ModifyPasswordActivity.class);
            }
        });
        binding.llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only switching off happens here; switching on goes through setting a new
                // password.
                if (hasPassword) {
                    requestPasswordSwitch();
                } else {
                    goAct(NewPasswordActivity.class);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on each resume, not just once in onCreate, so the state is current after
        // returning from the other password screens.
        requestUserInfo();
    }

    private void requestUserInfo() {
        ParamBaseModel model = new ParamBaseModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");

        RequestNet.getApiUrl().requestUserInfo(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel model) {
                        // Only 0 counts as off; every other value is shown as on.
                        if (model.getIsOpenAppPwd() == 0) {
                            hasPassword = false;
                            binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_gray));
                            binding.viewLeft.setVisibility(View.VISIBLE);
                            binding.viewRight.setVisibility(View.GONE);
                            binding.tvPasswordTips.setText("关闭");
                            binding.tvUpdatePasswordTips.setTextColor(Color.parseColor("#ffcccccc"));
                            binding.llModifyPassword.setClickable(false);
                        } else {
                            hasPassword = true;
                            binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_blue));
                            binding.viewLeft.setVisibility(View.GONE);
                            binding.viewRight.setVisibility(View.VISIBLE);
                            binding.tvPasswordTips.setText("开启");
                            binding.tvUpdatePasswordTips.setTextColor(Color.parseColor("#333333"));
                            binding.llModifyPassword.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> response) {
                    }
                });
    }

    private void requestPasswordSwitch() {
        PasswordModel model = new PasswordModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        // The request always asks to turn the password off; this method is only called while
        // hasPassword is true.
        model.setIsOpenAppPwd("0");
        model.setType(2);
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");

        RequestNet.getApiUrl().requestPasswordSwitch(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // The off state is applied locally without fetching user info again.
                        hasPassword = false;
                        binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_gray));
                        binding.viewLeft.setVisibility(View.VISIBLE);
                        binding.viewRight.setVisibility(View.GONE);
                        binding.tvPasswordTips.setText("关闭");
                        binding.tvUpdatePasswordTips.setTextColor(Color.parseColor("#ffcccccc"));
                        binding.llModifyPassword.setClickable(false);
                    }

                    // On failure the switch keeps showing on and hasPassword stays true.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                    }
                });
    }
}
