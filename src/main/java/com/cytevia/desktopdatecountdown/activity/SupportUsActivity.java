/*
 * Runs a supporter screen where a logged-in user picks one of four server-defined price tiers or
 * types a custom amount, then pays through WeChat or Alipay, above a paged list of past
 * supporters. A header view holds the tier tiles, remark field and support button, and the
 * supporters list sits below it in one RecyclerView. Payment flows through requestCreateOrder,
 * which stores tempOrderId and opens PayCenterPopup. That popup calls requestPayParamInfo, which
 * hands server parameters to wechatPay or aliPay. A payment success, from the Alipay result or
 * from the EVENT_PAY_SUCCESS bus event, shows ThanksCenterPopup and reloads the list from page 0.
 * indexPrice, customMoney, productModels, tempOrderId and pageNo are the state these steps share.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.SupportUsAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivitySupportUsBinding;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ParamWechatPayModel;
import com.cytevia.desktopdatecountdown.model.PayInfoModel;
import com.cytevia.desktopdatecountdown.model.PayModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.SupportMemberModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SupportUsActivity extends BaseActivity {

    /**
     * Header views are looked up in getHeaderView and kept here so the click handlers, the
     * custom-amount popup and requestProducts can update them later.
     */
    private EditText etRemark;
    private TextView tvOtherPriceTips;
    private LinearLayoutCompat llOtherPriceShow;
    private TextView tvOtherPrice;
    private LinearLayoutCompat llEncourageTips;

    /**
     * 当前索引 0 1 2 3
     */
    private int indexPrice = 0;

    /**
     * 商品列表
     */
    private List<ProductModel> productModels;
    /**
     * Custom amount for tier 3 as the digit string confirmed in SupportNumCenterPopup, for example
     * "123". It stays null until the user confirms one, and it is sent as the order's reward.
     */
    private String customMoney;

    /**
     * Backing list shared with the adapter; requestList mutates it in place and then notifies the
     * adapter.
     */
    private List<SupportMemberModel> list;
    private SupportUsAdapter adapter;
    /**
     * Page number the next requestList call will send. It starts at 0, advances after each page
     * that adds rows, and is reset to 0 after a successful payment so the list is rebuilt.
     */
    private int pageNo = 0;

    private ActivitySupportUsBinding binding;
    private TextView tvOnePrice;
    private TextView tvTwoPrice;
    private TextView tvThree;
    private TextView tvTips;
    /**
     * 当前生成的订单id
     */
    private String tempOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before requestProducts because the product callback writes into header
        // views that getHeaderView assigns.
        binding = ActivitySupportUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        initView();
        requestProducts();

        // Bound to this activity as lifecycle owner, so events are only delivered while the
        // activity is active. The event does the same as a successful Alipay result: it shows the
        // thanks popup and reloads the supporter list.
        LiveEventBus.get("EVENT_PAY_SUCCESS", String.class).observe(SupportUsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //支付成功
                new XPopup.Builder(SupportUsActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new ThanksCenterPopup(SupportUsActivity.this))
                        .show();

                // Resetting pageNo makes requestList take its page-0 branch, which clears the list
                // before adding the fresh first page.
                pageNo=0;
                requestList();
            }
        });
    }

    private void initView() {

        productModels = new ArrayList<>();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        list = new ArrayList<>();
        // The adapter holds a reference to list, so later additions in requestList show up after
        // notifyDataSetChanged.
        adapter = new SupportUsAdapter(R.layout.item_support_us, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The header becomes the adapter's header item, so the price selector scrolls together
        // with the supporter rows.
        adapter.addHeaderView(getHeaderView());

        // The load-more module calls back here when the user reaches the list end; requestList
        // reads pageNo to know which page to fetch.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });

        requestList();

    }

    private View getHeaderView() {
        // The view is inflated without a parent, so it gets no layout params from the XML root;
        // they are set explicitly to stretch it to full width.
        View headerView = getLayoutInflater().inflate(R.layout.item_support_us_header, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);

        tvOnePrice = headerView.findViewById(R.id.tv_one_price);
        tvTwoPrice = headerView.findViewById(R.id.tv_two_price);
        tvThree = headerView.findViewById(R.id.tv_three_price);
        tvTips = headerView.findViewById(R.id.tv_tips);
        etRemark = headerView.findViewById(R.id.et_remark);

        tvOtherPriceTips = headerView.findViewById(R.id.tv_other_price_tips);
        llOtherPriceShow = headerView.findViewById(R.id.ll_other_price_show);
        tvOtherPrice = headerView.findViewById(R.id.tv_other_price);

        llEncourageTips = headerView.findViewById(R.id.ll_encourage_tips);

        LinearLayoutCompat llOnePrice = headerView.findViewById(R.id.ll_one_price);
        LinearLayoutCompat llTwoPrice = headerView.findViewById(R.id.ll_two_price);
        LinearLayoutCompat llThreePrice = headerView.findViewById(R.id.ll_three_price);
        LinearLayoutCompat llOtherPrice = headerView.findViewById(R.id.ll_other_price);

        llOnePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tile click first sends a logged-out user to login without changing the
                // selection.
                if (!isLogined()) {
                    CommonUtils.goLoginActivity();
                    return;
                }

                // Clicks are ignored until requestProducts has filled productModels, because the
                // handler reads product 0's store info.
                if (productModels == null || productModels.size() == 0) {
                    return;
                }

                // indexPrice selects the product position that requestCreateOrder reads; the
                // default 0 matches the tips text that requestProducts shows first.
                indexPrice = 0;

                // Only the chosen tile gets the red outline and the other three are reset to gray,
                // so exactly one tile looks selected.
                llOnePrice.setBackgroundResource(R.drawable.shape_hollow_light_red_four);
                llTwoPrice.setBackgroundResource(R.drawable.shape_gray_four);
                llThreePrice.setBackgroundResource(R.drawable.shape_gray_four);
                llOtherPrice.setBackgroundResource(R.drawable.shape_gray_four);

                llEncourageTips.setVisibility(View.VISIBLE);

                tvTips.setText(productModels.get(0).getStoreInfo());
            }
        });
        llTwoPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogined()) {
                    CommonUtils.goLoginActivity();
                    return;
                }
                if (productModels == null || productModels.size() == 0) {
                    return;
                }
                indexPrice = 1;

                llOnePrice.setBackgroundResource(R.drawable.shape_gray_four);
                llTwoPrice.setBackgroundResource(R.drawable.shape_hollow_light_red_four);
                llThreePrice.setBackgroundResource(R.drawable.shape_gray_four);
                llOtherPrice.setBackgroundResource(R.drawable.shape_gray_four);

                llEncourageTips.setVisibility(View.VISIBLE);

                tvTips.setText(productModels.get(1).getStoreInfo());

            }
        });
        llThreePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogined()) {
                    CommonUtils.goLoginActivity();
                    return;
                }
                if (productModels == null || productModels.size() == 0) {
                    return;
                }
                indexPrice = 2;

                llOnePrice.setBackgroundResource(R.drawable.shape_gray_four);
                llTwoPrice.setBackgroundResource(R.drawable.shape_gray_four);
                llThreePrice.setBackgroundResource(R.drawable.shape_hollow_light_red_four);
                llOtherPrice.setBackgroundResource(R.drawable.shape_gray_four);

                llEncourageTips.setVisibility(View.VISIBLE);

                tvTips.setText(productModels.get(2).getStoreInfo());
            }
        });
        llOtherPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogined()) {
                    CommonUtils.goLoginActivity();
                    return;
                }
                // The custom tile needs a fourth product, since product 3 supplies both its tips
                // text and the product id used for custom orders.
                if (productModels == null || productModels.size() < 4) {
                    return;
                }

                indexPrice = 3;

                llOnePrice.setBackgroundResource(R.drawable.shape_gray_four);
                llTwoPrice.setBackgroundResource(R.drawable.shape_gray_four);
                llThreePrice.setBackgroundResource(R.drawable.shape_gray_four);
                llOtherPrice.setBackgroundResource(R.drawable.shape_hollow_light_red_four);

                llEncourageTips.setVisibility(View.VISIBLE);

                tvTips.setText(productModels.get(3).getStoreInfo());

                // If an amount was already confirmed it stays visible, otherwise the prompt text
                // shows. The input popup opens on every click either way, so the amount can be
                // changed.
                if (TextUtils.isEmpty(SupportUsActivity.this.customMoney)) {
                    tvOtherPriceTips.setVisibility(View.VISIBLE);
                    llOtherPriceShow.setVisibility(View.GONE);
                } else {
                    tvOtherPriceTips.setVisibility(View.GONE);
                    llOtherPriceShow.setVisibility(View.VISIBLE);
                    tvOtherPrice.setText(SupportUsActivity.this.customMoney);
                }

                // Touching outside does not dismiss the popup; it closes only through its confirm
                // or close button.
                new XPopup.Builder(SupportUsActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new SupportNumCenterPopup(SupportUsActivity.this))
                        .show();


            }
        });

        headerView.findViewById(R.id.tv_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The support button does nothing until products have loaded, because
                // requestCreateOrder indexes into productModels.
                if (productModels == null || productModels.size() == 0) {
                    return;
                }

                // A custom tier without a confirmed amount would send a null reward, so the order
                // is refused with a toast.
                if (indexPrice == 3) {
                    if (TextUtils.isEmpty(SupportUsActivity.this.customMoney)) {
                        ToastUtils.show("请选择金额");
                        return;
                    }
                }

                //生成订单
                requestCreateOrder();

            }
        });

        return headerView;
    }


    private void aliPay(String orderInfo) {
        // payV2 is called on a new thread, not the main thread, and its result map is handed back
        // to the UI thread through runOnUiThread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SupportUsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // Popups, toasts and list reloads touch views, so they run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(new Gson().toJson(result));

                        // Only a resultStatus of "9000" is treated as success; any other value,
                        // including a missing one, shows the failure toast.
                        if ("9000".equals(result.get("resultStatus"))) {
                            // 支付成功
                            new XPopup.Builder(SupportUsActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new ThanksCenterPopup(SupportUsActivity.this))
                                    .show();

                            pageNo = 0;
                            requestList();
                        } else {
                            ToastUtils.show("支付失败");
                            // 支付失败
                        }

                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wechatPay(ParamWechatPayModel paramWechatPayModel) {
        PayReq request = new PayReq();
        request.appId = paramWechatPayModel.getAppid();
        request.partnerId = paramWechatPayModel.getPartnerid();
        request.prepayId = paramWechatPayModel.getPrepayid();
        // packageValue is a fixed string, while every other field comes from the server's
        // parameters for this order.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = paramWechatPayModel.getNoncestr();
        request.timeStamp = paramWechatPayModel.getTimestamp();
        request.sign = paramWechatPayModel.getSign();

        LogUtils.e(new Gson().toJson(request));

        IWXAPI api = WXAPIFactory.createWXAPI(SupportUsActivity.this, "YOUR_WECHAT_APP_ID");
        // sendReq returning false means the request could not be handed over, and the user gets a
        // toast. This method does not see the payment result itself.
        if (!api.sendReq(request)) {
            ToastUtils.show("微信支付未能发起");
        }
    }


    /**
     * 生成支付订单
     */
    private void requestCreateOrder() {
        // Uuid, app name and device fields are the same on every request in this class; the uuid
        // comes from shared preferences.
        PayModel payModel = new PayModel();
        payModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        payModel.setAppName("DCT");
        payModel.setDeviceType("PHONE");
        payModel.setDeviceModel("ANDROID");

        // The four checks are mutually exclusive on indexPrice. The three fixed tiers send reward
        // "0", and only tier 3 sends customMoney.
        if (indexPrice == 0) {
            payModel.setProductId(productModels.get(0).getProductId());
            payModel.setReward("0");
            // A non-blank remark, trimmed, is used; otherwise the tier's store info is the remark.
            // For example, indexPrice 3, customMoney "50" and an empty remark send product 3's id,
            // reward "50" and product 3's store info.
            if (!TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                payModel.setRemark(etRemark.getText().toString().trim());
            } else {
                payModel.setRemark(productModels.get(0).getStoreInfo());
            }
        }
        if (indexPrice == 1) {
            payModel.setProductId(productModels.get(1).getProductId());
            payModel.setReward("0");
            if (!TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                payModel.setRemark(etRemark.getText().toString().trim());
            } else {
                payModel.setRemark(productModels.get(1).getStoreInfo());
            }
        }
        if (indexPrice == 2) {
            payModel.setProductId(productModels.get(2).getProductId());
            payModel.setReward("0");
            if (!TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                payModel.setRemark(etRemark.getText().toString().trim());
            } else {
                payModel.setRemark(productModels.get(2).getStoreInfo());
            }
        }
        if (indexPrice == 3) {
            payModel.setProductId(productModels.get(3).getProductId());
            payModel.setReward(customMoney);
            if (!TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                payModel.setRemark(etRemark.getText().toString().trim());
            } else {
                payModel.setRemark(productModels.get(3).getStoreInfo());
            }
        }


        // The request runs on IO and the callback runs on the main thread through
        // observableIO2Main, so the popup can be shown directly in onSuccess.
        RequestNet.getApiUrl().requestCreateOrder(payModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<String>(this, false) {

                    @Override
                    public void onSuccess(String orderId) {

                        LogUtils.e(orderId);

                        // The returned id is kept for requestPayParamInfo, which reads it when a
                        // pay method is picked. A second order replaces it.
                        tempOrderId = orderId;

                        new XPopup.Builder(SupportUsActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new PayCenterPopup(SupportUsActivity.this))
                                .show();

                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<String> response) {
                    }
                });


    }

    private void requestProducts() {

        ParamBaseModel baseModel = new ParamBaseModel();
        baseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        baseModel.setAppName("DCT");
        baseModel.setDeviceType("PHONE");
        baseModel.setDeviceModel("ANDROID");

        // A single page of up to four products is requested. Positions 0 to 2 are the fixed tiers
        // and position 3 is the custom-amount tier.
        baseModel.setPage(0);
        baseModel.setLimit(4);
        baseModel.setSize(4);
        baseModel.setCategoryCode("dct_user_reward");

        RequestNet.getApiUrl().requestProducts(baseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<List<ProductModel>>(this, false) {

                    @Override
                    public void onSuccess(List<ProductModel> productModelList) {
                        // A null response leaves productModels empty, so every tile and the
                        // support button stay inert.
                        if (productModelList == null) return;

                        LogUtils.e(new Gson().toJson(productModelList));
                        // The results are appended rather than replacing the list; requestProducts
                        // is only called once, from onCreate.
                        productModels.addAll(productModelList);
                        // Prices and the default tips text are filled only when at least three
                        // products arrived, one for each fixed tile.
                        if (productModelList.size() > 2) {
                            tvTips.setText(productModelList.get(0).getStoreInfo());
                            tvOnePrice.setText(productModelList.get(0).getDiscountPrice());
                            tvTwoPrice.setText(productModelList.get(1).getDiscountPrice());
                            tvThree.setText(productModelList.get(2).getDiscountPrice());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ProductModel>> response) {
                    }
                });


    }

    private void requestList() {

        ParamBaseModel baseModel = new ParamBaseModel();
        baseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        baseModel.setAppName("DCT");
        baseModel.setDeviceType("PHONE");
        baseModel.setDeviceModel("ANDROID");

        // Each call requests page pageNo with 10 rows per page.
        baseModel.setPage(pageNo);
        baseModel.setLimit(10);

        baseModel.setSize(10);

        RequestNet.getApiUrl().requestSupports(baseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<DataListModel<SupportMemberModel>>(this, false) {

                    @Override
                    public void onSuccess(DataListModel<SupportMemberModel> supportMemberModels) {
                        // The load-more spinner is cleared and load-more is re-enabled before
                        // deciding whether more pages remain.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);

                        // Page 0 replaces the list, which covers the first load and the reload
                        // after payment. Later pages append.
                        if (pageNo == 0) {
                            list.clear();
                            list.addAll(supportMemberModels.getRecords());
                            adapter.notifyDataSetChanged();
                            // If the first page already holds every record, loading ends. With a
                            // total of 0 and no records this also ends loading at once.
                            if (supportMemberModels.getTotal() == list.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // Example with a total of 25: page 0 gives 10 rows, so pageNo
                                // becomes 1 and loading continues. Page 1 brings the list to 20
                                // and pageNo to 2. Page 2 brings it to 25, and the check below
                                // ends loading.
                                pageNo = pageNo + 1;
                                adapter.getLoadMoreModule().loadMoreToLoading();
                            }
                        } else {
                            // Rows are appended, and pageNo advanced, only while the list is still
                            // short of the server total.
                            if (list.size() < supportMemberModels.getTotal()) {
                                list.addAll(supportMemberModels.getRecords());
                                adapter.notifyDataSetChanged();
                                pageNo = pageNo + 1;
                            }
                            // This check runs separately after the append, so the page that
                            // reaches the total also ends loading.
                            if (list.size() >= supportMemberModels.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<DataListModel<SupportMemberModel>> response) {
                        // A failed page leaves pageNo unchanged, so the adapter's retry requests
                        // the same page again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * 支付成功感谢弹窗
     */
    class ThanksCenterPopup extends CenterPopupView {

        public ThanksCenterPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * Only a close button is wired; the popup is built with outside-touch dismissal off, so
         * that button is the only way to close it.
         */
        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_thanks;
        }
    }

    /**
     * 选择支付方式弹窗
     */
    class PayCenterPopup extends CenterPopupView {

        public PayCenterPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * Picking WeChat or Alipay relies on tempOrderId already being set by requestCreateOrder's
         * success callback, which is what opens this popup.
         */
        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row is tinted at once and the request plus dismiss run 150 ms later, so
                    // the tint is visible before the popup closes.
                    findViewById(R.id.ll_wechat).setBackgroundColor(Color.parseColor("#08000000"));
                    findViewById(R.id.ll_wechat).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Pay type 0 means WeChat and 1 means Alipay; requestPayParamInfo
                            // branches on these values.
                            requestPayParamInfo(0);
                            dismiss();
                        }
                    }, 150);


                }
            });
            findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    findViewById(R.id.ll_alipay).setBackgroundColor(Color.parseColor("#08000000"));
                    findViewById(R.id.ll_alipay).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestPayParamInfo(1);
                            dismiss();
                        }
                    }, 150);


                }
            });
        }



        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_pay;
        }
    }


    /**
     * 手动输入弹窗
     */
    class SupportNumCenterPopup extends CenterPopupView {

        /**
         * Input field for the custom amount; the watcher and the confirm handler both read it.
         */
        private EditText etMoney;

        public SupportNumCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            etMoney = findViewById(R.id.et_money);
            etMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The listener is removed during its own edit so that the setText below does
                    // not call afterTextChanged again recursively.
                    etMoney.removeTextChangedListener(this);

                    // Input is cut to its first three trimmed characters, with the cursor moved to
                    // the end. For example, typing "1234" leaves "123".
                    if (etMoney.getText().toString().trim().length() > 3) {
                        etMoney.setText(etMoney.getText().toString().trim().substring(0, 3));
                        etMoney.setSelection(etMoney.getText().toString().trim().length());
                    }

                    etMoney.addTextChangedListener(this);

                }
            });

            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The checks run in order: empty, then a leading zero, then length, then
                    // value. The first failing check shows its toast and keeps the popup open.
                    String price = etMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        ToastUtils.show("请输入金额");
                        return;
                    }

                    // A leading '0' rejects inputs such as "0" and "05", so amounts start from 1.
                    if (price.charAt(0) == '0') {
                        ToastUtils.show("输入金额不合法");
                        return;
                    }

                    // The value check after it limits the amount to 999 as a number, in addition
                    // to the three-character length limit.
                    if (price.length() > 3) {
                        ToastUtils.show("已超过最大支持金额");
                        return;
                    }
                    if (Integer.parseInt(price) > 999) {
                        ToastUtils.show("已超过最大支持金额");
                        return;
                    }

                    // Confirming stores the amount and updates the header's custom-tier display
                    // right away, so the support button can then place a tier-3 order.
                    customMoney = price;

                    tvOtherPriceTips.setVisibility(View.GONE);
                    llOtherPriceShow.setVisibility(View.VISIBLE);
                    tvOtherPrice.setText(customMoney);

                    dismiss();

                }
            });
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_support_us;
        }
    }

    private void requestPayParamInfo(final int payType) {

        // The body repeats the shared device fields and adds the order id from requestCreateOrder
        // plus the chosen pay channel.
        PayModel payModel = new PayModel();
        payModel.setAppForm("app");
        payModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        payModel.setAppName("DCT");
        payModel.setDeviceType("PHONE");
        payModel.setDeviceModel("ANDROID");

        payModel.setOrderId(tempOrderId);
        // Any payType other than 0 is sent as Alipay.
        if (payType == 0) {
            payModel.setPayType("weixin");
        } else {
            payModel.setPayType("alipay");
        }

        RequestNet.getApiUrl().requestPayParamInfo(payModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<PayInfoModel>(this, false) {

                    @Override
                    public void onSuccess(PayInfoModel payInfoModel) {

                        LogUtils.e(new Gson().toJson(payInfoModel));

                        // The two checks are separate and match only 0 or 1, so any other payType
                        // calls no SDK.
                        if (payType == 0) {
                            // For WeChat, getPayInfo is a JSON string that is parsed into the
                            // fields wechatPay copies into its PayReq. Alipay instead takes the
                            // ready order string from getOrderInfo.
                            ParamWechatPayModel paramWechatPayModel = JSON.parseObject(payInfoModel.getPayInfo(), ParamWechatPayModel.class);
                            wechatPay(paramWechatPayModel);
                        }

                        if (payType == 1) {
                            aliPay(payInfoModel.getOrderInfo());
                        }


                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<PayInfoModel> response) {
                    }
                });

    }

}
