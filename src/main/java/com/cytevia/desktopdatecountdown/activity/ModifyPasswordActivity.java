/*
 * Changes the app-lock password from twelve boxes in three rows of four: current, new, and new
 * again. A text watcher on each box moves focus forward, so the three rows fill as one chain. Save
 * joins each row into a string, checks the lengths and that both new rows match, and only then
 * calls the server. The new password is stored by a second call, made only when the first call
 * succeeds, and the screen closes only when that second call succeeds. Both calls build their
 * request body with passwordModel.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.databinding.ActivityModifyPasswordBinding;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

/**
 * Changes the app-lock password: the current four digits (et*Origin), the new four (et*) and the
 * new four again (et*Again). The current password is checked by the server (verifyPassword)
 * before the new one is set (setPassword). The forgot link leads to the e-mail check.
 */
public class ModifyPasswordActivity extends BaseActivity {
    /**
     * Set in onCreate and read again by the save handler and by the network callbacks that run
     * later.
     */
    private ActivityModifyPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        binding.tvCommonTitle.setText("修改密码");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvForgetPassword.setOnClickListener(v -> goAct(PasswordVerifyActivity.class));

        // Focus chain through the twelve boxes: one character moves on to the next box.
        EditText[] boxes = {binding.etOneOrigin, binding.etTwoOrigin, binding.etThreeOrigin, binding.etFourOrigin,
                binding.etOne, binding.etTwo, binding.etThree, binding.etFour,
                binding.etOneAgain, binding.etTwoAgain, binding.etThreeAgain, binding.etFourAgain};
        // Stops one short of the end: the last box of the repeat row has no next box, so it gets
        // no watcher.
        for (int i = 0; i < boxes.length - 1; i++) {
            EditText box = boxes[i];
            EditText next = boxes[i + 1];
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Checks the box's whole text, not the change. E.g. going from empty to "7"
                    // gives length 1 and moves focus on, while clearing the box (length 0) leaves
                    // focus where it is.
                    if (box.getText().toString().length() == 1) {
                        next.setSelection(0);
                        next.requestFocus();
                    }
                }
            });
        }

        binding.tvSave.setOnClickListener(v -> {
            String origin = join(binding.etOneOrigin, binding.etTwoOrigin, binding.etThreeOrigin, binding.etFourOrigin);
            String password = join(binding.etOne, binding.etTwo, binding.etThree, binding.etFour);
            String again = join(binding.etOneAgain, binding.etTwoAgain, binding.etThreeAgain, binding.etFourAgain);
            // The repeat row is not length-checked here. The equals test below covers it, because
            // a repeat of another length cannot equal a four-character password.
            if (origin.length() != 4 || password.length() != 4) {
                ToastUtils.show("请输入4位密码");
                return;
            }
            if (!password.equals(again)) {
                ToastUtils.show("两次密码输入不一致");
                // Only the two new rows are cleared, so the current password stays entered, and
                // clear puts focus back on the first new box.
                clear(binding.etOne, binding.etTwo, binding.etThree, binding.etFour,
                        binding.etOneAgain, binding.etTwoAgain, binding.etThreeAgain, binding.etFourAgain);
                return;
            }
            requestCheckPassword(origin, password);
        });
    }

    /**
     * Each box is trimmed before joining, so a box holding only spaces adds nothing and the row
     * comes out shorter than 4, which the save check rejects.
     */
    private String join(EditText... boxes) {
        StringBuilder builder = new StringBuilder();
        for (EditText box : boxes) {
            builder.append(box.getText().toString().trim());
        }
        return builder.toString();
    }

    private void clear(EditText... boxes) {
        for (EditText box : boxes) {
            box.setText("");
        }
        // Needs at least one box. Every call here passes four or eight.
        boxes[0].requestFocus();
    }

    /**
     * The uuid comes from the stored user id. Type 2 and the fixed app and device fields are the
     * same for the check call and the update call.
     */
    private UserModel passwordModel(String password) {
        UserModel userModel = new UserModel();
        userModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        userModel.setPassword(password);
        userModel.setType(2);
        userModel.setAppName("DCT");
        userModel.setDeviceType("PHONE");
        userModel.setDeviceModel("ANDROID");
        return userModel;
    }

    private void requestCheckPassword(String origin, String password) {
        RequestNet.getApiUrl()
                .requestCheckPassword(passwordModel(origin))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // The new password goes out only after the server accepts the current one.
                        requestUpdatePassword(password);
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                        // A rejected current password clears just its own row, so the new rows
                        // stay filled for another try.
                        clear(binding.etOneOrigin, binding.etTwoOrigin, binding.etThreeOrigin, binding.etFourOrigin);
                    }
                });
    }

    private void requestUpdatePassword(String password) {
        RequestNet.getApiUrl()
                .requestUpdatePassword(passwordModel(password))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, false) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show("密码修改成功");
                        // Reached only when the update succeeds. A failed update leaves every box
                        // as entered, and the screen stays open.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                    }
                });
    }
}
