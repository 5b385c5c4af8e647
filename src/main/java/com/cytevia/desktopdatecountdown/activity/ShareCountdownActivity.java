/*
 * Shows a shareable preview card for one countdown event, lets the user pick a card style, a
 * number font and a background, and exports the rendered card as an image to the gallery or to
 * WeChat, QQ, Qzone or Weibo. The event arrives as a serialized extra and its text is written into
 * three card layouts, for widget types 10, 21 and 22. The style list fetched from the server
 * decides which layout is visible and which colors it uses. The user record, refreshed on every
 * resume, gates paid styles and the watermark switch, and type 2 users get a membership offer
 * instead. Every export captures the card container fl, hiding the watermark rows only while isTop
 * is set and showing them again right after; picker, edit, QQ and permission results return
 * through the activity callbacks.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.ShareStyleAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityShareCountdownBinding;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ParamWidgetModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.model.WidgetModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.DateOfString;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.cytevia.desktopdatecountdown.utils.StringUtils;
import com.cytevia.desktopdatecountdown.utils.WXUtil;
import com.cytevia.desktopdatecountdown.view.GlideEngine;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on isLogined, goAct, goActForResult and setLightModel inherited from BaseActivity for
 * login checks, navigation and status-bar styling.
 */
public class ShareCountdownActivity extends BaseActivity {
    /**
     * Always 0 and sent as the page of the single widget-list request, which asks for up to 200
     * items at once, so no later page is ever requested.
     */
    private final int pageNo = 0; //数据列表分页页码
    private ActivityShareCountdownBinding binding;
    private ShareStyleAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place, so the
     * adapter sees the change after notifyDataSetChanged. At most one entry carries the selected
     * flag.
     */
    private List<WidgetModel> list;
    /**
     * Chosen number font: 1 pingfang, 2 paopao, 3 titleblack, set by the three font buttons.
     */
    private int styleIndex = 1;
    /**
     * The event being previewed; replaced when the edit screen returns a new one under request
     * code 333.
     */
    private EventModel eventModel;
    /**
     * Starts as an empty UserModel and is replaced by requestUserInfo on each resume while logged
     * in; its type decides whether the switch toggles, whether paid styles apply and when the
     * membership popup appears.
     */
    private UserModel userModel;
    /**
     * When true, the watermark rows are made invisible around each capture so they are left out of
     * the exported image; the on-screen preview always gets them back.
     */
    private boolean isTop = false;

    /**
     * QQ SDK handle created in onCreate and used by both the QQ and Qzone share buttons.
     */
    private Tencent tencent;
    /**
     * Both sides of the WeChat thumbnail in pixels; the full capture is scaled to this square
     * whatever its own aspect ratio.
     */
    private static final int THUMB_SIZE = 150;//微信缩略图的大小
    /**
     * Weibo handle, registered once in onCreate and reused by the Weibo share button.
     */
    private IWBAPI iwbapi;//微博

    /**
     * What the next tap on the style-10 card will show: 0 shows days, 1 shows weeks, 2 shows
     * months.
     */
    private int tenType = 0;

    /**
     * Order matters here: the binding must exist before any view is touched, the event text is
     * filled in before initView starts the style request, and resetSize only registers a layout
     * listener, so its margins take effect after the first layout pass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareCountdownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightModel(this);

        // Placeholder user until requestUserInfo answers; onResume, which runs after onCreate,
        // starts that fetch for a logged-in user.
        userModel = new UserModel();

        //腾讯
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.cytevia.desktopdatecountdown.fileprovider");
        // Marks the QQ SDK's permission-granted flag as set before any share call is made through
        // the handle above.
        Tencent.setIsPermissionGranted(true);

        // Weibo settings: app key, redirect page and a null scope; registerApp binds them to the
        // handle created on the next line.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", null);
        iwbapi = WBAPIFactory.createWBAPI(this);
        iwbapi.registerApp(this, authInfo);

        // The launching intent must carry extras holding an EventModel under the key data; without
        // extras getExtras() returns null and this line throws.
        eventModel = (EventModel) getIntent().getExtras().getSerializable("data");

        // The card title is the reminder title followed directly by the keyword with no separator;
        // the same text goes into all three layouts, so switching style needs no refill.
        binding.tvTenTitle.setText(eventModel.getRemindTitle()+eventModel.getKeyword());
        binding.tvTwentyTitle.setText(eventModel.getRemindTitle()+eventModel.getKeyword());
        binding.tvTwentyTwoTitle.setText(eventModel.getRemindTitle()+eventModel.getKeyword());
        // Only the style-10 card has week and month views; styles 21 and 22 show the day count
        // alone.
        binding.tvTenDays.setText(eventModel.getDays());
        binding.tvTenWeek.setText(eventModel.getWeeks());
        binding.tvTenMonth.setText(eventModel.getMonths());
        binding.tvTwentyDays.setText(eventModel.getDays());
        binding.tvTwentyTwoDays.setText(eventModel.getDays());
        DateOfString dateOfString = DateOfString.of(eventModel.getUserRemindDateNotify());
        String time = dateOfString.toString("/");
        // The target-date label comes from StringUtils.getAimTime on the whole event and is
        // identical in all three layouts.
        binding.tvTenTime.setText(StringUtils.getAimTime(eventModel));
        binding.tvTwentyTime.setText(StringUtils.getAimTime(eventModel));
        binding.tvTwentyTwoTime.setText(StringUtils.getAimTime(eventModel));

        // initView wires every listener and starts the style-list request; resetSize only queues a
        // one-shot layout callback.
        initView();
        resetSize();

        // Each tap on the style-10 card cycles its number through days, weeks and months. From the
        // start value 0: the first tap shows days with their tip and sets 1, the second shows
        // weeks and sets 2, the third shows months and sets 0, so the fourth shows days again.
        binding.llStyleTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tenType==0) {
                    binding.tvTenDays.setVisibility(View.VISIBLE);
                    binding.tvTenDayTips.setVisibility(View.VISIBLE);
                    binding.tvTenWeek.setVisibility(View.GONE);
                    binding.tvTenMonth.setVisibility(View.GONE);
                    tenType = 1;
                } else if (tenType==1) {
                    binding.tvTenDays.setVisibility(View.GONE);
                    binding.tvTenDayTips.setVisibility(View.GONE);
                    binding.tvTenWeek.setVisibility(View.VISIBLE);
                    binding.tvTenMonth.setVisibility(View.GONE);
                    tenType = 2;
                } else if (tenType==2) {
                    binding.tvTenDays.setVisibility(View.GONE);
                    binding.tvTenDayTips.setVisibility(View.GONE);
                    binding.tvTenWeek.setVisibility(View.GONE);
                    binding.tvTenMonth.setVisibility(View.VISIBLE);
                    tenType = 0;
                }
            }
        });
    }

    /**
     * Scales the cards' inner margins to the screen: dw is 0.8933 of the display width in pixels
     * and each margin is a fixed fraction of dw, truncated to int. On a 1080 px wide screen dw is
     * (int) 964.76 = 964, so the style-10 title gets a top margin of (int)(0.301 × 964) = 290 px
     * and its center block (int)(0.4716 × 964) = 454 px.
     */
    private void resetSize() {
        // Width comes from the application resources rather than a measured view, so every value
        // can be computed up front and only applied once layout has happened.
        DisplayMetrics dm = MyApplication.getInstance().getResources().getDisplayMetrics();
        float width = dm.widthPixels;
        int dw = (int) (0.8933*width);

        ////////////////////////////////样式10//////////////////////////////////
        int ten_title_marginTop = (int) (0.301*dw);
        int ten_center_marginTop = (int) (0.4716*dw);
        int ten_time_marginBottom = (int) (0.137*dw);

        ////////////////////////////////样式21//////////////////////////////////
        int twenty_title_marginTop = (int) (0.2865*dw);
        // Style 21 fractions; for dw 964 they give a 276 px title top, a 391 px center top and a
        // 152 px bottom margin under the date.
        int twenty_center_marginTop = (int) ((0.4059)*dw);
        int twenty_time_marginBottom = (int) (0.1582*dw);

        ////////////////////////////////样式22//////////////////////////////////
        int twenty_two_sign_marginTop = (int) ((0.15522)*dw);
        // Style 22 places its watermark and title from the top-left and its day block from the
        // bottom-right; for dw 964 the watermark gets left 80 and top 149, the title top 267, and
        // the day block right 100 and bottom 40 px.
        int twenty_two_sign_marginLeft = (int) ((0.08358)*dw);
        int twenty_two_title_marginTop = (int) ((0.2776)*dw);
        int twenty_two_day_marginRight = (int) ((0.10447)*dw);
        int twenty_two_day_marginBottom = (int) ((0.04179)*dw);

        // Every target view's params are cast to FrameLayout.LayoutParams, so each of these views
        // must sit directly inside a FrameLayout or the cast throws when the callback runs.
        ViewTreeObserver observer = binding.llOut.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            FrameLayout.LayoutParams params10 = (FrameLayout.LayoutParams) binding.tvTenTitle.getLayoutParams();
            // Title margins mix units: left and right are 40 dp converted to pixels, while the top
            // is the screen-derived pixel value.
            params10.setMargins(CommonUtils.dpToPx(ShareCountdownActivity.this, 40), ten_title_marginTop, CommonUtils.dpToPx(ShareCountdownActivity.this, 40), 0);
            binding.tvTenTitle.requestLayout();
            FrameLayout.LayoutParams params10_1 = (FrameLayout.LayoutParams) binding.llTenCenter.getLayoutParams();
            params10_1.setMargins(0, ten_center_marginTop, 0, 0);
            binding.llTenCenter.requestLayout();
            FrameLayout.LayoutParams params10_2 = (FrameLayout.LayoutParams) binding.tvTenTime.getLayoutParams();
            params10_2.setMargins(0, 0, 0, ten_time_marginBottom);
            binding.tvTenTime.requestLayout();

            FrameLayout.LayoutParams params20 = (FrameLayout.LayoutParams) binding.tvTwentyTitle.getLayoutParams();
            params20.setMargins(CommonUtils.dpToPx(ShareCountdownActivity.this, 40), twenty_title_marginTop, CommonUtils.dpToPx(ShareCountdownActivity.this, 40), 0);
            binding.tvTwentyTitle.requestLayout();
            FrameLayout.LayoutParams params20_1 = (FrameLayout.LayoutParams) binding.llTwentyCenter.getLayoutParams();
            params20_1.setMargins(0, twenty_center_marginTop, 0, 0);
            binding.llTwentyCenter.requestLayout();
            FrameLayout.LayoutParams params20_2 = (FrameLayout.LayoutParams) binding.tvTwentyTime.getLayoutParams();
            params20_2.setMargins(0, 0, 0, twenty_time_marginBottom);
            binding.tvTwentyTime.requestLayout();

            FrameLayout.LayoutParams params22 = (FrameLayout.LayoutParams) binding.llTwentyTwoShareWatermark.getLayoutParams();
            params22.setMargins(twenty_two_sign_marginLeft, twenty_two_sign_marginTop, 0, 0);
            binding.llTwentyTwoShareWatermark.requestLayout();
            // The style-22 title reuses the watermark's left margin so both start at the same x,
            // and keeps 50 dp clear on the right.
            FrameLayout.LayoutParams params22_2 = (FrameLayout.LayoutParams) binding.tvTwentyTwoTitle.getLayoutParams();
            params22_2.setMargins(twenty_two_sign_marginLeft, twenty_two_title_marginTop, CommonUtils.dpToPx(ShareCountdownActivity.this, 50), 0);
            binding.tvTwentyTwoTitle.requestLayout();
            FrameLayout.LayoutParams params22_4 = (FrameLayout.LayoutParams) binding.tvTwentyTwoTime.getLayoutParams();
            // The style-22 date takes a fixed 100 px left margin that is not converted from dp, a
            // top of dw × 0.34 and a negative right margin of dw × 0.16; for dw 964 that is top
            // 327 and right -154.
            params22_4.setMargins(100, (int) (dw * 0.34), -(int) (dw*0.16), 0);
            binding.tvTwentyTwoTime.requestLayout();
            FrameLayout.LayoutParams params22_3 = (FrameLayout.LayoutParams) binding.llTwentyTwoDay.getLayoutParams();
            params22_3.setMargins(0, 0, twenty_two_day_marginRight, twenty_two_day_marginBottom);
            binding.llTwentyTwoDay.requestLayout();

            // 只需调整一次，移除监听
            binding.llOut.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        };
        // Registration only, so nothing in the callback runs until llOut's next layout pass. The
        // callback unregisters itself through llOut's current observer instead of the captured
        // one, since a ViewTreeObserver can stop being alive between layouts.
        observer.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Refreshing on every resume means coming back from the login or VIP screen updates userModel
     * without reopening this screen; logged-out users keep the placeholder.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLogined()) {
            requestUserInfo();
        }
    }

    private void initView() {
        binding.ivCommonBack.setOnClickListener(view -> finish());

        //编辑
        binding.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing requires login; otherwise the login screen opens and the event is left
                // as is. The edited event comes back to onActivityResult under request code 333.
                if (!isLogined()) {
                    goAct(LoginActivity.class);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("data", eventModel);
                goActForResult(ModifyEventActivity.class, 333, bundle);
            }
        });

        //开关
        binding.llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogined()) {
                    goAct(LoginActivity.class);
                    return;
                }
                // User types 3 and 1 flip isTop and swap the switch's background and its left and
                // right marker views; type 2 gets the membership offer instead; any other type
                // leaves everything unchanged.
                if (userModel.getType() == 3) {
                    if (isTop) {
                        //置底
                        isTop = false;
                        binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_gray));
                        binding.viewLeft.setVisibility(View.VISIBLE);
                        binding.viewRight.setVisibility(View.GONE);
                    } else {
                        //置顶
                        isTop = true;
                        binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_blue));
                        binding.viewLeft.setVisibility(View.GONE);
                        binding.viewRight.setVisibility(View.VISIBLE);
                    }
                }
                if (userModel.getType() == 1) {
                    if (isTop) {
                        //置底
                        isTop = false;
                        binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_gray));
                        binding.viewLeft.setVisibility(View.VISIBLE);
                        binding.viewRight.setVisibility(View.GONE);
                    } else {
                        //置顶
                        isTop = true;
                        binding.llSwitch.setBackground(getDrawable(R.drawable.shape_half_blue));
                        binding.viewLeft.setVisibility(View.GONE);
                        binding.viewRight.setVisibility(View.VISIBLE);
                    }
                }
                //类型2弹出会员购买提示
                if (userModel.getType() == 2) {
                    requestProducts();
                }
            }
        });

        //样式列表
        list = new ArrayList<>();
        // The list starts empty and is filled by requestList; the adapter receives this same list
        // object plus the three number typefaces loaded from assets.
        adapter = new ShareStyleAdapter(R.layout.item_share_style, list, Typeface.createFromAsset(getAssets(), "fonts/pingfang.ttf"), Typeface.createFromAsset(getAssets(), "fonts/paopao.ttf"), Typeface.createFromAsset(getAssets(), "fonts/titleblack.ttf"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Selecting a style: paid items (isFee 1) need login and, for type 2 users, open the
        // membership offer instead of being applied. Otherwise the custom-background button
        // follows the item's setting, the selection moves to this item, its background image loads
        // into ivBg, and the layout matching its widget type is shown with its colors.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (list.get(position).getIsFee() == 1 && !isLogined()) {
                    goAct(LoginActivity.class);
                    return;
                }

                if (list.get(position).getIsFee() == 1 && userModel.getType()==2) {
                    requestProducts();
                    return;
                }

                // isChangeBackground 0 greys the custom button and makes it unclickable; any other
                // value restores the dark text and clickability.
                if (list.get(position).getIsChangeBackground() == 0) {
                    binding.tvCustom.setTextColor(Color.parseColor("#999999"));
                    binding.llCustom.setClickable(false);
                } else {
                    binding.tvCustom.setTextColor(Color.parseColor("#333333"));
                    binding.llCustom.setClickable(true);
                }

                // Clearing every flag before setting one keeps a single selected item;
                // notifyDataSetChanged redraws the whole row so the previous highlight goes away.
                for (int i=0;i<list.size();i++) {
                    list.get(i).setSelected(false);
                }

                list.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
                Glide.with(MyApplication.getInstance()).load(list.get(position).getBackgroundUrl()).into(binding.ivBg);

                //隐藏所有类型
                binding.llStyleTen.setVisibility(View.GONE);
                binding.llStyleTwenty.setVisibility(View.GONE);
                binding.llStyleTwentyTwo.setVisibility(View.GONE);
                // All three layouts were hidden just above, so a widget type other than 10, 21 or
                // 22 leaves only the background visible.
                if (list.get(position).getWidgetType()==10) {
                    binding.llStyleTen.setVisibility(View.VISIBLE);
                    // Each color field must be a string Color.parseColor accepts, such as #333333;
                    // a malformed value throws inside the click handler.
                    binding.tvTenTitle.setTextColor(Color.parseColor(list.get(position).getTextColor()));
                    binding.tvTenDays.setTextColor(Color.parseColor(list.get(position).getNumTextColor()));
                    binding.tvTenWeek.setTextColor(Color.parseColor(list.get(position).getNumTextColor()));
                    binding.tvTenMonth.setTextColor(Color.parseColor(list.get(position).getNumTextColor()));
                    binding.tvTenDayTips.setTextColor(Color.parseColor(list.get(position).getNumTextColor()));
                    binding.tvTenTime.setTextColor(Color.parseColor(list.get(position).getDateTextColor()));
                }
                if (list.get(position).getWidgetType()==21) {
                    binding.llStyleTwenty.setVisibility(View.VISIBLE);
                    binding.tvTwentyTitle.setTextColor(Color.parseColor(list.get(position).getTextColor()));
                    binding.tvTwentyDays.setTextColor(Color.parseColor(list.get(position).getNumTextColor()));
                    binding.tvTwentyDayTips.setTextColor(Color.parseColor(list.get(position).getNumTextColor()));
                    binding.tvTwentyTime.setTextColor(Color.parseColor(list.get(position).getDateTextColor()));
                }
                if (list.get(position).getWidgetType()==22) {
                    binding.llStyleTwentyTwo.setVisibility(View.VISIBLE);
                    binding.tvTwentyTwoTitle.setTextColor(Color.parseColor(list.get(position).getTextColor()));
                    binding.tvTwentyTwoDays.setTextColor(Color.parseColor(list.get(position).getNumTextColor()));
                    binding.tvTwentyTwoDayTips.setTextColor(Color.parseColor(list.get(position).getNumTextColor()));
                    binding.tvTwentyTwoTime.setTextColor(Color.parseColor(list.get(position).getDateTextColor()));
                }
            }
        });

        // Saving needs WRITE_EXTERNAL_STORAGE; without it an explanation popup appears first, and
        // its confirm button starts the system request whose answer returns through
        // onRequestPermissionsResult with code 543.
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(ShareCountdownActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //提示弹框
                    new XPopup.Builder(ShareCountdownActivity.this).dismissOnTouchOutside(false).asCustom(new PermissionTipsCenterPopup(ShareCountdownActivity.this)).show();
                } else {
                    saveAction();
                }
            }
        });

        // Captures fl, writes it to a file with saveBitmap and opens the share popup with that
        // path; a null path means the write failed and only a toast is shown. The watermarks are
        // restored before the null check so a failure never leaves them hidden.
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTop) {
                    binding.llTenShareWatermark.setVisibility(View.INVISIBLE);
                    binding.llTwentyShareWatermark.setVisibility(View.INVISIBLE);
                    binding.llTwentyTwoShareWatermark.setVisibility(View.INVISIBLE);
                }
                // The capture sits between the hide and the restore so that, when isTop is set,
                // the watermark rows are invisible at the moment fl is drawn.
                String ivCountdown = CommonUtils.saveBitmap(CommonUtils.createBitmapFromView(binding.fl), ShareCountdownActivity.this);
                binding.llTenShareWatermark.setVisibility(View.VISIBLE);
                binding.llTwentyShareWatermark.setVisibility(View.VISIBLE);
                binding.llTwentyTwoShareWatermark.setVisibility(View.VISIBLE);
                if (ivCountdown == null) {
                    ToastUtils.show("分享异常，请检查系统图片访问权限是否打开");
                    return;
                }
                new XPopup.Builder(ShareCountdownActivity.this).dismissOnTouchOutside(false).asCustom(new ShareCenterPopup(ShareCountdownActivity.this, ivCountdown)).show();
            }
        });

        // Typefaces are loaded once here and captured by the three font buttons below; each button
        // clears all outlines, outlines itself, passes its index to the adapter and sets the day
        // numbers of all three layouts.
        Typeface pingfang = Typeface.createFromAsset(getAssets(), "fonts/pingfang.ttf");
        binding.tvStyleOne.setTypeface(pingfang);
        Typeface paopao = Typeface.createFromAsset(getAssets(), "fonts/paopao.ttf");
        binding.tvStyleTwo.setTypeface(paopao);
        Typeface titleBlack = Typeface.createFromAsset(getAssets(), "fonts/titleblack.ttf");
        binding.tvStyleThree.setTypeface(titleBlack);
        binding.tvStyleOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the day numbers change face; titles, dates and the style-10 week and month
                // views keep theirs.
                styleIndex = 1;
                resetUI();
                binding.tvStyleOne.setBackgroundResource(R.drawable.shape_hollow_blue_eight);
                adapter.setFontStyle(1);
                adapter.notifyDataSetChanged();
                binding.tvTenDays.setTypeface(pingfang);
                binding.tvTwentyDays.setTypeface(pingfang);
                binding.tvTwentyTwoDays.setTypeface(pingfang);
            }
        });
        binding.tvStyleTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleIndex = 2;
                resetUI();
                binding.tvStyleTwo.setBackgroundResource(R.drawable.shape_hollow_blue_eight);
                adapter.setFontStyle(2);
                adapter.notifyDataSetChanged();
                binding.tvTenDays.setTypeface(paopao);
                binding.tvTwentyDays.setTypeface(paopao);
                binding.tvTwentyTwoDays.setTypeface(paopao);
            }
        });
        binding.tvStyleThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleIndex = 3;
                resetUI();
                binding.tvStyleThree.setBackgroundResource(R.drawable.shape_hollow_blue_eight);
                adapter.setFontStyle(3);
                adapter.notifyDataSetChanged();
                binding.tvTenDays.setTypeface(titleBlack);
                binding.tvTwentyDays.setTypeface(titleBlack);
                binding.tvTwentyTwoDays.setTypeface(titleBlack);
            }
        });
        // This listener is set before requestList's callback decides clickability, because
        // setOnClickListener itself makes a view clickable and would undo an earlier
        // setClickable(false).
        binding.llCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImg();
            }
        });
        // Started last so the adapter and every listener exist before the response can arrive.
        requestList();
    }

    /**
     * Gives all three font buttons the plain background; each caller then outlines the chosen one.
     */
    private void resetUI() {
        binding.tvStyleOne.setBackgroundResource(R.drawable.shape_white_eight);
        binding.tvStyleTwo.setBackgroundResource(R.drawable.shape_white_eight);
        binding.tvStyleThree.setBackgroundResource(R.drawable.shape_white_eight);
    }

    /**
     * Fetches the share styles for widget group 1 in one request of up to 200 items, identified by
     * the stored user id. A non-empty result replaces the list, applies the first item much as
     * tapping it would but without the fee checks, and sets the day numbers to pingfang; a null or
     * empty result leaves the screen unchanged.
     */
    private void requestList() {
        ParamWidgetModel model = new ParamWidgetModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setPage(pageNo);
        model.setSize(200);
        model.setWidgetGroup(1);
        RequestNet.getApiUrl().requestWidgets(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<WidgetModel>>(this, false) {
                    @Override
                    public void onSuccess(List<WidgetModel> response) {
                        if (response != null && response.size()!=0) {
                            list.clear();
                            list.addAll(response);
                            list.get(0).setSelected(true);
                            adapter.notifyDataSetChanged();

                            if (list.get(0).getIsChangeBackground() == 0) {
                                binding.tvCustom.setTextColor(Color.parseColor("#999999"));
                                binding.llCustom.setClickable(false);
                            } else {
                                binding.tvCustom.setTextColor(Color.parseColor("#333333"));
                                binding.llCustom.setClickable(true);
                            }

                            Glide.with(MyApplication.getInstance()).load(list.get(0).getBackgroundUrl()).into(binding.ivBg);

                            //隐藏所有类型
                            binding.llStyleTen.setVisibility(View.GONE);
                            binding.llStyleTwenty.setVisibility(View.GONE);
                            binding.llStyleTwentyTwo.setVisibility(View.GONE);
                            if (list.get(0).getWidgetType()==10) {
                                binding.llStyleTen.setVisibility(View.VISIBLE);
                                // Colors are read from response rather than list; after addAll
                                // both hold the same first item.
                                binding.tvTenTitle.setTextColor(Color.parseColor(response.get(0).getTextColor()));
                                binding.tvTenDays.setTextColor(Color.parseColor(response.get(0).getNumTextColor()));
                                binding.tvTenWeek.setTextColor(Color.parseColor(response.get(0).getNumTextColor()));
                                binding.tvTenMonth.setTextColor(Color.parseColor(response.get(0).getNumTextColor()));
                                binding.tvTenDayTips.setTextColor(Color.parseColor(response.get(0).getNumTextColor()));
                                binding.tvTenTime.setTextColor(Color.parseColor(response.get(0).getDateTextColor()));
                            }
                            if (list.get(0).getWidgetType()==21) {
                                binding.llStyleTwenty.setVisibility(View.VISIBLE);
                                binding.tvTwentyTitle.setTextColor(Color.parseColor(response.get(0).getTextColor()));
                                binding.tvTwentyDays.setTextColor(Color.parseColor(response.get(0).getNumTextColor()));
                                binding.tvTwentyDayTips.setTextColor(Color.parseColor(response.get(0).getNumTextColor()));
                                binding.tvTwentyTime.setTextColor(Color.parseColor(response.get(0).getDateTextColor()));
                            }
                            if (list.get(0).getWidgetType()==22) {
                                binding.llStyleTwentyTwo.setVisibility(View.VISIBLE);
                                binding.tvTwentyTwoTitle.setTextColor(Color.parseColor(response.get(0).getTextColor()));
                                binding.tvTwentyTwoDays.setTextColor(Color.parseColor(response.get(0).getNumTextColor()));
                                binding.tvTwentyTwoDayTips.setTextColor(Color.parseColor(response.get(0).getNumTextColor()));
                                binding.tvTwentyTwoTime.setTextColor(Color.parseColor(response.get(0).getDateTextColor()));
                            }

                            // Day numbers get the pingfang face each time a list arrives, whatever
                            // font button was tapped earlier.
                            Typeface pingfang = Typeface.createFromAsset(getAssets(), "fonts/pingfang.ttf");
                            binding.tvTenDays.setTypeface(pingfang);
                            binding.tvTwentyDays.setTypeface(pingfang);
                            binding.tvTwentyTwoDays.setTypeface(pingfang);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<WidgetModel>> response) {
                        // Failure is only reported to the adapter's load-more module; the list and
                        // the card keep their current state.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Every result is first offered to the QQ SDK; then 188 is the gallery pick and 333 the edit
     * screen. Neither branch checks resultCode: the 188 branch returns on an empty selection and
     * the 333 branch when the data or its extras are missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ and Qzone shares report back through here to qqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        if (requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList.size()==0) {
                return;
            }

            //返回压缩后图片地址
            LogUtils.e(selectList.get(0).getCompressPath());
            // Only the first pick is used; its compressed file replaces the card background until
            // another style is tapped or the list reloads.
            Glide.with(MyApplication.getInstance()).load(Uri.fromFile(new File(selectList.get(0).getCompressPath()))).into(binding.ivBg);
        }

        if (requestCode == 333) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            // The edit screen returns the event under the key model, not data as on launch; all
            // text fields are then rewritten exactly as in onCreate.
            eventModel = (EventModel) data.getSerializableExtra("model");

            binding.tvTenTitle.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvTwentyTitle.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvTwentyTwoTitle.setText(eventModel.getRemindTitle() + eventModel.getKeyword());
            binding.tvTenDays.setText(eventModel.getDays());
            binding.tvTenWeek.setText(eventModel.getWeeks());
            binding.tvTenMonth.setText(eventModel.getMonths());
            binding.tvTwentyDays.setText(eventModel.getDays());
            binding.tvTwentyTwoDays.setText(eventModel.getDays());
            binding.tvTenTime.setText(StringUtils.getAimTime(eventModel));
            binding.tvTwentyTime.setText(StringUtils.getAimTime(eventModel));
            binding.tvTwentyTwoTime.setText(StringUtils.getAimTime(eventModel));
        }
    }

    /**
     * 调图库
     */
    private void selectImg() {
        // Opens a single-image gallery without a camera button, crops to a square and compresses;
        // the pick returns to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .isGetOnlySandboxDirectory(false) //是否只选择沙盒目录
                .minSelectNum(1)// 最小选择数量
                .selectionMode(2)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .isCompress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .circleDimmedLayer(false)// 是否圆形裁剪
                .isOpenClickSound(false)// 是否开启点击声音
                .isAutoScalePreviewImage(true)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    //请求用户信息
    private void requestUserInfo() {
        // Sends the same identity fields as the other requests. On success userModel is replaced
        // outright; a failure is ignored, so the previous value, possibly the placeholder, stays
        // in force.
        ParamBaseModel model = new ParamBaseModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestUserInfo(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel response) {
                        userModel = response;
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> response) {

                    }
                });
    }

    //请求商品列表
    private void requestProducts() {
        // Asks for up to 100 products of the membership package category. A null result shows
        // nothing; any other list, even an empty one, opens the VIP popup, whose price labels keep
        // their layout text for types it does not find.
        ParamBaseModel model = new ParamBaseModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setPage(0);
        model.setLimit(100);
        model.setSize(100);
        model.setCategoryCode("dct_member_package");
        RequestNet.getApiUrl().requestProducts(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<ProductModel>>(this, false) {
                    @Override
                    public void onSuccess(List<ProductModel> response) {
                        if (response == null) return;
                        new XPopup.Builder(ShareCountdownActivity.this).dismissOnTouchOutside(false).asCustom(new VipTipsCenterPopup(ShareCountdownActivity.this, response)).show();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ProductModel>> response) {

                    }
                });
    }

    /**
     * Same capture sequence as sharing, but the image goes through saveBitmapAndPictureGallery; a
     * null or empty path counts as failure. The watermarks are shown again before either toast.
     */
    private void saveAction() {
        if (isTop) {
            binding.llTenShareWatermark.setVisibility(View.INVISIBLE);
            binding.llTwentyShareWatermark.setVisibility(View.INVISIBLE);
            binding.llTwentyTwoShareWatermark.setVisibility(View.INVISIBLE);
        }
        String ivCountdown = CommonUtils.saveBitmapAndPictureGallery(CommonUtils.createBitmapFromView(binding.fl), this);
        binding.llTenShareWatermark.setVisibility(View.VISIBLE);
        binding.llTwentyShareWatermark.setVisibility(View.VISIBLE);
        binding.llTwentyTwoShareWatermark.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(ivCountdown)) {
            ToastUtils.show("保存失败，请检查系统图片访问权限是否打开");
        } else {
            ToastUtils.show("保存成功");
        }
    }

    /**
     * Rechecks WRITE_EXTERNAL_STORAGE itself instead of reading grantResults and saves only when
     * it is now granted; a denial ends with no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 543) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                saveAction();
            }
        }
    }

    /**
     * Vip提示
     */
    class VipTipsCenterPopup extends CenterPopupView {
        /**
         * Product list from requestProducts, read once when the popup content is built.
         */
        private final List<ProductModel> list;

        public VipTipsCenterPopup(@NonNull Context context, List<ProductModel> list) {
            super(context);
            this.list = list;
        }

        /**
         * Fills the left offer from the product typed FOREVER (discounted price and struck-through
         * original price) and the right offer from YEAR. Every product needs a non-null type or
         * equals throws; when a type appears twice, the later product wins.
         */
        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

            TextView tv_left_discount_price = (TextView) findViewById(R.id.tv_left_discount_price);
            TextView tv_left_price = (TextView) findViewById(R.id.tv_left_price);
            // Adds strike-through to the paint's existing flags instead of replacing them, so
            // flags such as antialiasing stay set.
            tv_left_price.getPaint().setFlags(tv_left_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tv_right_discount_price = (TextView) findViewById(R.id.tv_right_discount_price);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("FOREVER")) {
                    tv_left_discount_price.setText("终身VIP ¥"+list.get(i).getDiscountPrice());
                    tv_left_price.setText(list.get(i).getPrice());
                }
                if (list.get(i).getType().equals("YEAR")) {
                    tv_right_discount_price.setText(" 年度VIP ¥"+list.get(i).getDiscountPrice());
                }
            }

            // Both offers open the same VipActivity and pass nothing about which side was tapped.
            findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAct(VipActivity.class);
                    dismiss();
                }
            });
            findViewById(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAct(VipActivity.class);
                    dismiss();
                }
            });
            findViewById(R.id.tv_vip_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The agreement page opens in WebViewActivity with its title and address as
                    // extras; this popup is not dismissed, so it is still there on return.
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "VIP会员服务协议");
                    bundle.putString("WEB_VIEW_URL", "https://countdown-app.example/api/static/html/vipProtect.html");
                    goAct(WebViewActivity.class, bundle);
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_vip_tips;
        }
    }

    /**
     * 分享提示
     */
    class ShareCenterPopup extends CenterPopupView {
        /**
         * Path of the file the share button saved; only the preview uses it, since each platform
         * button captures the card again.
         */
        private final String path;

        public ShareCenterPopup(@NonNull Context context, String path) {
            super(context);
            this.path = path;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            ImageView iv_share_bg = (ImageView) findViewById(R.id.iv_share_bg);
            // The preview loads from the saved file, showing the card as it was when the popup
            // opened.
            Glide.with(MyApplication.getInstance()).load(Uri.fromFile(new File(path))).into(iv_share_bg);

            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Sends the card to a WeChat chat: it recaptures fl under the same watermark rule,
            // wraps the bitmap in an image object and attaches a square thumbnail. The full bitmap
            // is recycled only after both the image object and the scaled thumbnail have been
            // built from it.
            findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTop) {
                        binding.llTenShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyTwoShareWatermark.setVisibility(View.INVISIBLE);
                    }
                    Bitmap bitmap = CommonUtils.createBitmapFromView(binding.fl);
                    binding.llTenShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyTwoShareWatermark.setVisibility(View.VISIBLE);
                    WXImageObject imageObject = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;
                    // createScaledBitmap scales to exactly 150 × 150, so a card that is not square
                    // is stretched to fit the thumbnail.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    bitmap.recycle();
                    msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = CommonUtils.buildTransaction("img");//transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;//发送到好友
                    // A new API object is made on each click with the app id and signature
                    // checking on; no handle is kept between clicks.
                    IWXAPI api = WXAPIFactory.createWXAPI(ShareCountdownActivity.this, "YOUR_WECHAT_APP_ID", true);
                    api.sendReq(req);
                    dismiss();
                }
            });

            // Same steps as the chat button; only the scene differs, posting to the Moments
            // timeline.
            findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTop) {
                        binding.llTenShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyTwoShareWatermark.setVisibility(View.INVISIBLE);
                    }
                    Bitmap bitmap = CommonUtils.createBitmapFromView(binding.fl);
                    binding.llTenShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyTwoShareWatermark.setVisibility(View.VISIBLE);
                    WXImageObject imageObject = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    bitmap.recycle();
                    msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = CommonUtils.buildTransaction("img");//transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline; // 发送到朋友圈
                    IWXAPI api = WXAPIFactory.createWXAPI(ShareCountdownActivity.this, "YOUR_WECHAT_APP_ID", true);
                    api.sendReq(req);
                    dismiss();
                }
            });
            // QQ sharing works from a saved file rather than a bitmap: it saves a fresh capture,
            // passes its path as imageLocalUrl and reports to qqShareListener. The Qzone button
            // below differs only in cflag, 1 there and 2 here.
            findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTop) {
                        binding.llTenShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyTwoShareWatermark.setVisibility(View.INVISIBLE);
                    }
                    String ivCountdown = CommonUtils.saveBitmap(CommonUtils.createBitmapFromView(binding.fl), ShareCountdownActivity.this);
                    binding.llTenShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyTwoShareWatermark.setVisibility(View.VISIBLE);
                    if (ivCountdown == null) {
                        ToastUtils.show("分享异常，请检查系统图片访问权限是否打开");
                        return;
                    }
                    Bundle params = new Bundle();
                    params.putString("imageLocalUrl", ivCountdown);
                    params.putString("appName", "时间之友");
                    params.putInt("req_type", 5);
                    params.putInt("cflag", 2);
                    tencent.shareToQQ(ShareCountdownActivity.this, params, qqShareListener);
                    dismiss();
                }
            });
            findViewById(R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTop) {
                        binding.llTenShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyTwoShareWatermark.setVisibility(View.INVISIBLE);
                    }
                    String ivCountdown = CommonUtils.saveBitmap(CommonUtils.createBitmapFromView(binding.fl), ShareCountdownActivity.this);
                    binding.llTenShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyTwoShareWatermark.setVisibility(View.VISIBLE);
                    if (ivCountdown == null) {
                        ToastUtils.show("分享异常，请检查系统图片访问权限是否打开");
                        return;
                    }
                    Bundle params = new Bundle();
                    params.putString("imageLocalUrl", ivCountdown);
                    params.putString("appName", "时间之友");
                    params.putInt("req_type", 5);
                    params.putInt("cflag", 1);
                    tencent.shareToQQ(ShareCountdownActivity.this, params, qqShareListener);
                    dismiss();
                }
            });
            // Weibo takes the bitmap itself; the null check, placed after the watermarks are
            // restored, turns a failed capture into a toast instead of an empty share.
            findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
                    if (isTop) {
                        binding.llTenShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyShareWatermark.setVisibility(View.INVISIBLE);
                        binding.llTwentyTwoShareWatermark.setVisibility(View.INVISIBLE);
                    }
                    Bitmap bitmap = CommonUtils.createBitmapFromView(binding.fl);
                    binding.llTenShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyShareWatermark.setVisibility(View.VISIBLE);
                    binding.llTwentyTwoShareWatermark.setVisibility(View.VISIBLE);
                    if (bitmap == null) {
                        ToastUtils.show("分享异常，请检查系统图片访问权限是否打开");
                        return;
                    }
                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageData(bitmap);
                    weiboMessage.imageObject=imageObject;
                    iwbapi.shareMessage(ShareCountdownActivity.this, weiboMessage, false);
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_share;
        }
    }

    /**
     * 权限提示
     */
    class PermissionTipsCenterPopup extends CenterPopupView {
        /**
         * Explains the storage request before the system dialog; shown only when the save button
         * finds write permission missing.
         */
        public PermissionTipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * Cancel just closes. Confirm closes first, then requests write and read storage together
         * under code 543 only if write is still missing; if it was granted meanwhile, nothing more
         * happens and save must be tapped again.
         */
        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    if (ActivityCompat.checkSelfPermission(ShareCountdownActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ShareCountdownActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 543);
                    }
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_permission_tips;
        }
    }

    /**
     * Shared by both QQ share buttons and by onActivityResult; cancel, complete and error are
     * ignored, and only warning code -19 shows a toast asking the user to grant mobile QQ read
     * access to the shared file.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onWarning(int i) {
            if (i == -19) {
                ToastUtils.show("请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

}
