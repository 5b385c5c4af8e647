/*
 * Shows the default desktop-widget styles, fetched from the server and split by size into four
 * grids (mini, small, middle, big), with a small help-video player above them. Tapping a style
 * sends a logged-out user to login. A logged-in user either gets a VIP offer popup built from a
 * product request or opens the add-widget screen for that size, with the tapped model passed as
 * "data". The four lists are created empty in initView before requestDefaultWidget fills them, so
 * onCreate must keep that call order.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.WidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityWidgetBinding;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ParamVideoTeachModel;
import com.cytevia.desktopdatecountdown.model.ParamWidgetXModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.WidgetTeachModel;
import com.cytevia.desktopdatecountdown.model.WidgetModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each size has its own list and adapter pair, and the four item-click handlers repeat the same
 * login and fee check against their own list.
 */
public class WidgetActivity extends BaseActivity {

    private ActivityWidgetBinding binding;
    /**
     * Each list is created once in initView and later only cleared and refilled, never reassigned,
     * so the adapter built over it keeps pointing at the same object.
     */
    private List<WidgetModel> listMini;
    private WidgetAdapter adapterMini;
    private List<WidgetModel> listSmall;
    private WidgetAdapter adapterSmall;
    private List<WidgetModel> listMiddle;
    private WidgetAdapter adapterMiddle;
    private List<WidgetModel> listBig;
    private WidgetAdapter adapterBig;
    /**
     * Set only when the help-video request succeeds, and read by the enlarge button; until then it
     * is null.
     */
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView runs before requestDefaultWidget because the response handler clears and fills
        // the lists and refreshes the adapters that initView creates.
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "桌面组件样式");
        initView();
        initVideo();
        requestDefaultWidget();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only while the video container is visible, so a player the user closed with
        // ivClose stays paused after returning.
        if (binding.flVideo.getVisibility() == View.VISIBLE) {
            binding.videoView.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass teardown so its resources go while the
        // binding's views still exist.
        binding.videoView.release();
        super.onDestroy();
    }

    /**
     * Wires the "my widgets" entry and the player's close and enlarge buttons, then requests the
     * help-video URL and loads it into the inline player.
     */
    private void initVideo() {
        binding.llMyWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry checks login through isLogined(), while the grid item handlers read
                // the stored user id directly.
                if (!isLogined()) {
                    goAct(LoginActivity.class);
                } else {
                    goAct(MyWidgetActivity.class);
                }
            }
        });
        // Closing only pauses playback and hides the container; the player is not released until
        // onDestroy.
        binding.ivClose.setOnClickListener(v -> {
            binding.videoView.onVideoPause();
            binding.flVideo.setVisibility(View.GONE);
        });
        // Playback is paused before the URL check, so a tap pauses the inline video even when
        // there is nothing to open full screen.
        binding.ivEnlarge.setOnClickListener(v -> {
            binding.videoView.onVideoPause();
            // An empty URL means the help request has not succeeded (or returned none), so there
            // is nothing to hand to the full-screen player.
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("data", videoUrl);
            goAct(VideoViewActivity.class, bundle);
        });
        // The help video the small player shows (the one MyWidgetActivity's help opens too).
        ParamVideoTeachModel model = new ParamVideoTeachModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setHelpCode("myWidgetVideo");
        // The observer is created with false as its second argument, and onFailure is empty, so a
        // failed request leaves the player without a source and videoUrl unset.
        RequestNet.getApiUrl().requestWidgetTeachURL(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<WidgetTeachModel>(this, false) {
                    @Override
                    public void onSuccess(WidgetTeachModel data) {
                        // The URL is stored before setUp so the enlarge button can pass the same
                        // address on to VideoViewActivity.
                        videoUrl = data.getHelpVideoUrl();
                        binding.videoView.setUp(videoUrl, true, "");
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<WidgetTeachModel> response) {
                    }
                });
    }

    /**
     * The four "more" links open WidgetClassifyActivity with a "type" string naming the size. Each
     * size then gets a grid whose span count sets how many styles share a row: 5 mini, 4 small,
     * and 2 each for middle and big.
     */
    private void initView() {
        binding.llMiniMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "mini");
                goAct(WidgetClassifyActivity.class, bundle);
            }
        });
        binding.llSmallMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "small");
                goAct(WidgetClassifyActivity.class, bundle);
            }
        });
        binding.llMiddleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "middle");
                goAct(WidgetClassifyActivity.class, bundle);
            }
        });
        binding.llBigMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "big");
                goAct(WidgetClassifyActivity.class, bundle);
            }
        });


        // The list starts empty so the grid shows nothing until requestDefaultWidget's response
        // arrives.
        listMini = new ArrayList<>();
        adapterMini = new WidgetAdapter(R.layout.item_widget_mini, listMini);
        binding.recyclerViewMini.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerViewMini.setAdapter(adapterMini);
        adapterMini.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An empty stored user id counts as logged out, so the tap goes to login and no
                // widget data is passed on.
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                } else {
                    // Only a paid item (isFee 1) combined with a stored VIP type of exactly 2
                    // triggers the product request. For example, isFee 1 with VIP type 1, or isFee
                    // 0 with any VIP type, goes straight to the add screen.
                    if (listMini.get(position).getIsFee() == 1 && SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_VIP_TYPE") == 2) {
                        requestProducts();
                    } else {
                        Bundle bundle = new Bundle();
                        // The model is cast to Serializable for the Bundle, so WidgetModel must
                        // stay serializable or this cast fails at runtime.
                        bundle.putSerializable("data", (Serializable) listMini.get(position));
                        goAct(AddWidgetMiniActivity.class, bundle);
                    }
                }
            }
        });


        listSmall = new ArrayList<>();
        adapterSmall = new WidgetAdapter(R.layout.item_widget_small, listSmall);
        binding.recyclerViewSmall.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerViewSmall.setAdapter(adapterSmall);
        adapterSmall.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                } else {
                    // Same fee rule as the mini grid, applied to the tapped small item.
                    if (listSmall.get(position).getIsFee() == 1 && SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_VIP_TYPE") == 2) {
                        requestProducts();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) listSmall.get(position));
                        goAct(AddWidgetSmallActivity.class, bundle);
                    }
                }
            }
        });


        listMiddle = new ArrayList<>();
        adapterMiddle = new WidgetAdapter(R.layout.item_widget_middle, listMiddle);
        binding.recyclerViewMiddle.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerViewMiddle.setAdapter(adapterMiddle);
        adapterMiddle.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                } else {
                    // Same fee rule as the mini grid, applied to the tapped middle item.
                    if (listMiddle.get(position).getIsFee() == 1 && SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_VIP_TYPE") == 2) {
                        requestProducts();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) listMiddle.get(position));
                        goAct(AddWidgetMiddleActivity.class, bundle);
                    }
                }
            }
        });


        listBig = new ArrayList<>();
        adapterBig = new WidgetAdapter(R.layout.item_widget_big, listBig);
        binding.recyclerViewBig.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerViewBig.setAdapter(adapterBig);
        adapterBig.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (TextUtils.isEmpty(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"))) {
                    goAct(LoginActivity.class);
                } else {
                    // Same fee rule as the mini grid; big also receives any widget whose size is
                    // none of the other three.
                    if (listBig.get(position).getIsFee() == 1 && SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_VIP_TYPE") == 2) {
                        requestProducts();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) listBig.get(position));
                        goAct(AddWidgetBigActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Fetches the default widget styles in one request and spreads them across the four size
     * lists.
     */
    private void requestDefaultWidget() {
        ParamWidgetXModel model = new ParamWidgetXModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        // Page 0 with size 999 asks for everything in a single page. Group 2 and the default flag
        // 1 are sent exactly as given.
        model.setPage(0);
        model.setSize(999);
        model.setWidgetGroup(2);
        model.setDefaultWidget(1);
        RequestNet.getApiUrl().requestWidgetsForClassify(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<WidgetModel>>(this, false) {
                    @Override
                    public void onSuccess(List<WidgetModel> list) {
                        // All four lists are emptied first, so a repeated response replaces the
                        // earlier entries instead of adding duplicates.
                        listMini.clear();
                        listSmall.clear();
                        listMiddle.clear();
                        listBig.clear();
                        // Sorting is by exact string match, and anything else falls to big. For
                        // example, sizes "mini", "big" and "tall" leave one entry in mini and two
                        // in big.
                        for (WidgetModel model : list) {
                            if (model.getWidgetSize().equals("mini")) {
                                listMini.add(model);
                            } else if (model.getWidgetSize().equals("small")) {
                                listSmall.add(model);
                            } else if (model.getWidgetSize().equals("middle")) {
                                listMiddle.add(model);
                            } else {
                                listBig.add(model);
                            }
                        }
                        // All four adapters are refreshed after sorting, since any of the lists
                        // may have changed, including to empty.
                        adapterMini.notifyDataSetChanged();
                        adapterSmall.notifyDataSetChanged();
                        adapterMiddle.notifyDataSetChanged();
                        adapterBig.notifyDataSetChanged();
                    }

                    // A failed request leaves the lists as they were; on first load that means
                    // four empty grids.
                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<WidgetModel>> response) {
                    }
                });
    }

    /**
     * Requests the member packages for the VIP popup, and shows the popup only once the products
     * arrive.
     */
    private void requestProducts() {
        ParamBaseModel model = new ParamBaseModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");
        model.setPage(0);
        // Page 0 with limit and size 100 asks for up to 100 packages in the "dct_member_package"
        // category.
        model.setLimit(100);
        model.setSize(100);
        model.setCategoryCode("dct_member_package");
        RequestNet.getApiUrl().requestProducts(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<ProductModel>>(this, false) {
                    @Override
                    public void onSuccess(List<ProductModel> list) {
                        // A null list shows no popup at all, while an empty list still shows it
                        // with the layout's default texts.
                        if (list == null) return;
                        // Touching outside cannot dismiss the popup, so the close icon or one of
                        // the two tiles is the way out.
                        new XPopup.Builder(WidgetActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new VipTipsCenterPopup(WidgetActivity.this, list))
                                .show();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ProductModel>> response) {
                    }
                });
    }

    /**
     * An inner, non-static class, so its click handlers can call the activity's goAct.
     */
    class VipTipsCenterPopup extends CenterPopupView {
        private final List<ProductModel> list;

        public VipTipsCenterPopup(Context context, List<ProductModel> list) {
            super(context);
            this.list = list;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
            TextView tvLeftDiscountPrice = findViewById(R.id.tv_left_discount_price);
            TextView tvLeftPrice = findViewById(R.id.tv_left_price);
            // The existing paint flags are ORed with the strike-through flag rather than replaced,
            // so the original price is shown crossed out without losing other text settings.
            tvLeftPrice.getPaint().setFlags(tvLeftPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvRightDiscountPrice = findViewById(R.id.tv_right_discount_price);
            // Every product is visited. If several share a type, the last one wins that slot, and
            // a type with no product keeps the layout's default text.
            for (int i = 0; i < list.size(); i++) {
                // The "FOREVER" product fills the left tile with its discount price and the struck
                // original price; "YEAR" fills the right tile with its discount price only.
                if (list.get(i).getType().equals("FOREVER")) {
                    tvLeftDiscountPrice.setText("终身VIP ¥" + list.get(i).getDiscountPrice());
                    tvLeftPrice.setText(list.get(i).getPrice());
                }
                if (list.get(i).getType().equals("YEAR")) {
                    tvRightDiscountPrice.setText(" 年度VIP ¥" + (list.get(i).getDiscountPrice()));
                }
            }
            // Both tiles lead to the same VipActivity; the popup closes after the navigation is
            // started.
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
            // The agreement link opens an in-app web view with a title and address passed by
            // Bundle, and leaves the popup open behind it.
            findViewById(R.id.tv_vip_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "VIP会员服务协议");
                    bundle.putString("WEB_VIEW_URL", "https://uat.app.example/api/static/html/vipProtect.html");
                    goAct(WebViewActivity.class, bundle);
                }
            });
        }

        /**
         * The layout returned here must contain every id looked up in initPopupContent, or
         * findViewById returns null there.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_vip_tips;
        }
    }

}
