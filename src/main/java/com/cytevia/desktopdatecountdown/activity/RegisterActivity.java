/*
 * Handles email sign-up in two steps. First, a verification code is sent to a validated email, and
 * on success a 60-second countdown disables the send button. Then registration submits the email,
 * password and code once every field passes its checks, and the screen closes on success. The code
 * field is clipped to 6 characters, and the eye icon toggles masking of the password.
 * countDownTimer is the one timer this screen holds; it is cancelled before being replaced and in
 * onDestroy.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityRegisterBinding;
import com.cytevia.desktopdatecountdown.model.EmailModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;
    /**
     * True means the password is masked, which matches the icon and transformation set in
     * onCreate.
     */
    private boolean eyeClose = true;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "邮箱注册");
        binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        binding.ivEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eyeClose = !eyeClose;
                if (eyeClose) {
                    binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_open));
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method would otherwise move the cursor; the trimmed
                // length is never longer than the text, so the index is in range.
                binding.etPassword.setSelection(binding.etPassword.getText().toString().trim().length());
            }
        });

        binding.tvSendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending a code checks only the email format; the other fields are checked at
                // registration.
                if (!CommonUtils.isEmail(binding.etEmail.getText().toString().trim())) {
                    ToastUtils.show("邮箱格式错误");
                    return;
                }
                requestSendVerifyCode();
            }
        });
        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener removes itself so the setText below does not call afterTextChanged
                // again; it is added back at the end.
                binding.etVerifyCode.removeTextChangedListener(this);
                if (binding.etVerifyCode.getText().toString().trim().length() > 6) {
                    // Example: "1234567" becomes "123456". Only trimmed input longer than 6 is
                    // cut, so " 12345 " is left unchanged.
                    binding.etVerifyCode.setText(binding.etVerifyCode.getText().toString().trim().substring(0, 6));
                    binding.etVerifyCode.setSelection(binding.etVerifyCode.getText().toString().trim().length());
                }
                binding.etVerifyCode.addTextChangedListener(this);
            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first failure shows its message and stops
                // registration.
                if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim())) {
                    ToastUtils.show("请输入邮箱");
                    return;
                }
                if (!CommonUtils.isEmail(binding.etEmail.getText().toString().trim())) {
                    ToastUtils.show("邮箱格式错误");
                    return;
                }

                if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // Exactly 6 characters, matching the code length requested when the code is sent.
                if (binding.etVerifyCode.getText().toString().trim().length() != 6) {
                    ToastUtils.show("验证码格式错误");
                    return;
                }

                // The trimmed password must be 6 to 16 characters: 5 is rejected and 16 is
                // accepted.
                if (binding.etPassword.getText().toString().trim().length() < 6 ||
                        binding.etPassword.getText().toString().trim().length() > 16) {
                    ToastUtils.show("密码格式不正确");
                    return;
                }

                requestRegisterByEmail();
            }
        });
    }

    private void requestSendVerifyCode() {

        EmailModel model = new EmailModel();
        // The send-code request carries the stored user id; the registration request does not set
        // one.
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setEmail(binding.etEmail.getText().toString().trim());
        model.setCodeLength("6");
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");

        RequestNet.getApiUrl().requestSendVerifyCode(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // The countdown starts only after the server accepts the request, so after
                        // a failure the button stays usable.
                        countdownTime();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                    }
                });
    }

    private void requestRegisterByEmail() {

        EmailModel model = new EmailModel();
        model.setEmail(binding.etEmail.getText().toString().trim());
        // The trimmed password is sent, which is the same value the length check tested.
        model.setPassword(binding.etPassword.getText().toString().trim());
        model.setVeriCode(binding.etVerifyCode.getText().toString().trim());
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");

        RequestNet.getApiUrl().requestRegisterByEmail(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show("注册成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                    }
                });
    }

    private void countdownTime() {
        // Disabling at once means a second tap cannot send another code while the timer is being
        // set up.
        binding.tvSendVerifyCode.setEnabled(false);
        // A previous timer is cancelled so that two timers do not both write to the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs 60000 ms with 1000 ms ticks; the label shows whole seconds left, so 59500 ms reads
        // as 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSendVerifyCode.setEnabled(false);
                long s = millisUntilFinished / 1000;
                // s is 0 only on a tick under one second from the end, and then the button is
                // restored in the same way as in onFinish.
                if (s == 0) {
                    binding.tvSendVerifyCode.setEnabled(true);
                    binding.tvSendVerifyCode.setText("发送验证码");
                    binding.tvSendVerifyCode.setTextColor(Color.parseColor("#5E78FF"));
                } else {
                    binding.tvSendVerifyCode.setTextColor(Color.parseColor("#999999"));
                    binding.tvSendVerifyCode.setText(s + "秒后重试");
                }
            }

            @Override
            public void onFinish() {
                binding.tvSendVerifyCode.setEnabled(true);
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#5E78FF"));
                binding.tvSendVerifyCode.setText("发送验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick or finish callback touches the views after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
