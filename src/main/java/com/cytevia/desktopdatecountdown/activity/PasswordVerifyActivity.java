/*
 * Verifies the user by email before a new password can be set. A code is requested for the entered
 * address, the typed code is sent back for checking, and only a passed check opens
 * NewPasswordActivity and closes this screen. A successful send disables the send button for a
 * 60-second countdown held in countDownTimer. That timer is replaced on each new send and
 * cancelled in onDestroy.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.databinding.ActivityPasswordVerifyBinding;
import com.cytevia.desktopdatecountdown.model.EmailModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public class PasswordVerifyActivity extends BaseActivity {
    private ActivityPasswordVerifyBinding binding;
    /**
     * Holds at most one running countdown. It is cancelled before a new one is created and again
     * when the activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "密码设置验证");

        binding.tvSendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending checks only the email format, with no separate emptiness message as in
                // the verify handler.
                if (!CommonUtils.isEmail(binding.etEmail.getText().toString().trim())) {
                    ToastUtils.show("邮箱格式错误");
                    return;
                }
                requestSendVerifyCode();
            }
        });
        binding.tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: empty email, bad format, empty code, then a code
                // length other than exactly 6. The length matches the codeLength of "6" requested
                // in requestSendVerifyCode.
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
                if (binding.etVerifyCode.getText().toString().trim().length() != 6) {
                    ToastUtils.show("验证码格式错误");
                    return;
                }
                requestVerifyVerifyCode();
            }
        });
    }

    /**
     * Sends the same uuid and email that the code was requested for, plus the typed code. The
     * failure handler is empty, so a rejected code leaves the user on this screen.
     */
    private void requestVerifyVerifyCode() {
        EmailModel emailModel = new EmailModel();
        emailModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        emailModel.setCode(binding.etVerifyCode.getText().toString().trim());
        emailModel.setEmail(binding.etEmail.getText().toString().trim());
        emailModel.setAppName("DCT");
        emailModel.setDeviceType("PHONE");
        emailModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl()
                .requestVerifyVerifyCode(emailModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, Boolean.valueOf(false)) {
                    @Override
                    public void onSuccess(Object data) {
                        // Finishing right after the navigation call takes this screen out of the
                        // way once the code has been accepted.
                        goAct(NewPasswordActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {

                    }
                });
    }

    private void requestSendVerifyCode() {
        EmailModel emailModel = new EmailModel();
        emailModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        emailModel.setEmail(binding.etEmail.getText().toString().trim());
        // Sent as a string, and kept equal to the 6-character check in the verify handler.
        emailModel.setCodeLength("6");
        emailModel.setAppName("DCT");
        emailModel.setDeviceType("PHONE");
        emailModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl()
                .requestSendVerifyCode(emailModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, Boolean.valueOf(false)) {
                    @Override
                    public void onSuccess(Object data) {
                        // The countdown starts only on a successful send, so after a failed send
                        // the button stays enabled.
                        countdownTime();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {

                    }
                });
    }

    private void countdownTime() {
        // The button is disabled at once, before the first tick arrives.
        binding.tvSendVerifyCode.setEnabled(false);
        // Cancelling the old timer stops two timers from writing to the same button when sends
        // happen back to back.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds from integer
        // division, so a tick at 42500 ms shows 42. A last tick under 1000 ms gives count 0, which
        // restores the button early, and onFinish then sets the same state again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSendVerifyCode.setEnabled(false);
                long count = millisUntilFinished / 1000;
                if (count == 0) {
                    binding.tvSendVerifyCode.setEnabled(true);
                    binding.tvSendVerifyCode.setText("发送验证码");
                    binding.tvSendVerifyCode.setTextColor(Color.parseColor("#5E78FF"));
                } else {
                    binding.tvSendVerifyCode.setTextColor(Color.parseColor("#999999"));
                    binding.tvSendVerifyCode.setText(count + "秒后重试");
                }
            }

            @Override
            public void onFinish() {//计时完毕时触发
                binding.tvSendVerifyCode.setEnabled(true);
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#5E78FF"));
                binding.tvSendVerifyCode.setText("发送验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick or finish callback touches the binding's views after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
