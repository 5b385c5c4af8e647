/*
 * Lets the signed-in user bind an email address by requesting a six-digit code and then submitting
 * it. The send button checks only the email format before calling the send-code API. A successful
 * send starts a 60-second timer that keeps the button disabled. The bind button checks email and
 * code locally and then calls the bind API; success closes the screen. Both requests read the
 * stored user id from shared preferences. The activity cancels the running timer when it is
 * destroyed, so no tick updates the views afterwards.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.databinding.ActivityBindEmailBinding;
import com.cytevia.desktopdatecountdown.model.EmailModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public class BindEmailActivity extends BaseActivity {

    private ActivityBindEmailBinding binding;
    /**
     * Holds at most one running timer, so countdownTime can cancel the old one and onDestroy can
     * stop the current one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightModel(this);
        setCommonTitle(binding.commonTitle, "绑定邮箱");

        binding.tvSendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the format is checked here; an empty field also fails the format check and
                // gets the same message.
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
            public void afterTextChanged(Editable editable) {
                // setText below fires this watcher again, so it is detached first to stop the
                // watcher re-entering itself and re-attached at the end.
                binding.etVerifyCode.removeTextChangedListener(this);
                int length = binding.etVerifyCode.getText().toString().trim().length();
                // Caps the code at six characters; pasting "1234567" leaves "123456" with the
                // cursor after the last digit.
                if (length > 6) {
                    binding.etVerifyCode.setText(binding.etVerifyCode.getText().toString().substring(0, 6));
                    binding.etVerifyCode.setSelection(binding.etVerifyCode.getText().toString().trim().length());
                }
                binding.etVerifyCode.addTextChangedListener(this);
            }
        });

        binding.tvBindEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order (empty email, email format, empty code, code length),
                // and the first failure shows its message and stops before any request.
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

                // Must match the code length of "6" that requestSendVerifyCode asks the server
                // for.
                if (binding.etVerifyCode.getText().toString().trim().length() != 6) {
                    ToastUtils.show("验证码格式错误");
                    return;
                }

                requestLoginByEmail();
            }
        });
    }

    //获取验证码
    private void requestSendVerifyCode() {
        EmailModel emailModel = new EmailModel();
        // The server identifies the account by this stored id; the same fields are sent again when
        // binding.
        emailModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        emailModel.setEmail(binding.etEmail.getText().toString().trim());
        emailModel.setCodeLength("6");
        emailModel.setAppName("DCT");
        emailModel.setDeviceType("PHONE");
        emailModel.setDeviceModel("ANDROID");

        RequestNet.getApiUrl()
                .requestSendVerifyCode(emailModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // The countdown starts only after the server accepts the send; a failed
                        // send leaves the button enabled for another try.
                        countdownTime();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> result) {

                    }
                });
    }

    //绑定邮箱
    private void requestLoginByEmail() {
        EmailModel emailModel = new EmailModel();
        emailModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        emailModel.setEmail(binding.etEmail.getText().toString().trim());
        emailModel.setVeriCode(binding.etVerifyCode.getText().toString().trim());
        emailModel.setAppName("DCT");
        emailModel.setDeviceType("PHONE");
        emailModel.setDeviceModel("ANDROID");

        RequestNet.getApiUrl()
                .requestBindEmail(emailModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.show("绑定成功");
                        // Closes the screen only after the server confirms the binding; on failure
                        // the user stays here and can retry.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> result) {

                    }
                });
    }

    //倒计时
    private void countdownTime() {
        // Disabled at once, before the first tick, so a quick second tap cannot send again.
        binding.tvSendVerifyCode.setEnabled(false);
        // Cancels any earlier timer so that two timers cannot write to the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Runs for 60 seconds with a tick each second; e.g. a tick at 59,800 ms shows 59 seconds
        // until retry.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSendVerifyCode.setEnabled(false);
                long second = millisUntilFinished / 1000;
                // Integer division gives 0 when a tick arrives with under 1000 ms left, so the
                // button is restored on that tick without waiting for onFinish.
                if (second == 0) { //计时到0时直接恢复按钮状态
                    binding.tvSendVerifyCode.setEnabled(true);
                    binding.tvSendVerifyCode.setText("发送验证码");
                    binding.tvSendVerifyCode.setTextColor(Color.parseColor("#5E78FF"));
                } else {
                    binding.tvSendVerifyCode.setTextColor(Color.parseColor("#999999"));
                    binding.tvSendVerifyCode.setText(second + "秒后重试");
                }
            }

            @Override
            public void onFinish() {
                // Restores the same enabled state, colour and label as the zero-second branch,
                // whichever of the two runs first.
                binding.tvSendVerifyCode.setEnabled(true);
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#5E78FF"));
                binding.tvSendVerifyCode.setText("发送验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise touch the binding's views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
