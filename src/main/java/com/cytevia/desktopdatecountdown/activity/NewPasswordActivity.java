/*
 * Collects a four-character code twice, once in a row of four single-character fields and again in
 * a second row of four, then sends the joined first row to the server. The save handler checks
 * that the first row is filled and that each second-row field equals its first-row partner. Focus
 * moves forward one field each time a field holds exactly one character, runs through both rows
 * and hides the keyboard after the last field. A successful update starts a second request that
 * sets the app-password switch, and only that request's success closes the screen. A mismatch or a
 * failed update clears all eight fields and puts focus back on the first.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.databinding.ActivityNewPasswordBinding;
import com.cytevia.desktopdatecountdown.model.PasswordModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public class NewPasswordActivity extends BaseActivity {
    /**
     * Assigned in onCreate before initView and the save listener run, since both read views
     * through it.
     */
    private ActivityNewPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation has to come before initView, because every step there goes through binding.
        binding = ActivityNewPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        // Sizes the eight fields and attaches the focus-chaining watchers before the user can
        // type.
        initView();
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first row is tested for emptiness. An empty second-row field is caught
                // by the equality checks below, because a trimmed empty string never equals a
                // non-empty first-row value. For example, etOne "5" with etOneAgain "" gives the
                // mismatch toast and a reset.
                if (binding.etOne.getText().toString().trim().isEmpty()
                        || binding.etTwo.getText().toString().trim().isEmpty()
                        || binding.etThree.getText().toString().trim().isEmpty()
                        || binding.etFour.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入完整密码");
                    return;
                }
                // Both sides are trimmed before comparing, so " 5" equals "5". A mismatch in any
                // one position clears both full rows through resetUI, not just the wrong pair.
                if (!binding.etOne.getText().toString().trim().equals(binding.etOneAgain.getText().toString().trim())) {
                    ToastUtils.show("两次密码输入不一致");
                    resetUI();
                    return;
                }
                if (!binding.etTwo.getText().toString().trim().equals(binding.etTwoAgain.getText().toString().trim())) {
                    ToastUtils.show("两次密码输入不一致");
                    resetUI();
                    return;
                }
                if (!binding.etThree.getText().toString().trim().equals(binding.etThreeAgain.getText().toString().trim())) {
                    ToastUtils.show("两次密码输入不一致");
                    resetUI();
                    return;
                }
                if (!binding.etFour.getText().toString().trim().equals(binding.etFourAgain.getText().toString().trim())) {
                    ToastUtils.show("两次密码输入不一致");
                    resetUI();
                    return;
                }

                // Reached only when all four pairs match, so the second row needs no further use.
                requestUpdatePassword();
            }
        });
    }

    /**
     * Builds the request from the first row only. The password is the four trimmed values joined
     * in order, so "1","2","3","4" becomes "1234". The user id comes from shared preferences under
     * the same key that requestPasswordSwitch uses.
     */
    private void requestUpdatePassword() {
        UserModel userModel = new UserModel();
        userModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        userModel.setPassword(binding.etOne.getText().toString().trim()
                + binding.etTwo.getText().toString().trim()
                + binding.etThree.getText().toString().trim()
                + binding.etFour.getText().toString().trim());
        // The same type value, 2, is also set on the switch request below.
        userModel.setType(2);
        userModel.setAppName("DCT");
        userModel.setDeviceType("PHONE");
        userModel.setDeviceModel("ANDROID");
        // The switch request is started only from onSuccess, so it never runs unless this update
        // call succeeded.
        RequestNet.getApiUrl()
                .requestUpdatePassword(userModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, Boolean.valueOf(false)) {
                    @Override
                    public void onSuccess(Object data) {
                        requestPasswordSwitch();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {
                        // Does the same clearing as resetUI but shows no mismatch toast of its
                        // own.
                        binding.etOne.setText("");
                        binding.etTwo.setText("");
                        binding.etThree.setText("");
                        binding.etFour.setText("");
                        binding.etOneAgain.setText("");
                        binding.etTwoAgain.setText("");
                        binding.etThreeAgain.setText("");
                        binding.etFourAgain.setText("");

                        // Selection 0 is valid on the now-empty text, and focus returns to the
                        // first field for a fresh attempt.
                        binding.etOne.setSelection(0);
                        binding.etOne.requestFocus();
                    }
                });
    }

    /**
     * Sends isOpenAppPwd "1" with the same uuid, app and device fields as the update. Success
     * shows a toast and finishes the screen. The failure handler is empty, so on failure the
     * screen stays open with the fields still filled, even though the update call before it has
     * already succeeded.
     */
    private void requestPasswordSwitch() {
        PasswordModel passwordModel = new PasswordModel();
        passwordModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        passwordModel.setIsOpenAppPwd("1");
        passwordModel.setType(2);
        passwordModel.setAppName("DCT");
        passwordModel.setDeviceType("PHONE");
        passwordModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl()
                .requestPasswordSwitch(passwordModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(this, Boolean.valueOf(false)) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show("密码设置成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> response) {

                    }
                });
    }

    /**
     * Wires the back button and gives every entry field the same square size.
     */
    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Width is taken from the application's resources rather than the activity's.
        int itemWidth = MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        // Each field's side is (screen width − 100dp in px) / 4. For example, with a 1080 px
        // screen and 100dp converting to 300 px, the side is (1080 − 300) / 4 = 195 px. Integer
        // division drops any remainder.
        final int itemSize = (itemWidth - CommonUtils.dpToPx(this, 100.0F)) / 4;
        // The layout params are changed in place, so requestLayout is needed for the new size to
        // take effect.
        binding.etOne.getLayoutParams().width = itemSize;
        binding.etOne.getLayoutParams().height = itemSize;
        binding.etOne.requestLayout();

        binding.etTwo.getLayoutParams().width = itemSize;
        binding.etTwo.getLayoutParams().height = itemSize;
        binding.etTwo.requestLayout();

        binding.etThree.getLayoutParams().width = itemSize;
        binding.etThree.getLayoutParams().height = itemSize;
        binding.etThree.requestLayout();

        binding.etFour.getLayoutParams().width = itemSize;
        binding.etFour.getLayoutParams().height = itemSize;
        binding.etFour.requestLayout();

        // Each watcher advances focus only when its field holds exactly one character. Clearing a
        // field (length 0), including the setText("") calls in resetUI, never moves focus back,
        // and a length other than 1 does not advance.
        binding.etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etOne.getText().toString().length() == 1) {
                    binding.etTwo.setSelection(0);
                    binding.etTwo.requestFocus();
                }
            }
        });
        binding.etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etTwo.getText().toString().length() == 1) {
                    binding.etThree.setSelection(0);
                    binding.etThree.requestFocus();
                }
            }
        });
        binding.etThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (binding.etThree.getText().toString().length() == 1) {
                    binding.etFour.setSelection(0);
                    binding.etFour.requestFocus();
                }
            }
        });
        binding.etFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last field of the first row hands focus to the first field of the
                // confirmation row.
                if (binding.etFour.getText().toString().length() == 1) {
                    binding.etOneAgain.setSelection(0);
                    binding.etOneAgain.requestFocus();

                }
            }
        });

        // The confirmation row uses the same itemSize, so both rows line up.
        binding.etOneAgain.getLayoutParams().width = itemSize;
        binding.etOneAgain.getLayoutParams().height = itemSize;
        binding.etOneAgain.requestLayout();

        binding.etTwoAgain.getLayoutParams().width = itemSize;
        binding.etTwoAgain.getLayoutParams().height = itemSize;
        binding.etTwoAgain.requestLayout();

        binding.etThreeAgain.getLayoutParams().width = itemSize;
        binding.etThreeAgain.getLayoutParams().height = itemSize;
        binding.etThreeAgain.requestLayout();

        binding.etFourAgain.getLayoutParams().width = itemSize;
        binding.etFourAgain.getLayoutParams().height = itemSize;
        binding.etFourAgain.requestLayout();

        // Same forward chaining as the first row, now within the confirmation row.
        binding.etOneAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etOneAgain.getText().toString().length() == 1) {
                    binding.etTwoAgain.setSelection(0);
                    binding.etTwoAgain.requestFocus();
                }
            }
        });
        binding.etTwoAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etTwoAgain.getText().toString().length() == 1) {
                    binding.etThreeAgain.setSelection(0);
                    binding.etThreeAgain.requestFocus();
                }
            }
        });
        binding.etThreeAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etThreeAgain.getText().toString().length() == 1) {
                    binding.etFourAgain.setSelection(0);
                    binding.etFourAgain.requestFocus();

                }
            }
        });
        binding.etFourAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The final field has no next field, so the keyboard is hidden instead of focus
                // moving on.
                if (binding.etFourAgain.getText().toString().length() == 1) {
                    CommonUtils.hideKeyboard(NewPasswordActivity.this);
                }
            }
        });
    }

    /**
     * The setText("") calls fire the watchers, but with length 0 none of them moves focus. Focus
     * is set last, so it lands on the first field after all the clearing is done.
     */
    private void resetUI() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
        binding.etFour.setText("");
        binding.etOneAgain.setText("");
        binding.etTwoAgain.setText("");
        binding.etThreeAgain.setText("");
        binding.etFourAgain.setText("");
        binding.etOne.setSelection(0);
        binding.etOne.requestFocus();
    }
}
