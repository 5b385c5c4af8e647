package com.cytevia.desktopdatecountdown.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.AboutActivity;
import com.cytevia.desktopdatecountdown.activity.CalculatorActivity;
import com.cytevia.desktopdatecountdown.activity.FeedbackActivity;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;
import com.cytevia.desktopdatecountdown.activity.MessageListActivity;
import com.cytevia.desktopdatecountdown.activity.RecycleBinActivity;
import com.cytevia.desktopdatecountdown.activity.SettingPasswordActivity;
import com.cytevia.desktopdatecountdown.activity.ShareActivity;
import com.cytevia.desktopdatecountdown.activity.SupportUsActivity;
import com.cytevia.desktopdatecountdown.activity.ThemeActivity;
import com.cytevia.desktopdatecountdown.activity.UseTutorialActivity;
import com.cytevia.desktopdatecountdown.activity.UserInfoActivity;
import com.cytevia.desktopdatecountdown.activity.VipActivity;
import com.cytevia.desktopdatecountdown.activity.WebViewActivity;
import com.cytevia.desktopdatecountdown.databinding.FragmentMineBinding;
import com.cytevia.desktopdatecountdown.model.MessageModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.AppUtils;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.List;

/**
 * Profile tab. Each visit refreshes the unread count and account info from the server. Most
 * entries send the user to login when no user id is stored.
 */
public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Runs every time the tab comes back, so a login or purchase made elsewhere shows up without
     * rebuilding the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When getNetWorkState() returns -1 nothing here runs, and every view keeps what it last
        // showed, including the logged-in or logged-out labels.
        if (CommonUtils.getNetWorkState() != -1) {
            if (isLogined()) {
                // Both requests finish later, so the visibility changes below take effect first
                // and the responses then adjust them.
                requestMessageUnreadNum();
                requestUserInfo();
                binding.tvNoLoginTips.setVisibility(View.GONE);
                binding.tvVipStatus.setVisibility(View.VISIBLE);
            } else {
                binding.tvNickName.setText("您未登录");
                binding.tvNoLoginTips.setVisibility(View.VISIBLE);
                binding.tvVipStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the unread message count for the stored user id and shows it as a badge.
     */
    private void requestMessageUnreadNum() {
        MessageModel messageModel = new MessageModel();
        messageModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        messageModel.setAppName("DCT");
        messageModel.setDeviceType("PHONE");
        messageModel.setDeviceModel("ANDROID");

        RequestNet.getApiUrl()
                .requestMessageUnreadNum(messageModel)
                .compose(RxHelper.observableIO2Main(getContext()))//compose的作用：把省略的代码提取出来
                .subscribe(new MyObserver<MessageModel>(getContext(), false) {
                    @Override
                    public void onSuccess(MessageModel messageModel) {
                        binding.tvUnreadCount.setText(String.valueOf(messageModel.getMessageNum()));
                        // A count of 0 hides the badge with INVISIBLE rather than GONE, so it
                        // keeps its space and the layout does not shift.
                        if (messageModel.getMessageNum() == 0) {
                            binding.tvUnreadCount.setVisibility(View.INVISIBLE);
                        } else {
                            binding.tvUnreadCount.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<MessageModel> hmResultJson) {

                    }
                });
    }

    /**
     * Fetches the account and redraws the name, avatar and VIP rows from regType and type.
     */
    private void requestUserInfo() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");

        RequestNet.getApiUrl()
                .requestUserInfo(paramBaseModel)
                .compose(RxHelper.observableIO2Main(getContext()))//compose的作用：把省略的代码提取出来
                .subscribe(new MyObserver<UserModel>(getContext(), false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        // Runs on every successful response, before any branching and whatever
                        // regType or type holds.
                        CommonUtils.setBaseData(userModel);
                        // Each regType reads its own name field. regType 2 loads no avatar, so the
                        // image view keeps whatever it already shows. A value outside 1 to 3
                        // leaves both name and avatar unchanged.
                        if (userModel.getRegType() == 1) {
                            binding.tvNickName.setText(userModel.getNickname());
                            Glide.with(MyApplication.getInstance())
                                    .load(userModel.getAvatar())
                                    .error(R.mipmap.icon_default_avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                        }
                        if (userModel.getRegType() == 2) {
                            binding.tvNickName.setText(userModel.getUsername());
                        }
                        if (userModel.getRegType() == 3) {
                            binding.tvNickName.setText(userModel.getQqNickname());
                            Glide.with(MyApplication.getInstance())
                                    .load(userModel.getQqAvatar())
                                    .error(R.mipmap.icon_default_avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                        }

                        // The type checks are separate ifs, not an else chain. A type other than
                        // 1, 2 or 3 changes none of the three rows, the sign or the status text.
                        if (userModel.getType() == 1) {
                            binding.llToBeVip.setVisibility(View.GONE);
                            binding.llVipYear.setVisibility(View.VISIBLE);
                            binding.llVipForever.setVisibility(View.GONE);
                            binding.tvVipTime.setText("有效期：" + userModel.getVipExpireTimeStr());
                            binding.ivVipSign.setVisibility(View.VISIBLE);
                            binding.tvVipStatus.setText("尊贵的年度VIP,您好！");
                            // Eight hex digits are read as AARRGGBB. Alpha b3 is 179 of 255, about
                            // 70 percent opaque.
                            binding.tvVipStatus.setTextColor(Color.parseColor("#b39c682e"));
                        }
                        if (userModel.getType() == 2) {
                            binding.llToBeVip.setVisibility(View.VISIBLE);
                            binding.llVipYear.setVisibility(View.GONE);
                            binding.llVipForever.setVisibility(View.GONE);
                            binding.ivVipSign.setVisibility(View.GONE);
                            binding.tvVipStatus.setText("普通用户");
                            binding.tvVipStatus.setTextColor(Color.parseColor("#999999"));
                            binding.ivVipCap.setVisibility(View.GONE);
                        } else {
                            binding.ivVipCap.setVisibility(View.VISIBLE);
                        }
                        if (userModel.getType() == 3) {
                            binding.llToBeVip.setVisibility(View.GONE);
                            binding.llVipYear.setVisibility(View.GONE);
                            binding.llVipForever.setVisibility(View.VISIBLE);
                            binding.ivVipSign.setVisibility(View.VISIBLE);
                            binding.tvVipStatus.setText("尊贵的终身VIP,您好！");
                            binding.tvVipStatus.setTextColor(Color.parseColor("#b39c682e"));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> hmResultJson) {
                    }
                });
    }

    private void initView() {
        binding.flMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(MessageListActivity.class);
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(ShareActivity.class);
            }
        });
        // Avatar and nickname use the same gate. An empty stored user id leads to LoginActivity;
        // otherwise UserInfoActivity opens.
        binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                } else {
                    goAct(UserInfoActivity.class);
                }
            }
        });
        binding.tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                } else {
                    goAct(UserInfoActivity.class);
                }
            }
        });
        binding.tvNoLoginTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(LoginActivity.class);
            }
        });
        binding.llVideoIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(UseTutorialActivity.class);
            }
        });
        binding.llTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(ThemeActivity.class);
            }
        });
        // The lock entry needs isLogined(). A stored VIP type of 2 shows the offer popup instead
        // of SettingPasswordActivity; any other value opens SettingPasswordActivity directly.
        binding.llLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogined()) {
                    goAct(LoginActivity.class);
                    return;
                }
                if (SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_VIP_TYPE") == 2) {
                    requestProducts();
                } else {
                    goAct(SettingPasswordActivity.class);
                }
            }
        });
        binding.llCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(CalculatorActivity.class);
            }
        });
        binding.llToBeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(VipActivity.class);
            }
        });
        binding.llVipYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(VipActivity.class);
            }
        });
        binding.llVipForever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(VipActivity.class);
            }
        });
        // Recycle bin and support test the stored user id for emptiness, not isLogined(), to
        // decide on login.
        binding.llRecycleBin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                } else {
                    goAct(RecycleBinActivity.class);
                }
            }
        });
        binding.llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(FeedbackActivity.class);
            }
        });
        binding.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.goToMarket(getContext());
            }
        });
        binding.llSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                } else {
                    goAct(SupportUsActivity.class);
                }
            }
        });
        binding.llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAct(AboutActivity.class);
            }
        });
    }

    /**
     * Loads the member packages for the offer popup. It asks for page 0 with limit and size of
     * 100, so at most one page of products is used.
     */
    private void requestProducts() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        paramBaseModel.setPage(0);
        paramBaseModel.setLimit(100);
        paramBaseModel.setSize(100);
        paramBaseModel.setCategoryCode("dct_member_package");

        RequestNet.getApiUrl()
                .requestProducts(paramBaseModel)
                .compose(RxHelper.observableIO2Main(getContext()))//compose的作用：把省略的代码提取出来
                .subscribe(new MyObserver<List<ProductModel>>(getContext(), false) {
                    @Override
                    public void onSuccess(List<ProductModel> productModels) {
                        if (productModels == null) return;
                        // Outside taps do not dismiss the popup. It closes only through its close
                        // icon or one of the two package rows.
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(false)
                                .asCustom(new VipTipsCenterPopup(getContext(), productModels))
                                .show();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ProductModel>> hmResultJson) {
                    }
                });
    }

    /**
     * A non-static inner class, so its click handlers can call the fragment's goAct.
     */
    class VipTipsCenterPopup extends CenterPopupView {

        private final List<ProductModel> list;

        public VipTipsCenterPopup(Context context, List<ProductModel> list) {
            super(context);
            this.list = list;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_vip_tips;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
            TextView tvLeftDiscountPrice = findViewById(R.id.tv_left_discount_price);
            TextView tvLeftPrice = findViewById(R.id.tv_left_price);
            // Strike-through is added to the paint's existing flags, on the original price.
            tvLeftPrice.getPaint().setFlags(tvLeftPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvRightDiscountPrice = findViewById(R.id.tv_right_discount_price);
            // Later entries with the same type overwrite earlier ones. If there is no FOREVER or
            // YEAR entry, that text keeps the layout's default.
            for (int i = 0; i < list.size(); i++) {
                // Each product type must be non-null, since equals is called on it.
                if (list.get(i).getType().equals("FOREVER")) {
                    tvLeftDiscountPrice.setText("终身VIP ¥" + list.get(i).getDiscountPrice());
                    tvLeftPrice.setText(list.get(i).getPrice());
                }
                if (list.get(i).getType().equals("YEAR")) {
                    tvRightDiscountPrice.setText(" 年度VIP ¥" + list.get(i).getDiscountPrice());
                }
            }
            findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAct(VipActivity.class);
                    VipTipsCenterPopup.this.dismiss();
                }
            });
            findViewById(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAct(VipActivity.class);
                    VipTipsCenterPopup.this.dismiss();
                }
            });
            // The agreement link opens the web page without dismissing the popup, so the popup
            // stays open.
            findViewById(R.id.tv_vip_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "VIP会员服务协议");
                    bundle.putString("WEB_VIEW_URL", "https://uat.appvendor.example/api/static/html/vipProtect.html");
                    goAct(WebViewActivity.class, bundle);
                }
            });
        }
    }
}
