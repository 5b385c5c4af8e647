/*
 * Unlocks the app with a 4-digit password checked by the server through a numeric keypad and four
 * indicator dots. Each digit button appends to list and calls updateUI. updateUI fills one dot per
 * entered digit and calls requestCheckPassword when the fourth digit arrives. That method joins
 * the digits into a string and clears list before the request. On success it opens the main screen
 * and finishes, and on failure it empties the dots so entry can start again. The forgot-password
 * link opens PasswordVerifyActivity instead.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityLockBinding;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LockActivity extends BaseActivity {

    private ActivityLockBinding binding;

    /**
     * Holds the digits entered so far, in tap order, with a size from 0 to 4. requestCheckPassword
     * empties it as soon as it reaches 4, so it never stays full.
     */
    private List<Integer> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLockBinding.inflate(getLayoutInflater());
        // The translucent status bar is set on the activity before the content view is attached.
        StatusBarUtil.setTranslucent(LockActivity.this);
        setContentView(binding.getRoot());

        // Created before initView so that every digit listener finds a non-null list.
        list = new ArrayList<>();

        initView();
    }

    private void initView() {

        binding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(PasswordVerifyActivity.class);
            }
        });

        // The ten listeners are the same except for the digit. The size < 4 guard drops extra
        // presses, but updateUI still runs after every press.
        binding.tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(1);
                }
                updateUI();
            }
        });

        binding.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(2);
                }
                updateUI();
            }
        });

        binding.tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(3);
                }
                updateUI();
            }
        });

        binding.tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(4);
                }
                updateUI();
            }
        });

        binding.tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(5);
                }
                updateUI();
            }
        });

        binding.tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(6);
                }
                updateUI();
            }
        });

        binding.tvSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(7);
                }
                updateUI();
            }
        });

        binding.tvEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(8);
                }
                updateUI();
            }
        });

        binding.tvNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(9);
                }
                updateUI();
            }
        });

        binding.tvZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()<4){
                    list.add(0);
                }
                updateUI();
            }
        });
    }

    private void updateUI() {
        // All four dots are reset to hollow first, then the first N are filled. This also redraws
        // correctly when the list shrinks back to 0.
        binding.tvPointOne.setBackgroundResource(R.drawable.shape_oval_hollow_white);
        binding.tvPointTwo.setBackgroundResource(R.drawable.shape_oval_hollow_white);
        binding.tvPointThree.setBackgroundResource(R.drawable.shape_oval_hollow_white);
        binding.tvPointFour.setBackgroundResource(R.drawable.shape_oval_hollow_white);

        if(list.size()==1){
            binding.tvPointOne.setBackgroundResource(R.drawable.shape_oval_white);
        }
        if(list.size()==2){
            binding.tvPointOne.setBackgroundResource(R.drawable.shape_oval_white);
            binding.tvPointTwo.setBackgroundResource(R.drawable.shape_oval_white);
        }
        if(list.size()==3){
            binding.tvPointOne.setBackgroundResource(R.drawable.shape_oval_white);
            binding.tvPointTwo.setBackgroundResource(R.drawable.shape_oval_white);
            binding.tvPointThree.setBackgroundResource(R.drawable.shape_oval_white);
        }
        if(list.size()==4){
            binding.tvPointOne.setBackgroundResource(R.drawable.shape_oval_white);
            binding.tvPointTwo.setBackgroundResource(R.drawable.shape_oval_white);
            binding.tvPointThree.setBackgroundResource(R.drawable.shape_oval_white);
            binding.tvPointFour.setBackgroundResource(R.drawable.shape_oval_white);
        }

        // Drawing happens before this check, so all four dots appear filled at the moment the
        // password is sent.
        if(list.size()==4){
            requestCheckPassword();
        }
    }

    private void requestCheckPassword() {
        UserModel userModel = new UserModel();
        userModel.setUuid(SharePreferencesUtils.getInstance().
                getSP("SHARE_PREFERENCE_USER_ID"));
        // Digits are joined as text in tap order, so 1, 9, 0, 4 becomes "1904". A leading 0 is
        // kept because no numeric conversion happens.
        userModel.setPassword(list.get(0).toString() + list.get(1).toString() + list.get(2).toString()
                + list.get(3).toString());
        userModel.setAppName("DCT");
        userModel.setDeviceType("PHONE");
        userModel.setDeviceModel("ANDROID");
        userModel.setType(2);
        // Cleared before the asynchronous call. Taps made while the request is pending start a new
        // entry, and updateUI redraws the dots for it.
        list.clear();
        RequestNet.getApiUrl().requestCheckPassword(userModel).compose(RxHelper.observableIO2Main(LockActivity.this))
                .subscribe(new MyObserver<Object>(LockActivity.this,false) {
                    @Override
                    public void onSuccess(Object o) {
                        // On success the main screen opens and this lock screen finishes, so
                        // pressing back does not return to it.
                        CommonUtils.goMainActivity();
                        LockActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {
                        // On failure only the dots are reset because list is already empty. The
                        // reset is needed because updateUI left all four dots filled.
                        binding.tvPointOne.setBackgroundResource(R.drawable.shape_oval_hollow_white);
                        binding.tvPointTwo.setBackgroundResource(R.drawable.shape_oval_hollow_white);
                        binding.tvPointThree.setBackgroundResource(R.drawable.shape_oval_hollow_white);
                        binding.tvPointFour.setBackgroundResource(R.drawable.shape_oval_hollow_white);
                    }
                });
    }
}
