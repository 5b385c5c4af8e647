/*
 * Signs a user in with email and password. The login button validates both fields, then posts them
 * with fixed app and device fields and the stored push id. On success it saves the returned user
 * data, opens the main screen and closes itself. A visibility toggle switches the password between
 * masked and plain text, with eyeClose holding the current state. Two links lead to the
 * registration and password recovery screens.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityEmailLoginBinding;
import com.cytevia.desktopdatecountdown.model.EmailModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public class EmailLoginActivity extends BaseActivity {

    private ActivityEmailLoginBinding binding;
    // 眼睛是否关闭（默认关闭）
    private boolean eyeClose = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmailLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The starting state matches eyeClose = true: closed-eye icon and masked password.
        binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.ivEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips eyeClose and applies the matching pair of icon and
                // transformation: closed eye with masking, or open eye with plain text.
                eyeClose = !eyeClose;
                if (eyeClose) {
                    binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_open));
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor after the trimmed password once the display mode has changed.
                binding.etPassword.setSelection(binding.etPassword.getText().toString().trim().length());
            }
        });

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure with a toast: empty email, an
                // email rejected by CommonUtils.isEmail, then empty password. A request is sent
                // only when all three pass.
                if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim())) {
                    ToastUtils.show("请输入邮箱");
                    return;
                }
                if (!CommonUtils.isEmail(binding.etEmail.getText().toString().trim())) {
                    ToastUtils.show("邮箱格式错误");
                    return;
                }
                if (TextUtils.isEmpty(binding.etPassword.getText().toString().trim())) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                requestLoginByEmail();
            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(RegisterActivity.class);
            }
        });

        binding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(ForgetPasswordActivity.class);
            }
        });

    }

    /**
     * Both fields are sent trimmed, and rid is read from the value stored under
     * SHARE_PREFERENCE_JPUSH_ID.
     */
    private void requestLoginByEmail() {
        EmailModel model = new EmailModel();
        model.setEmail(binding.etEmail.getText().toString().trim());
        model.setPassword(binding.etPassword.getText().toString().trim());
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setRid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_JPUSH_ID"));
        RequestNet.getApiUrl().requestLoginByEmail(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel result) {
                        // 保存当前用户数据信息
                        CommonUtils.setBaseData(result);
                        // 跳转主页面
                        CommonUtils.goMainActivity();
                        // Finishing removes the login screen from the back stack, so pressing back
                        // on the main screen does not return here.
                        finish();
                    }
                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> response) {
                    }
                });
    }



}
