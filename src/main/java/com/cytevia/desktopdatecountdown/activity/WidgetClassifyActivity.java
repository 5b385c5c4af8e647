/*
 * Shows the widget templates of one size in two grids, one free and one paid, and sends a tapped
 * template to the matching add-widget editor. The size comes from the "type" extra. It sets the
 * page title, each grid's item layout and column count, the request filter and the editor opened
 * on tap. Both adapters are built over lists created in initView, and requestList fills those same
 * lists in place before notifying the adapters. Every tap needs a login. A paid tap from a user
 * whose stored VIP type is 2 fetches products and shows VipTipsCenterPopup instead.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.WidgetAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityWidgetClassifyBinding;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ParamWidgetXModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.WidgetModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WidgetClassifyActivity extends BaseActivity {

    private ActivityWidgetClassifyBinding binding;

    /**
     * Size key taken from the launching intent. Only "mini", "small", "middle" and "big" match a
     * branch below. It is read again in every click handler and sent as the widget size filter.
     */
    String type;

    /**
     * The adapters hold references to listFree and listVip, so the lists must be changed in place
     * (clear and add) rather than reassigned, or the grids would stop showing the data.
     */
    private WidgetAdapter adapterFree;
    private WidgetAdapter adapterVip;
    private List<WidgetModel> listFree;
    private List<WidgetModel> listVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWidgetClassifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightModel(this);

        Intent intent = getIntent();
        // getExtras() and the "type" string are used without checks, so the activity must be
        // started with that extra set.
        type = intent.getExtras().getString("type");
        // Each size maps to its own title. These are independent if-checks, so at most one matches
        // any given value.
        if (type.equals("mini")) {
            setCommonTitle(binding.commonTitle, "迷你组件");
        }
        if (type.equals("small")) {
            setCommonTitle(binding.commonTitle, "小组件");
        }
        if (type.equals("middle")) {
            setCommonTitle(binding.commonTitle, "中组件");
        }
        if (type.equals("big")) {
            setCommonTitle(binding.commonTitle, "大组件");
        }

        initView();
    }

    private void initView() {
        // Entry point to the user's own widgets. A user who is not logged in is sent to
        // LoginActivity, and nothing else happens on that tap.
        binding.llMyWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogined()) {
                    goAct(LoginActivity.class);
                    return;
                }
                goAct(MyWidgetActivity.class);
            }
        });

        listFree = new ArrayList<>();
        // Smaller sizes get more columns: mini 5, small 4, middle and big 2. Each count is paired
        // with the matching item layout.
        if (type.equals("mini")) {
            adapterFree = new WidgetAdapter(R.layout.item_widget_mini, listFree);
            binding.recyclerViewFree.setLayoutManager(new GridLayoutManager(this, 5));

            // For mini and small the divider's top margin is set to 8. setMargins takes pixels,
            // and requestLayout is needed for the changed params to take effect.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) binding.viewLine.getLayoutParams();
            margin.setMargins(0, 8, 0, 0);
            binding.viewLine.requestLayout();
        }
        if (type.equals("small")) {
            adapterFree = new WidgetAdapter(R.layout.item_widget_small, listFree);
            binding.recyclerViewFree.setLayoutManager(new GridLayoutManager(this, 4));

            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) binding.viewLine.getLayoutParams();
            margin.setMargins(0, 8, 0, 0);
            binding.viewLine.requestLayout();
        }
        if (type.equals("middle")) {
            adapterFree = new WidgetAdapter(R.layout.item_widget_middle, listFree);
            binding.recyclerViewFree.setLayoutManager(new GridLayoutManager(this, 2));
        }
        if (type.equals("big")) {
            adapterFree = new WidgetAdapter(R.layout.item_widget_big, listFree);
            binding.recyclerViewFree.setLayoutManager(new GridLayoutManager(this, 2));
        }

        // The adapter is attached before any data arrives, so it shows the empty list until
        // requestList's callback fills it.
        binding.recyclerViewFree.setAdapter(adapterFree);
        adapterFree.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!isLogined()) {
                    goAct(LoginActivity.class);
                    return;
                }
                // The tapped WidgetModel is cast to Serializable and passed under "data" to the
                // editor for the current size.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) listFree.get(position));
                if (type.equals("mini")) {
                    goAct(AddWidgetMiniActivity.class, bundle);
                }
                if (type.equals("small")) {
                    goAct(AddWidgetSmallActivity.class, bundle);
                }
                if (type.equals("middle")) {
                    goAct(AddWidgetMiddleActivity.class, bundle);
                }
                if (type.equals("big")) {
                    goAct(AddWidgetBigActivity.class, bundle);
                }
            }
        });

        listVip = new ArrayList<>();
        // The paid grid repeats the free grid's item layout and column choice, so both sections
        // look the same.
        if (type.equals("mini")) {
            adapterVip = new WidgetAdapter(R.layout.item_widget_mini, listVip);
            binding.recyclerViewVip.setLayoutManager(new GridLayoutManager(this, 5));
        }
        if (type.equals("small")) {
            adapterVip = new WidgetAdapter(R.layout.item_widget_small, listVip);
            binding.recyclerViewVip.setLayoutManager(new GridLayoutManager(this, 4));
        }
        if (type.equals("middle")) {
            adapterVip = new WidgetAdapter(R.layout.item_widget_middle, listVip);
            binding.recyclerViewVip.setLayoutManager(new GridLayoutManager(this, 2));
        }
        if (type.equals("big")) {
            adapterVip = new WidgetAdapter(R.layout.item_widget_big, listVip);
            binding.recyclerViewVip.setLayoutManager(new GridLayoutManager(this, 2));
        }

        binding.recyclerViewVip.setAdapter(adapterVip);
        adapterVip.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!isLogined()) {
                    goAct(LoginActivity.class);
                    return;
                }
                // This local int shadows the type field, which is why the size checks below go
                // through WidgetClassifyActivity.this.type.
                int type = SharePreferencesUtils.getInstance().getSPInt("SHARE_PREFERENCE_VIP_TYPE");
                // A stored VIP type of 2 blocks the paid template. Products are fetched and the
                // purchase popup is shown, and the editor is not opened.
                if (type == 2) {
                    requestProducts();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) listVip.get(position));
                if (WidgetClassifyActivity.this.type.equals("mini")) {
                    goAct(AddWidgetMiniActivity.class, bundle);
                }
                if (WidgetClassifyActivity.this.type.equals("small")) {
                    goAct(AddWidgetSmallActivity.class, bundle);
                }
                if (WidgetClassifyActivity.this.type.equals("middle")) {
                    goAct(AddWidgetMiddleActivity.class, bundle);
                }
                if (WidgetClassifyActivity.this.type.equals("big")) {
                    goAct(AddWidgetBigActivity.class, bundle);
                }
            }
        });

        // Runs last so that both adapters and their lists exist before the response callback
        // touches them.
        requestList();
    }

    private void requestList() {
        // A single request for up to 100 widgets of this size, starting at page 0. The widget
        // group value 2 is sent as given.
        ParamWidgetXModel paramWidgetXModel = new ParamWidgetXModel();
        paramWidgetXModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramWidgetXModel.setAppName("DCT");
        paramWidgetXModel.setDeviceType("PHONE");
        paramWidgetXModel.setDeviceModel("ANDROID");
        paramWidgetXModel.setPage(0);
        paramWidgetXModel.setSize(100);
        paramWidgetXModel.setWidgetGroup(2);
        paramWidgetXModel.setWidgetSize(type);

        RequestNet.getApiUrl().requestWidgetsForClassify(paramWidgetXModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<WidgetModel>>(this, false) {
                    @Override
                    public void onSuccess(List<WidgetModel> model) {
                        // Both lists are cleared first, so a repeated call replaces the contents
                        // instead of appending. Each widget goes to the free list when isFee is 0
                        // and to the paid list otherwise. For example, isFee values 0, 1, 0 give
                        // two free items and one paid item, kept in server order.
                        listFree.clear();
                        listVip.clear();
                        for (WidgetModel me : model) {
                            if (me.getIsFee() == 0) {
                                listFree.add(me);
                            } else {
                                listVip.add(me);
                            }
                        }
                        adapterFree.notifyDataSetChanged();
                        adapterVip.notifyDataSetChanged();
                    }

                    // Failures are ignored, which leaves whatever the lists held before (empty on
                    // the first load).
                    @Override
                    public void onFailure(Throwable throwable, BaseResponse<List<WidgetModel>> model) {
                    }
                });
    }

    private void requestProducts() {
        // Requests the member-package product category. The result is used only to fill the
        // popup's prices.
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        paramBaseModel.setPage(0);
        paramBaseModel.setLimit(100);
        paramBaseModel.setSize(100);
        paramBaseModel.setCategoryCode("dct_member_package");

        RequestNet.getApiUrl().requestProducts(paramBaseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<ProductModel>>(this, false) {
                    @Override
                    public void onSuccess(List<ProductModel> model) {
                        // A null list shows no popup. Otherwise the popup is built with
                        // dismissOnTouchOutside(false), so it closes only through its close icon
                        // or one of its buttons.
                        if (model == null) return;
                        new XPopup.Builder(WidgetClassifyActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new VipTipsCenterPopup(WidgetClassifyActivity.this, model))
                                .show();
                    }

                    @Override
                    public void onFailure(Throwable throwable, BaseResponse<List<ProductModel>> model) {
                    }
                });
    }

    /**
     * Purchase prompt that XPopup builds from popup_center_vip_tips. As an inner class it calls
     * the activity's goAct to open other screens.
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

            // The views are looked up here because XPopup inflates the layout from getImplLayoutId
            // before it calls initPopupContent.
            findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

            TextView tvLeftDiscountPrice = findViewById(R.id.tv_left_discount_price);
            TextView tvLeftPrice = findViewById(R.id.tv_left_price);
            // The existing paint flags are kept. Here it adds a strike-through on the
            // original price.
            tvLeftPrice.getPaint().setFlags(tvLeftPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvRightDiscountPrice = findViewById(R.id.tv_right_discount_price);
            // Fills in prices by product type. A FOREVER product sets the left discount and the
            // struck-through original price, and a YEAR product sets the right discount. Other
            // types are skipped. If a type occurs twice the later entry's text wins, and a missing
            // type leaves the layout's own text.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("FOREVER")) {
                    tvLeftDiscountPrice.setText("终身VIP ¥" + list.get(i).getDiscountPrice());
                    tvLeftPrice.setText(list.get(i).getPrice());
                }
                if (list.get(i).getType().equals("YEAR")) {
                    tvRightDiscountPrice.setText(" 年度VIP ¥" + list.get(i).getDiscountPrice());
                }
            }

            // Both price panels open VipActivity and then close the popup. The chosen product is
            // not passed on.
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

            // Opens the agreement page in WebViewActivity using title and URL extras. The popup
            // stays open.
            findViewById(R.id.tv_vip_agreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_TITLE", "VIP会员服务协议");
                    bundle.putString("WEB_VIEW_URL", "https://uat.vendor.example/api/static/html/vipProtect.html");
                    goAct(WebViewActivity.class, bundle);
                }
            });
        }

        /**
         * Layout that XPopup inflates as this popup's content.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_vip_tips;
        }
    }
}
