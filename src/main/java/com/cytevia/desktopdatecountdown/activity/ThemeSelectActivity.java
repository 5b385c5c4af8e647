/*
 * Shows a swipeable gallery of themes received as a JSON list plus a starting position, and lets
 * the user apply the theme in view as the app's background. The position in view is kept in index:
 * the page-change callback writes it, and the apply button and setTheme read it. A theme whose
 * name contains "默认" only clears the stored background path. Any other theme first needs storage
 * permission, and a paid one first goes through a user-info request that either applies it or
 * offers VIP products. Applying downloads the background bitmap, saves it to a file, stores the
 * path and theme id in shared preferences, and returns to the main screen.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityThemeSelectBinding;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.ThemeModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;

public class ThemeSelectActivity extends BaseActivity {
    private ActivityThemeSelectBinding binding;
    /**
     * Themes parsed from the "data" extra; the banner is built over this same list, so a page
     * position is also an index into it.
     */
    private List<ThemeModel> themeModels;
    /**
     * Position of the theme in view. It starts from the "index" extra, is overwritten on each
     * scroll callback, and selects the theme the apply flow acts on.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeSelectBinding.inflate(getLayoutInflater());
        setLightModel(this);
        setContentView(binding.getRoot());
        // Both extras must be present, and the parsed list must contain the starting index,
        // because initView reads themeModels.get(index) right away.
        themeModels = JSON.parseArray(getIntent().getExtras().getString("data"), ThemeModel.class);
        index = getIntent().getExtras().getInt("index");
        initView();
        // A stored theme id of 0 hides the apply button and shows llSetThemeX instead; any other
        // stored id shows the apply button. The scroll callback recomputes this per page.
        if (SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_THEME_ID") == 0) {
            binding.llSetTheme.setVisibility(View.GONE);
            binding.llSetThemeX.setVisibility(View.VISIBLE);
        } else {
            binding.llSetTheme.setVisibility(View.VISIBLE);
            binding.llSetThemeX.setVisibility(View.GONE);
        }
        // Asked up front with request code 22. The apply click checks the permission again before
        // saving, so this request only prepares it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    22);
        }
        binding.llSetTheme.setOnClickListener(v -> {
            // A name containing "默认" stores an empty background path with that theme's id, so it
            // needs no download and no permission.
            if (themeModels.get(index).getThemeName().contains("默认")) {
                SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_THEME", "");
                SharePreferencesUtils.getInstance().putInt("SHARE_PREFERENCE_THEME_ID", themeModels.get(index).getId());
                CommonUtils.goMainActivity();
            } else {
                // Without write permission an explanation popup is shown instead of applying; once
                // permission is granted, the user has to tap apply again.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    new XPopup.Builder(this).dismissOnTouchOutside(false)
                            .asCustom(new PermissionTipsCenterPopup(this)).show();
                } else {
                    // Only isFee == 1 goes through the membership check; any other value applies
                    // the theme directly.
                    if (themeModels.get(index).getIsFee() == 1) {
                        requestUserInfo();
                    } else {
                        setTheme();
                    }
                }
            }
        });
    }

    private void setTheme() {
        // This request does not wait for an answer: the download below starts anyway, and a failed
        // save ends in the toast.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    22);
        }
        final int themeId = themeModels.get(index).getId();
        // The bitmap arrives asynchronously in onResourceReady, so the user may have swiped away
        // by then; that is why themeId is fixed above.
        Glide.with(this)
                .asBitmap()
                .load(themeModels.get(index).getBackgroundUrl())
                .into(new CustomTarget<Bitmap>() {

                    // Nothing to release here, because the bitmap is only used inside
                    // onResourceReady to write the file.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String path = CommonUtils.saveBitmap(resource, ThemeSelectActivity.this);
                        // TextUtils.isEmpty treats both null and "" from saveBitmap as a failed
                        // save, and in that case nothing is stored.
                        if (!TextUtils.isEmpty(path)) {
                            SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_THEME", path);
                            // The id is taken when the load started, from the theme whose image this is.
                            SharePreferencesUtils.getInstance().putInt("SHARE_PREFERENCE_THEME_ID", themeId);
                            CommonUtils.goMainActivity();
                        } else {
                            ToastUtils.show("操作失败，请检查系统图片访问权限是否打开");
                        }
                    }
                });
    }

    private void requestUserInfo() {
        // The stored user id is sent together with fixed app and device fields that the request
        // needs to identify the app.
        ParamBaseModel baseModel = new ParamBaseModel();
        baseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        baseModel.setAppName("DCT");
        baseModel.setDeviceType("PHONE");
        baseModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestUserInfo(baseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel data) {
                        // Types 1 and 3 apply the theme, and type 2 fetches the member products to
                        // show the VIP offer. Any other type does nothing.
                        if (data.getType() == 3) {
                            setTheme();
                        }
                        if (data.getType() == 1) {
                            setTheme();
                        }
                        if (data.getType() == 2) {
                            requestProducts();
                        }
                    }

                    // This handler is empty, so a failed request leaves the screen as it was.
                    @Override
                    public void onFailure(Throwable throwable, BaseResponse<UserModel> response) {
                    }
                });
    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        // The header is filled from the starting theme here, because the scroll callback only runs
        // once the pager reports a position.
        ThemeModel model = themeModels.get(index);
        binding.tvName.setText(model.getThemeName());
        binding.ivVipSign.setVisibility(model.getIsFee() == 0 ? View.GONE : View.VISIBLE);
        binding.ivVipSignX.setVisibility(model.getIsFee() == 0 ? View.GONE : View.VISIBLE);
        Glide.with(this).load(model.getShowImgUrl()).into(binding.ivBg);
        // The banner uses themeModels itself, and pages are bound by MyBannerViewPager.
        binding.bannerView.setPageStyle(8)
                .setRevealWidth(BannerUtils.dp2px(30))
                .setIndicatorHeight(BannerUtils.dp2px(500))
                .setPageMargin(BannerUtils.dp2px(30))
                .setIndicatorGravity(0)
                .setAdapter(new MyBannerViewPager())
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(BannerUtils.dp2px(2))
                .create(themeModels);
        // With looping off, page positions map one-to-one onto list indices; a looping pager would
        // wrap around them.
        binding.bannerView.setCanLoop(false);
        binding.bannerView.setCurrentItem(index);
        binding.bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled fires repeatedly while dragging, with position being the first
                // visible page. As a result, index and the header follow the drag and are
                // refreshed on every scroll frame, not just when a page settles.
                index = position;
                binding.tvName.setText(themeModels.get(position).getThemeName());
                Glide.with(ThemeSelectActivity.this).load(themeModels.get(position).getShowImgUrl()).into(binding.ivBg);
                binding.ivVipSign.setVisibility(themeModels.get(position).getIsFee() == 0 ? View.GONE : View.VISIBLE);
                binding.ivVipSignX.setVisibility(themeModels.get(position).getIsFee() == 0 ? View.GONE : View.VISIBLE);
                // The apply button is hidden when the page is the "默认" theme and the stored id is
                // 0, or when the stored id equals this page's id (the theme is already applied);
                // otherwise it is shown.
                if (themeModels.get(index).getThemeName().contains("默认") && SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_THEME_ID") == 0) {
                    binding.llSetTheme.setVisibility(View.GONE);
                    binding.llSetThemeX.setVisibility(View.VISIBLE);
                } else if (SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_THEME_ID") == themeModels.get(position).getId()) {
                    binding.llSetTheme.setVisibility(View.GONE);
                    binding.llSetThemeX.setVisibility(View.VISIBLE);
                } else {
                    binding.llSetTheme.setVisibility(View.VISIBLE);
                    binding.llSetThemeX.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Binds each banner page. The class is static and loads through the application context, so it
     * holds no reference to the activity.
     */
    public static class MyBannerViewPager extends BaseBannerAdapter<ThemeModel> {

        @Override
        protected void bindData(BaseViewHolder<ThemeModel> holder, ThemeModel data, int position, int pageSize) {
            // The rounded-corner radius of 80 is in pixels, as RoundedCorners takes it.
            Glide.with(MyApplication.getInstance()).load(data.getShowEffectImgUrl()).transform(new RoundedCorners(80)).into((ImageView) holder.findViewById(R.id.banner_image));
            ImageView ivVipSign = holder.findViewById(R.id.iv_vip_sign);
            // Same rule as the header: any nonzero isFee shows the VIP badge.
            if (data.getIsFee() == 0) {
                ivVipSign.setVisibility(View.GONE);
            } else {
                ivVipSign.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_theme_viewpager;
        }
    }

    /**
     * Requests page 0 of the products in the "dct_member_package" category, with limit and size
     * both 100, and shows them in the VIP popup.
     */
    private void requestProducts() {
        ParamBaseModel baseModel = new ParamBaseModel();
        baseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        baseModel.setAppName("DCT");
        baseModel.setDeviceType("PHONE");
        baseModel.setDeviceModel("ANDROID");
        baseModel.setPage(0);
        baseModel.setLimit(100);
        baseModel.setSize(100);
        baseModel.setCategoryCode("dct_member_package");
        RequestNet.getApiUrl().requestProducts(baseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<ProductModel>>(this, false) {
                    @Override
                    public void onSuccess(List<ProductModel> models) {
                        // A null list shows no popup. An empty list still shows it, with the price
                        // texts as the layout defines them.
                        if (models == null) return;
                        new XPopup.Builder(ThemeSelectActivity.this).dismissOnTouchOutside(false)
                                .asCustom(new VipTipsCenterPopup(ThemeSelectActivity.this, models)).show();
                    }

                    @Override
                    public void onFailure(Throwable throwable, BaseResponse<List<ProductModel>> response) {
                    }
                });
    }

    /**
     * This is an inner class so its click handlers can call the activity's goAct.
     */
    class VipTipsCenterPopup extends CenterPopupView {
        private final List<ProductModel> list;

        public VipTipsCenterPopup(@NonNull Context context, List<ProductModel> list) {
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
            findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
            TextView tvLeftDiscountPrice = findViewById(R.id.tv_left_discount_price);
            TextView tvLeftPrice = findViewById(R.id.tv_left_price);
            // Strike-through is added to the paint's existing flags.
            tvLeftPrice.getPaint().setFlags(tvLeftPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvRightDiscountPrice = findViewById(R.id.tv_right_discount_price);
            // The left card shows the "FOREVER" product with its struck-through original price,
            // and the right card shows the "YEAR" product. If a type occurs more than once, the
            // last one in the list wins.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("FOREVER")) {
                    tvLeftDiscountPrice.setText("终身VIP ¥" + list.get(i).getDiscountPrice());
                    tvLeftPrice.setText(list.get(i).getPrice());
                }
                if (list.get(i).getType().equals("YEAR")) {
                    tvRightDiscountPrice.setText(" 年度VIP ¥" + list.get(i).getDiscountPrice());
                }
            }
            // Both cards open the same VipActivity, then close the popup.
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
            // Opens the agreement in WebViewActivity with a title and URL; the popup stays open
            // underneath.
            findViewById(R.id.tv_vip_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "VIP会员服务协议");
                    bundle.putString("WEB_VIEW_URL", "https://app.example/api/static/html/vipProtect.html");
                    goAct(WebViewActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Explains why media access is needed before the system permission dialog is shown. Cancel
     * only closes the popup.
     */
    class PermissionTipsCenterPopup extends CenterPopupView {
        private TextView tvContent;

        public PermissionTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_permission_tips;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            tvContent = findViewById(R.id.tv_content);
            tvContent.setText("保存图片到您的手机，用户设置主题背景，APP需要具备访问您手机媒体的权限，请问是否同意申请该权限？");
            findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dismiss();
            });
            findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                dismiss();
                // The permission is checked again because it may have been granted since the popup
                // opened. This request uses code 543 rather than 22, and applying is not retried
                // here.
                if (ActivityCompat.checkSelfPermission(ThemeSelectActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            ThemeSelectActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            543);
                }
            });
        }
    }
}
