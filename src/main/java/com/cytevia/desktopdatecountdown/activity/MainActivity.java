/*
 * Runs the app's home screen: a two-tab pager (home and mine) with a bottom bar drawn in two
 * variants, plus a set of modal popups. On first launch the privacy-agreement popup blocks
 * everything, and only on consent does it record the choice, start push, and call initViewX, which
 * builds the tabs. Otherwise onCreate calls initViewX directly. onResume clears push
 * notifications, may show the widget-preview popup, and refreshes user info when logged in.
 * SharedPreferences flags carry state across launches: agreement, theme, guide page, first-run
 * update check and the widget preview. The popups share state with the activity through its fields
 * versionModel and convenientBanner.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.MyPagerAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityMainBinding;
import com.cytevia.desktopdatecountdown.fragment.MainFragment;
import com.cytevia.desktopdatecountdown.fragment.MineFragment;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ParamVersionModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.model.VersionModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.AppUtils;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar state is duplicated across a normal bar (flNormal) and a masked bar (flAlpha), so
 * every tab handler updates the icons and point indicators of both bars to keep them in step
 * whichever one is visible.
 */
public class MainActivity extends BaseActivity {

    /**
     * Assigned in onCreate before setContentView; every other method reaches views through it.
     */
    private ActivityMainBinding binding;
    /**
     * Only assigned when WidgetPreviewCenterPopup builds its content, so setRatio relies on that
     * popup having been shown first.
     */
    private ConvenientBanner convenientBanner;
    //引导图序号：1->2->3->5
    private int imgIndex = 1;
    /**
     * Written by the update-check callback before CheckVersionCenterPopup is created, since that
     * popup reads the version name, notes and force flag from this field.
     */
    private VersionModel versionModel;
    /**
     * Kept so onResume can tell whether a preview is already on screen and not stack a second one
     * each time the activity resumes.
     */
    private WidgetPreviewCenterPopup widgetPreviewPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here, before the agreement check, means the layout exists even while the
        // consent popup is showing, although initViewX has not yet wired it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        StatusBarUtil.setTransparent(MainActivity.this);
        StatusBarUtil.setLightMode(MainActivity.this);

        //隐私协议
        setContentView(binding.getRoot());
        // An empty SHARE_AGREEMENT value means consent was never given, so setup waits for
        // AgreementTipsCenterPopup to call initViewX; outside touches cannot dismiss it, which
        // would otherwise finish the activity through its onDismiss.
        if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_AGREEMENT"))) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AgreementTipsCenterPopup(this))
                    .show();
        } else {
            // Consent is already stored, so setup runs immediately.
            initViewX();
        }
    }

    private void initViewX() {
        // The update check runs only when getNetWorkState() is not -1 and the stored first-time
        // flag reads true. The flag is cleared before the request goes out, so a failed or ignored
        // response is not retried while the flag stays false.
        if (CommonUtils.getNetWorkState() != -1) {
            if (SharePreferencesUtils.getInstance().getBoolean("SHARE_FIRST_TIME_IN_FOR_CHECK_UPDATE")) {
                SharePreferencesUtils.getInstance().putBoolean("SHARE_FIRST_TIME_IN_FOR_CHECK_UPDATE", false);
                //请求版本检查
                requestCheckUpdate();
            }
        }
        //向WidgetProvider发送广播
        if (isLogined()) {
            // The broadcast reuses the standard widget update action with a "name" extra, so a
            // receiver can tell this nudge apart from system widget updates; it is sent only for
            // logged-in users.
            LogUtils.e("----------通知WidgetProvider广播-----------------");
            Intent intent = new Intent();
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            intent.putExtra("name", "timefriend_broadcast");
            // An implicit broadcast no longer reaches manifest receivers; it is for this app's own.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }

        // Tab listeners and the guide overlay must be wired before the bar variant is chosen
        // below, though the order of the two steps does not change which bar is shown.
        initView();

        // An empty theme preference selects the normal bar with plain tab icons; any stored value
        // selects the masked bar, which uses icon_mine_alpha for the mine tab in both icon sets.
        if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME"))) {
            binding.flAlpha.setVisibility(View.GONE);
            binding.flNormal.setVisibility(View.VISIBLE);
            binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
            binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_un_selected));
            binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
            binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_un_selected));
        } else {
            binding.flAlpha.setVisibility(View.VISIBLE);
            binding.flNormal.setVisibility(View.GONE);

            binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
            binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_alpha));
            binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
            binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_alpha));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //清除所有通知
        JPushInterface.clearAllNotifications(this);
        // Resets the launcher badge count to 0 together with clearing notifications, so returning
        // to the app clears both.
        JPushInterface.setBadgeNumber(this, 0);

        //弹出小部件预览
        if (SharePreferencesUtils.getInstance().getSPInt("SHARE_FIRST_ADD_EVENT") == 1
                && (widgetPreviewPopup == null || !widgetPreviewPopup.isShow())) {
            // The flag value 1 triggers the preview; the popup's onDismiss writes 2, so it appears
            // once per time the flag is set to 1 rather than on every resume.
            widgetPreviewPopup = new WidgetPreviewCenterPopup(this);
            new XPopup.Builder(this).dismissOnTouchOutside(false)
                    .asCustom(widgetPreviewPopup)
                    .show();
        }

        // User info is refreshed on every resume, but only with a network state other than -1 and
        // a logged-in user.
        if (CommonUtils.getNetWorkState() != -1) {
            if (isLogined()) {
                requestUserInfo();
            }
        }
    }

    /**
     * Sends the stored user id with fixed app and device identifiers; on success the returned
     * UserModel is handed to CommonUtils.setBaseData, and on failure nothing is updated.
     */
    private void requestUserInfo() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");

        // observableIO2Main runs the request off the main thread and delivers the result on the
        // main thread, where touching views and preferences is allowed.
        RequestNet.getApiUrl().requestUserInfo(paramBaseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        CommonUtils.setBaseData(userModel);
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> baseResponse) {

                    }
                });
    }

    /**
     * Builds a version query with the fixed app and device identifiers, the type "1101" and the
     * installed version name, and shows the update popup only when the server reports a higher
     * version code.
     */
    private void requestCheckUpdate() {
        ParamVersionModel paramVersionModel = new ParamVersionModel();
        paramVersionModel.setAppName("DCT");
        paramVersionModel.setDeviceType("PHONE");
        paramVersionModel.setDeviceModel("ANDROID");
        paramVersionModel.setType("1101");
        paramVersionModel.setVersionName(AppUtils.getVisionName());


        RequestNet.getApiUrl().requestCheckUpdate(paramVersionModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<VersionModel>(this, false) {
                    @Override
                    public void onSuccess(VersionModel versionModel) {
                        // Stored on the activity before the popup is built, because
                        // CheckVersionCenterPopup reads this field rather than taking the model as
                        // an argument.
                        MainActivity.this.versionModel = versionModel;
                        // The server's version code arrives as a String and is parsed to long
                        // before the comparison. Example: server "25" against installed 24 shows
                        // the popup, while "24" against 24 does not.
                        if (MainActivity.this.versionModel != null && Long.parseLong(MainActivity.this.versionModel.getVersionCode()) > MainActivity.this.getVersionCode()) {
                            new XPopup.Builder(MainActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new CheckVersionCenterPopup(MainActivity.this))
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<VersionModel> baseResponse) {
                    }
                });
    }

    //页面初始化
    private void initView() {
        // The titles and fragments are matched by position, so index 0 is the home page and index
        // 1 is the mine page; the tab handlers below rely on these indices in setCurrentItem.
        List<String> title = new ArrayList<>();
        title.add("首页");
        title.add("我的");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MainFragment());
        fragmentList.add(new MineFragment());

        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(1);
        MyPagerAdapter fmAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, title);
        binding.viewPager.setAdapter(fmAdapter);

        // Selecting home marks its point and icons on both bars, then applies the theme rule again
        // to decide which bar is visible, so the masked bar returns if a theme is stored.
        binding.llMain.setOnClickListener(view -> {
            binding.ivMainPoint.setVisibility(View.VISIBLE);
            binding.ivMinePoint.setVisibility(View.INVISIBLE);
            binding.ivMainPointAlpha.setVisibility(View.VISIBLE);
            binding.ivMinePointAlpha.setVisibility(View.INVISIBLE);
            binding.viewPager.setCurrentItem(0);

            binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
            binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_un_selected));
            binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
            binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_un_selected));

            //蒙板逻辑
            if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME"))) {
                binding.flAlpha.setVisibility(View.GONE);
                binding.flNormal.setVisibility(View.VISIBLE);
            } else {
                binding.flAlpha.setVisibility(View.VISIBLE);
                binding.flNormal.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME"))) {
                binding.flAlpha.setVisibility(View.GONE);
                binding.flNormal.setVisibility(View.VISIBLE);
                binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
                binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_un_selected));
                binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
                binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_un_selected));
            } else {
                binding.flAlpha.setVisibility(View.VISIBLE);
                binding.flNormal.setVisibility(View.GONE);

                binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
                binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_alpha));
                binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
                binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_alpha));
            }
        });

        // Adding an event requires login: a guest is sent to LoginActivity and a logged-in user to
        // AddEventActivity.
        binding.ivAdd.setOnClickListener(view -> {
            if (!isLogined()) {
                goAct(LoginActivity.class);
            } else {
                goAct(AddEventActivity.class);
            }
        });

        // Selecting mine always shows the normal bar, whatever the theme, so the masked bar only
        // appears while the home tab is current.
        binding.llMine.setOnClickListener(view -> {
            binding.ivMainPoint.setVisibility(View.INVISIBLE);
            binding.ivMinePoint.setVisibility(View.VISIBLE);
            binding.ivMainPointAlpha.setVisibility(View.INVISIBLE);
            binding.ivMinePointAlpha.setVisibility(View.VISIBLE);
            binding.viewPager.setCurrentItem(1);

            binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_un_selected));
            binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_selected));
            binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_un_selected));
            binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_selected));

            binding.flAlpha.setVisibility(View.GONE);
            binding.flNormal.setVisibility(View.VISIBLE);

        });

        //蒙板逻辑
        binding.llMainAlpha.setOnClickListener(view -> {
            binding.ivMainPoint.setVisibility(View.VISIBLE);
            binding.ivMinePoint.setVisibility(View.INVISIBLE);
            binding.ivMainPointAlpha.setVisibility(View.VISIBLE);
            binding.ivMinePointAlpha.setVisibility(View.INVISIBLE);
            binding.viewPager.setCurrentItem(0);

            binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
            binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_alpha));
            binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
            binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_alpha));

            if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME"))) {
                binding.flAlpha.setVisibility(View.GONE);
                binding.flNormal.setVisibility(View.VISIBLE);
            } else {
                binding.flAlpha.setVisibility(View.VISIBLE);
                binding.flNormal.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_THEME"))) {
                binding.flAlpha.setVisibility(View.GONE);
                binding.flNormal.setVisibility(View.VISIBLE);
                binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
                binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_un_selected));
                binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
                binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_un_selected));
            } else {
                binding.flAlpha.setVisibility(View.VISIBLE);
                binding.flNormal.setVisibility(View.GONE);

                binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
                binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_alpha));
                binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_selected));
                binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_alpha));
            }
        });

        // Same login gate as ivAdd, for the add button on the masked bar.
        binding.ivAddAlpha.setOnClickListener(view -> {
            if (!isLogined()) {
                goAct(LoginActivity.class);
            } else {
                goAct(AddEventActivity.class);
            }
        });

        // Mirrors llMine: it switches to page 1 and falls back to the normal bar.
        binding.llMineAlpha.setOnClickListener(view -> {
            binding.ivMainPoint.setVisibility(View.INVISIBLE);
            binding.ivMinePoint.setVisibility(View.VISIBLE);
            binding.ivMainPointAlpha.setVisibility(View.INVISIBLE);
            binding.ivMinePointAlpha.setVisibility(View.VISIBLE);
            binding.viewPager.setCurrentItem(1);

            binding.ivMainAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_un_selected));
            binding.ivMineAlpha.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_selected));
            binding.ivMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_main_un_selected));
            binding.ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_mine_selected));

            binding.flAlpha.setVisibility(View.GONE);
            binding.flNormal.setVisibility(View.VISIBLE);
        });

        // The guide overlay starts visible only while SHARE_PREFERENCE_GUIDE_PAGE is empty;
        // finishing the sequence below stores a value, so later launches skip it.
        if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_GUIDE_PAGE"))) {
            binding.ivGuideFirst.setVisibility(View.VISIBLE);
        }
        // Each tap advances imgIndex through the guide images. Example: from 1 a tap shows
        // img_guide2 and sets 2, then 3 shows img_guide5 and sets 5, and a tap at 5 hides the
        // overlay, resets to 1 and saves the flag. Any other index value would make taps do
        // nothing.
        binding.ivGuideFirst.setOnClickListener(view -> {
            if (imgIndex == 1) {
                binding.ivGuideFirst.setBackgroundResource(R.drawable.img_guide2);
                imgIndex = 2;
            } else {
                if (imgIndex == 2) {
                    binding.ivGuideFirst.setBackgroundResource(R.drawable.img_guide3);
                    imgIndex = 3;
                } else {
                    if (imgIndex == 3) {
                        binding.ivGuideFirst.setBackgroundResource(R.drawable.img_guide5);
                        imgIndex = 5;
                    } else {
                        if (imgIndex == 5) {
                            binding.ivGuideFirst.setVisibility(View.GONE);
                            imgIndex = 1;
                            SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_GUIDE_PAGE", "SHARE_PREFERENCE_GUIDE_PAGE");
                        }
                    }
                }
            }
        });

    }

    /**
     * 设置图片比例
     *
     * @param heightRatio
     * @param widthRatio
     */
    public void setRatio(int heightRatio, int widthRatio) {
        // Uses the application's display width, so the banner spans the full screen width whatever
        // its parent is.
        int windowWidth = MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        layoutParams.width = windowWidth;
        // The height is scaled from the width by heightRatio/widthRatio. Example: a width of 1080
        // with setRatio(9, 16) gives 1080 * 9 / 16 = 607.5, truncated to 607. widthRatio must be
        // non-zero.
        layoutParams.height = (int) (heightRatio * windowWidth * 1.0f / widthRatio);
        // Changing the LayoutParams fields in place has no effect until a new layout pass is
        // requested.
        convenientBanner.requestLayout();
    }

    //加载轮播图片
    public class NetImageLoad extends Holder<Integer> {
        private ImageView imageView;

        private NetImageLoad(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_banner);
            // FIT_XY stretches each demo image to fill the item, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(Integer data) {
            // Glide is given the application context rather than the popup's, so the image load is
            // not bound to the activity's lifecycle.
            Glide.with(MyApplication.getInstance()).load(data).into(imageView);
        }
    }

    /**
     * Shows three demo images in an auto-turning banner with a three-dot indicator, offers to open
     * WidgetActivity, and records on dismissal that the preview has been seen.
     */
    class WidgetPreviewCenterPopup extends CenterPopupView {

        public WidgetPreviewCenterPopup(Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(view -> {
                dismiss();
            });
            findViewById(R.id.tv_add_widget).setOnClickListener(view -> {
                // The activity is started before dismiss, and onDismiss still writes the seen
                // flag, so choosing to add a widget also stops the preview from returning.
                goAct(WidgetActivity.class);
                dismiss();
            });

            ImageView ivOne = findViewById(R.id.iv_one);
            ImageView ivTwo = findViewById(R.id.iv_two);
            ImageView ivThree = findViewById(R.id.iv_three);
            List<Integer> imageList = new ArrayList<>();

            imageList.add(R.mipmap.img_viewpager_demo_one);
            imageList.add(R.mipmap.img_viewpager_demo_two);
            imageList.add(R.mipmap.img_viewpager_demo_three);
            // Assigns the activity field, which is what later makes setRatio usable.
            convenientBanner = findViewById(R.id.convenient_banner);
            convenientBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public MainActivity.NetImageLoad createHolder(View itemView) {
                            return new NetImageLoad(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner_widget;
                        }
                    }, imageList)
                    .startTurning(3000);
            convenientBanner.setOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }

                // All three dots are reset before one is marked, so exactly one dot is highlighted
                // for positions 0 to 2; any other position would leave all three unselected.
                @Override
                public void onPageSelected(int position) {
                    ivOne.setImageResource(R.mipmap.icon_indicator_un_selected);
                    ivTwo.setImageResource(R.mipmap.icon_indicator_un_selected);
                    ivThree.setImageResource(R.mipmap.icon_indicator_un_selected);

                    if (position == 0) {
                        ivOne.setImageResource(R.mipmap.icon_indicator_selected);
                    }
                    if (position == 1) {
                        ivTwo.setImageResource(R.mipmap.icon_indicator_selected);
                    }
                    if (position == 2) {
                        ivThree.setImageResource(R.mipmap.icon_indicator_selected);
                    }
                }
            });
        }

        @Override
        protected void onDismiss() {
            // Written before the parent's onDismiss, and it applies to every way the popup closes:
            // the close button, adding a widget, or any other dismissal.
            SharePreferencesUtils.getInstance().putInt("SHARE_FIRST_ADD_EVENT", 2);
            super.onDismiss();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_widget_preview;
        }
    }


    /**
     * Presents the version stored in versionModel. For a forced update, any dismissal that is not
     * the update button finishes the activity, so the user cannot keep using the outdated app.
     */
    class CheckVersionCenterPopup extends CenterPopupView {

        /**
         * Set by the update button before dismiss, so the overridden dismiss can tell an update
         * choice from a refusal.
         */
        private boolean isUpdate;

        public CheckVersionCenterPopup(Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("发现新版本 V" + versionModel.getVersionName());
            TextView tvContent = findViewById(R.id.tv_content);
            tvContent.setText(versionModel.getVersionInfo());

            TextView tvForce = findViewById(R.id.tv_force_tips);
            TextView tvOut = findViewById(R.id.tv_out);

            // A forced update shows the warning line and relabels the exit button to say that
            // refusing also quits; otherwise the button only postpones.
            if (versionModel.isForceUpdate()) {
                tvForce.setVisibility(View.VISIBLE);
                tvOut.setText("暂不升级，立刻退出");
            } else {
                tvForce.setVisibility(View.GONE);
                tvOut.setText("暂不升级");
            }

            // The order matters: isUpdate is set first so the overridden dismiss does not finish
            // the activity itself; the activity is then finished here and the app store is opened
            // with the popup's context.
            findViewById(R.id.tv_update).setOnClickListener(view -> {
                isUpdate = true;
                dismiss();
                finish();
                AppUtils.goToMarket(getContext());
            });

            findViewById(R.id.tv_out).setOnClickListener(view -> {
                dismiss();
            });
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Every close path, including the tv_out button, goes through this override, so a
            // refused forced update always ends in finish().
            if (versionModel.isForceUpdate() && !isUpdate) {
                finish();
            }
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_check_version;
        }
    }


    /**
     * Shows the privacy notice with three clickable links. Confirming stores consent, enables
     * JPush and runs initViewX; closing in any other way finishes the activity.
     */
    class AgreementTipsCenterPopup extends CenterPopupView {

        private TextView tvAgreement;
        /**
         * Set before dismiss on confirm, so onDismiss can tell consent apart from cancellation.
         */
        private boolean isConfirm;

        public AgreementTipsCenterPopup(Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            tvAgreement = findViewById(R.id.tv_agreement);

            // Consent is stored first, so the next onCreate skips this popup. JPush collection is
            // then allowed and push initialised before initViewX, so no network setup runs until
            // the user agrees.
            findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                isConfirm = true;
                SharePreferencesUtils.getInstance().putSP("SHARE_AGREEMENT", "SHARE_AGREEMENT");
                JCollectionAuth.setAuth(MainActivity.this, true);
                //极光注册
                JCollectionAuth.setAuth(MainActivity.this, true);
                JPushInterface.init(MainActivity.this);
                initViewX();
                dismiss();
            });
            // Cancel finishes the activity; onDismiss would also finish it because isConfirm is
            // still false.
            findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                finish();
                dismiss();
            });

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("感谢您使用桌面日期倒计时APP，在您使用本软件过程中，我们可能会对您的部分个人信息进行收集、使用和共享。请您仔细阅读《用户协议》、《隐私政策》和《第三方SDK类服务商说明》，并确定完全了解我们对您个人信息的处理规则。如您同意上述协议，请点击 “同意” 开始使用桌面日期倒计时，我们会尽全力保护您的个人信息安全。");

            // The start and end indices are fixed character offsets into the text appended above,
            // so any edit to that sentence shifts which characters open each page.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "用户协议");
                    bundle.putString("WEB_VIEW_URL", "https://uat.app-host.example/api/static/html/userProtect.html?appName=DCT");
                    goAct(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Each link is drawn in the same fixed colour.
                    ds.setColor(Color.parseColor("#5E78FF"));
                    //去掉默认的下划线
                    ds.setUnderlineText(false);
                }
            }, 58, 64, 0);

            // The second range opens the privacy page in WebViewActivity through the same title
            // and URL bundle keys as the first link.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "隐私协议");
                    bundle.putString("WEB_VIEW_URL", "https://uat.app-host.example/api/static/html/privacy.html?appName=DCT");
                    goAct(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#5E78FF"));
                    //去掉默认的下划线
                    ds.setUnderlineText(false);
                }
            }, 65, 71, 0);

            // The third range opens the third-party SDK page; unlike the other two links, its URL
            // carries no appName parameter.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "第三方SDK类服务商说明");
                    bundle.putString("WEB_VIEW_URL", "https://uat.app-host.example/api/static/html/protocol-detail.html");
                    goAct(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#5E78FF"));
                    //去掉默认的下划线
                    ds.setUnderlineText(false);
                }
            }, 72, 86, 0);


            //设置点击响应的必须加
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            // SPANNABLE buffer type keeps the ClickableSpans attached to the text, so together
            // with the movement method set above the links stay clickable.
            tvAgreement.setText(ssb, TextView.BufferType.SPANNABLE);

        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            // Any dismissal without confirmation closes the activity, so the app cannot be used
            // before consent is given.
            if (!isConfirm) {
                finish();
            }
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_agreement_tips;
        }
    }

}
