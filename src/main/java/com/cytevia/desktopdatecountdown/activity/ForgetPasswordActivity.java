/*
 * Resets an account password through email. The user sends a verification code to an address, then
 * submits the address, a 6-character code and a new password. The send button calls
 * requestSendVerifyCode, and only a successful response starts a 60-second CountDownTimer that
 * keeps the button disabled. The submit button validates every field locally before calling
 * requestModifyPassword, which closes the screen on success. Both requests go through
 * RxHelper.observableIO2Main with this activity. The countDownTimer field is shared by
 * countdownTime and onDestroy, so at most one timer runs and none outlives the activity.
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
import com.jaeger.library.StatusBarUtil;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityForgetPasswordBinding;
import com.cytevia.desktopdatecountdown.model.EmailModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public class ForgetPasswordActivity extends BaseActivity {

    private ActivityForgetPasswordBinding binding;

    /**
     * True means the password is masked. The icon and transformation set in onCreate must match
     * this starting value.
     */
    private boolean eyeClose = true;//默认关闭

    /**
     * Kept in a field so that starting a new countdown can cancel the previous one and onDestroy
     * can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        setCommonTitle(binding.commonTitle,"忘记密码");

        // The initial icon and masking match eyeClose being true.
        binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
        //关闭状态密码看不见
        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        binding.ivEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and the branch then applies the new state. Masked text
                // uses PasswordTransformationMethod and visible text uses
                // HideReturnsTransformationMethod.
                eyeClose = !eyeClose;
                if(eyeClose){
                    binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    binding.ivEye.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_open));
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor at the trimmed length after the switch. That is the end of the
                // text unless the text has leading or trailing spaces.
                binding.etPassword.setSelection(binding.etPassword.getText().toString().trim().length());
            }
        });

        binding.tvSendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the address format is checked before sending. Until a successful response
                // disables the button, it can be tapped again.
                if(!CommonUtils.isEmail(binding.etEmail.getText().toString().trim())){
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
                // The watcher removes itself before setText so that truncating does not fire
                // afterTextChanged again recursively. It is re-added at the end.
                binding.etVerifyCode.removeTextChangedListener(this);
                // Caps the code at 6 characters to match the code length sent in
                // requestSendVerifyCode. For example, pasting "1234567" has length 7, is cut to
                // "123456", and the cursor moves to its end.
                if(binding.etVerifyCode.getText().toString().trim().length()>6){
                    binding.etVerifyCode.setText(binding.etVerifyCode.getText().toString().substring(0,6));
                    binding.etVerifyCode.setSelection(binding.etVerifyCode.getText().toString().trim().length());
                }
                binding.etVerifyCode.addTextChangedListener(this);
            }
        });

        binding.tvModifyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: email present, email format, code present, code length
                // exactly 6, then password length. The first failure shows its toast and stops, so
                // no request is sent.
                if(TextUtils.isEmpty(binding.etEmail.getText().toString().trim())){
                    ToastUtils.show("请输入邮箱");
                    return;
                }
                if(!CommonUtils.isEmail(binding.etEmail.getText().toString().trim())){
                    ToastUtils.show("邮箱格式错误");
                    return;
                }
                if(TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())){
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if(binding.etVerifyCode.getText().toString().trim().length()!=6){
                    ToastUtils.show("验证码格式错误");
                    return;
                }
                // Uses the trimmed length, so 6 to 16 characters pass. For example, 5 or 17
                // characters are rejected and 16 is accepted.
                if(binding.etPassword.getText().toString().trim().length()<6 || binding.etPassword.getText().toString().trim().length()>16){
                    ToastUtils.show("密码格式不正确");
                    return;
                }
                requestModifyPassword();
            }
        });
    }

    /**
     * Sends the user id stored in shared preferences under SHARE_PREFERENCE_USER_ID together with
     * the trimmed email. The code length "6" agrees with the 6-character checks on the code field.
     */
    private void requestSendVerifyCode() {
        EmailModel emailModel = new EmailModel();
        emailModel.setUuid(SharePreferencesUtils.getInstance().
                getSP("SHARE_PREFERENCE_USER_ID"));
        emailModel.setEmail(binding.etEmail.getText().toString().trim());
        emailModel.setCodeLength("6");
        emailModel.setAppName("DCT");
        emailModel.setDeviceType("PHONE");
        emailModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestSendVerifyCode(emailModel).compose(RxHelper.observableIO2Main(ForgetPasswordActivity.this))
                .subscribe(new MyObserver<Object>(ForgetPasswordActivity.this, false) {
                    @Override
                    public void onSuccess(Object o) {
                        // The countdown starts only after a successful response. onFailure is
                        // empty, so the button stays enabled for another try.
                        countdownTime();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }

    private void requestModifyPassword() {
        EmailModel emailModel = new EmailModel();
        // The email is sent as the username. All three values are trimmed the same way they were
        // validated.
        emailModel.setUsername(binding.etEmail.getText().toString().trim());
        emailModel.setPassword(binding.etPassword.getText().toString().trim());
        emailModel.setVeriCode(binding.etVerifyCode.getText().toString().trim());
        emailModel.setAppName("DCT");
        emailModel.setDeviceType("PHONE");
        emailModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestModifyPassword(emailModel).compose(RxHelper.observableIO2Main(ForgetPasswordActivity.this))
                .subscribe(new MyObserver<Object>(ForgetPasswordActivity.this, false) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show("修改成功");
                        // After the success toast the screen closes. On failure nothing happens,
                        // so the form keeps its input.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }

    private void countdownTime() {
        // Disabled at once so that a second send cannot happen before the first tick arrives.
        binding.tvSendVerifyCode.setEnabled(false);
        // Cancels any earlier timer so that two timers never overwrite the button text in turn.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for 60000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时过程中回调
                binding.tvSendVerifyCode.setEnabled(false);
                // Integer division gives whole seconds. For example, 59,980 ms left shows
                // "59秒后重试". A tick with under 1000 ms left gives 0, which restores the button
                // before onFinish runs.
                long time = millisUntilFinished / 1000;
                if (time == 0) {
                    binding.tvSendVerifyCode.setEnabled(true);
                    binding.tvSendVerifyCode.setText("发送验证码");
                    binding.tvSendVerifyCode.setTextColor(Color.parseColor("#5E78FF"));
                    return;
                }
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#999999"));
                binding.tvSendVerifyCode.setText(time + "秒后重试");
            }

            @Override
            public void onFinish() {
                //计时完毕时触发
                binding.tvSendVerifyCode.setEnabled(true);
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#5E78FF"));
                binding.tvSendVerifyCode.setText("发送验证码");
            }

        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick or finish touches the destroyed
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
