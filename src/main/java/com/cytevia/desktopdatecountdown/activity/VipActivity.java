/*
 * Lets the user view and buy a VIP membership package, then pay for it through WeChat Pay or
 * Alipay. On each resume it reloads the product list and, when logged in, the user profile, and
 * fills the two package cards and the VIP status area from the responses. Tapping a card records
 * the chosen package in isLeft. The buy button creates an order for that package, keeps the
 * returned order id in tempOrderId and opens a popup to pick a payment channel. The chosen channel
 * then fetches payment parameters for that order and hands them to the matching payment SDK.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityVipBinding;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ParamWechatPayModel;
import com.cytevia.desktopdatecountdown.model.PayInfoModel;
import com.cytevia.desktopdatecountdown.model.PayModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipActivity extends BaseActivity {
    private ActivityVipBinding binding;
    /**
     * True while the left (FOREVER) card is chosen. It starts true, so the lifetime package is the
     * one ordered until the user taps the right card.
     */
    private boolean isLeft = true;
    /**
     * Products from the last successful product request. It is created in initView before any
     * request can return, and it is read by the buy button and by requestCreateOrder.
     */
    private List<ProductModel> list;
    /**
     * Order id returned by requestCreateOrder. requestPayParamInfo sends it, so a channel must be
     * picked only after an order exists; the popup opens only after the id is stored.
     */
    private String tempOrderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=ActivityVipBinding.inflate(getLayoutInflater());
        setLightModel(this);
        setContentView(binding.getRoot());
        // initView must run before onResume so that list exists when the product callback writes
        // into it.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only once, so prices and VIP status refresh after
        // returning from another screen such as login.
        requestProducts();
        if (isLogined()) {
            requestUserInfo();
        }else{
            // Without a login there is no profile to check, so the VIP badge stays hidden.
            binding.ivVipCap.setVisibility(View.GONE);
        }
    }
    private void requestUserInfo(){
        ParamBaseModel paramBaseModel=new ParamBaseModel();
        paramBaseModel.setUuid((String) SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl()
                .requestUserInfo(paramBaseModel)
                .compose(RxHelper.observableIO2Main(VipActivity.this))
                .subscribe(new MyObserver<UserModel>(VipActivity.this,false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        // regType chooses which name and avatar fields apply. 1 uses nickname and
                        // avatar, 2 uses only the username and loads no avatar, and 3 uses the QQ
                        // nickname and avatar. Other values leave the header unchanged. A failed
                        // avatar load shows the default icon, and avatars are cropped to a circle.
                        if (userModel.getRegType()==1) {
                            binding.tvNickName.setText(userModel.getNickname());
                            Glide.with(MyApplication.getInstance())
                                    .load(userModel.getAvatar())
                                    .error(R.mipmap.icon_default_avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);

                        }
                        if(userModel.getRegType()==2){
                            binding.tvNickName.setText(userModel.getUsername());
                        }
                        if(userModel.getRegType()==3){
                            binding.tvNickName.setText(userModel.getQqNickname());
                            Glide.with(MyApplication.getInstance())
                                    .load(userModel.getQqAvatar())
                                    .error(R.mipmap.icon_default_avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                        }
                        // Type 3 shows the lifetime greeting and makes the buy button unclickable.
                        // initView has already attached the listener, so setting clickable to
                        // false afterwards is what blocks further taps.
                        if(userModel.getType()==3){
                            binding.tvVipRemark.setText("尊贵的终身VIP，您好！");
                            binding.tvToBeVip.setText("您已开通终身VIP");
                            binding.tvToBeVip.setClickable(false);
                        }
                        // Type 1 keeps the button active and shows renewal text.
                        if(userModel.getType()==1){
                            binding.tvVipRemark.setText("尊贵的年度VIP，您好！");
                            binding.tvToBeVip.setText("立即续费");
                        }
                        // The badge is hidden only for type 2. Every other type shows it,
                        // including values not handled above.
                        if(userModel.getType()==2){
                            binding.tvVipRemark.setText("开通VIP，立即尊享特权");
                            binding.ivVipCap.setVisibility(View.GONE);
                        }else{
                            binding.ivVipCap.setVisibility(View.VISIBLE);
                        }
                        // The lifetime panel replaces the package cards only for type 3.
                        if(userModel.getType()==3){
                            binding.llVip.setVisibility(View.GONE);
                            binding.llVipForever.setVisibility(View.VISIBLE);
                        }else{
                            binding.llVip.setVisibility(View.VISIBLE);
                            binding.llVipForever.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> response) {

                    }
                });
    }
    private void initView(){
        list=new ArrayList<>();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The left and right cards act as a two-way choice. Each tap sets isLeft and swaps the
        // highlighted and plain backgrounds, so only the tapped card looks selected.
        binding.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLeft=true;
                binding.llLeft.setBackgroundResource(R.drawable.shape_golden_eight_deep_edge);
                binding.llRight.setBackgroundResource(R.drawable.shape_hollow_gray_eight);
            }
        });
        binding.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLeft=false;
                binding.llLeft.setBackgroundResource(R.drawable.shape_hollow_gray_eight);
                binding.llRight.setBackgroundResource(R.drawable.shape_golden_eight_deep_edge);
            }
        });
        binding.tvVipAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("WEB_VIEW_TITLE","VIP会员服务协议");
                bundle.putString("WEB_VIEW_URL","https://uat.countdown.example/api/static/html/vipProtect.html");
                // Opens WebViewActivity, which reads its title and page address from these two
                // extras keys.
                goAct(WebViewActivity.class,bundle);
            }
        });
        binding.tvToBeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing can be bought before products have loaded, so an empty list makes the
                // tap do nothing.
                if(list.size()==0) return;
                if(!isLogined()){
                    // Logged-out users are sent to login. onResume reloads products and profile
                    // when they come back.
                    goAct(LoginActivity.class);
                    return;
                }
                requestCreateOrder();
            }
        });
    }
    //加载Vip所有产品
    private void requestProducts(){
        ParamBaseModel paramBaseModel=new ParamBaseModel();
        paramBaseModel.setUuid((String) SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        // Page 0 with a limit and size of 100 asks for the whole package category in one request.
        paramBaseModel.setPage(0);
        paramBaseModel.setLimit(100);
        paramBaseModel.setSize(100);
        paramBaseModel.setCategoryCode("dct_member_package");
        RequestNet.getApiUrl()
                .requestProducts(paramBaseModel)
                .compose(RxHelper.observableIO2Main(VipActivity.this))
                .subscribe(new MyObserver<List<ProductModel>>(VipActivity.this,false) {
                    @Override
                    public void onSuccess(List<ProductModel> list1) {
                        // The list is cleared before the null check, so a null response leaves it
                        // empty. Buying then stays disabled until a later request succeeds.
                        list.clear();
                        if(list1==null) return;
                        list.addAll(list1);
                        if(list1!=null){
                            list1.size();
                        }
                        if(list1!=null){
                            list1.size();
                        }
                        // Each product is matched by type. FOREVER fills the left card and the
                        // header price, and YEAR fills the right card. Other types are ignored,
                        // and if two products share a type the later one's prices remain.
                        for (int i = 0; i < list1.size(); i++) {
                            if(list1.get(i).getType().equals("FOREVER")){
                                //终身，左侧
                                binding.tvVipPrice.setText(list1.get(i).getDiscountPrice());
                                binding.tvLeftDiscountPrice.setText(list1.get(i).getDiscountPrice());
                                binding.tvLeftPrice.setText(list1.get(i).getPrice());
                                //加删除线
                                binding.tvLeftPrice.getPaint().setFlags(binding.tvLeftPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            if(list1.get(i).getType().equals("YEAR")){
                                //年度,右侧
                                binding.tvRightDiscountPrice.setText(list1.get(i).getDiscountPrice());
                                binding.tvRightPrice.setText(list1.get(i).getPrice());
                                //加删除线
                                binding.tvRightPrice.getPaint().setFlags(binding.tvRightPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<List<ProductModel>> response) {

                    }
                });
    }
    //创建订单
    private void requestCreateOrder(){
        // Builds the order request for the card chosen in isLeft.
        PayModel payModel=new PayModel();
        payModel.setUuid((String) SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        payModel.setAppName("DCT");
        payModel.setDeviceType("PHONE");
        payModel.setDeviceModel("ANDROID");
        // The product id is taken by type, as the cards are filled: left is FOREVER, right is YEAR.
        for (ProductModel productModel : list) {
            // Every product is checked, so if several share the chosen type, the last one's id is
            // sent. If none match, no product id is set.
            if (productModel.getType().equals(isLeft ? "FOREVER" : "YEAR")) {
                payModel.setProductId(productModel.getProductId());
            }
        }
        RequestNet.getApiUrl()
                .requestCreateOrder(payModel)
                .compose(RxHelper.observableIO2Main(VipActivity.this))
                .subscribe(new MyObserver<String>(VipActivity.this,false) {
                    @Override
                    public void onSuccess(String id) {
                        LogUtils.e(id);
                        // The id is stored before the popup opens because the popup's channel
                        // buttons read it through requestPayParamInfo.
                        tempOrderId=id;
                        // Touching outside does not close the popup, so it ends only through the
                        // close button or a channel choice.
                        new XPopup.Builder(VipActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new PayCenterPopup(VipActivity.this))
                                .show();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<String> response) {

                    }
                });
    }
//获取支付相关参数
private void requestPayParamInfo(int payType){
    // Asks the server for the payment parameters of the order in tempOrderId.
    PayModel payModel=new PayModel();
    payModel.setAppForm("app");
    payModel.setUuid((String) SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
    payModel.setAppName("DCT");
    payModel.setDeviceType("PHONE");
    payModel.setDeviceModel("ANDROID");
    payModel.setOrderId(tempOrderId);
    // A payType of 0 selects weixin, and any other value selects alipay.
    if(payType==0){
        payModel.setPayType("weixin");
    }else{
        payModel.setPayType("alipay");
    }
    RequestNet.getApiUrl()
            .requestPayParamInfo(payModel)
            .compose(RxHelper.observableIO2Main(VipActivity.this))
            .subscribe(new MyObserver<PayInfoModel>(VipActivity.this,false) {
                @Override
                public void onSuccess(PayInfoModel payInfoModel) {
                    LogUtils.e(new Gson().toJson(payInfoModel));
                    // WeChat parameters arrive as a JSON string in payInfo and are parsed into
                    // ParamWechatPayModel. Alipay uses the orderInfo string directly. Only payType
                    // 0 and 1 are acted on.
                    if(payType==0){
                        ParamWechatPayModel paramWechatPayModel = JSON.parseObject(payInfoModel.getPayInfo(), ParamWechatPayModel.class);
                        wechatPay(paramWechatPayModel);
                    }
                    if(payType==1){
                        aliPay(payInfoModel.getOrderInfo());
                    }

                }

                @Override
                public void onFailure(Throwable e, BaseResponse<PayInfoModel> response) {

                }
            });
}
    /**
     * Runs the Alipay payment and shows a success or failure toast when it ends.
     */
    private void aliPay(String orderInfo){
        final String orderParam1 =orderInfo;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 waits for the payment flow to finish before returning its result map. That
                // is why it runs inside payRunnable on a separate thread and not on the main
                // thread.
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(orderParam1, true);

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(new Gson().toJson(result));
                        // Only a resultStatus of "9000" counts as success. Any other value, or a
                        // missing one, shows the failure toast.
                        if ("9000".equals(result.get("resultStatus"))) {
                            ToastUtils.show("支付成功");
                        }else{
                            ToastUtils.show("支付失败");
                        }
                    }
                };

                    // The result is handled back on the main thread, where UI work such as the
                    // toast is done.
                    runOnUiThread(runnable);


            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Copies the server-supplied fields, plus the fixed package value, into a WeChat PayReq and
     * sends it to WeChat.
     */
    private void wechatPay(ParamWechatPayModel paramWechatPayModel){
        PayReq req = new PayReq();
        req.appId = paramWechatPayModel.getAppid();
        req.partnerId = paramWechatPayModel.getPartnerid();
        req.prepayId = paramWechatPayModel.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr= paramWechatPayModel.getNoncestr();
        req.timeStamp= paramWechatPayModel.getTimestamp();
        req.sign= paramWechatPayModel.getSign();
        LogUtils.e(new Gson().toJson(req));
        IWXAPI api = WXAPIFactory.createWXAPI(VipActivity.this, "YOUR_WECHAT_APP_ID");
        // When sendReq returns false the request was not handed over, so the user is told the
        // payment could not start. This method does not handle the payment outcome itself.
        if (!api.sendReq(req)) {
            ToastUtils.show("微信支付未能发起");
        }
    }
 /**
  * The popup is an inner (non-static) class so its buttons can call the activity's
  * requestPayParamInfo.
  */
 class PayCenterPopup extends CenterPopupView{
        public PayCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置颜色
                    findViewById(R.id.ll_wechat).setBackgroundColor(Color.parseColor("#08000000"));
                    findViewById(R.id.ll_wechat).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 0 selects WeChat Pay.
                            requestPayParamInfo(0);
                            dismiss();
                        }
                    }, 150);

                }
            });
            findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置颜色
                    findViewById(R.id.ll_alipay).setBackgroundColor(Color.parseColor("#08000000"));
                    findViewById(R.id.ll_alipay).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 1 selects Alipay.
                            requestPayParamInfo(1);
                            dismiss();
                        }
                    }, 150);
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            // This layout must contain iv_close, ll_wechat and ll_alipay, because initPopupContent
            // looks them up by these ids.
            return R.layout.popup_center_pay;
        }
    }

}
