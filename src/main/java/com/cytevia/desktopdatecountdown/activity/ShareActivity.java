/*
 * Shows a share card with the user's name, avatar and VIP badge, and sends a snapshot of that card
 * to WeChat friends, WeChat Moments, QQ, QQ Zone or Weibo. onCreate sets up the QQ and Weibo SDK
 * handles, wires the back button and calls initView to load the background and attach the share
 * buttons. It then fills the profile from the server only when isLogined() is true, and finally
 * asks for storage permissions. Every share handler renders binding.llShare into a bitmap at tap
 * time. WeChat gets that bitmap directly, QQ needs it saved to a file path first, and Weibo
 * receives it as image data.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityShareBinding;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.cytevia.desktopdatecountdown.utils.WXUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShareActivity extends BaseActivity {

    //分享到微信
    private static final int THUMB_SIZE = 150;

    /**
     * Inflated in onCreate before initView runs, because initView binds views through it and its
     * share handlers capture binding.llShare.
     */
    private ActivityShareBinding binding;

    //qq分享相关
    private Tencent tencent;

    //微博相关
    private IWBAPI iwbapi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        //腾讯
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.cytevia.desktopdatecountdown.fileprovider");
        Tencent.setIsPermissionGranted(true);
        //微博
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", null);
        // The Weibo API is created and registered once here, and the ll_wb handler reuses iwbapi,
        // so this must happen before any share button can be tapped.
        iwbapi = WBAPIFactory.createWBAPI(this);
        iwbapi.registerApp(this, authInfo);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
        // With no login, requestUserInfo is skipped and only the nickname text is set; the avatar
        // and VIP badge keep their layout state.
        if (isLogined()) {
            requestUserInfo();
        } else {
            binding.tvNickName.setText("您未登录");
        }

        // Requests both storage permissions if either one is missing, with request code 222. The
        // request does not block the share buttons; the QQ handlers treat a null path from
        // saveBitmap as a permission problem and say so in their toast.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
        }
    }

    private void initView() {
        // Centre-crops first and then rounds all four corners by 10 dp, so the rounding follows
        // the edges of the cropped image. Loading through the application instance ties the
        // request to the app's lifecycle rather than this activity's.
        Glide.with(MyApplication.getInstance())
                .load(R.mipmap.img_share_bg)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(CommonUtils.dpToPx(this, 10), 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(binding.ivBg);

        //分享到微信好友
        findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is rendered at tap time, so the shared image shows whatever name and
                // avatar have loaded by then.
                Bitmap bmp = CommonUtils.createBitmapFromView(binding.llShare);
                WXImageObject imgObj = new WXImageObject(bmp);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // The thumbnail is forced to 150×150 whatever the aspect ratio, so a 900×1200 card
                // is squeezed into a square. It must be scaled before bmp.recycle() below, because
                // a recycled bitmap can't be drawn from.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                bmp.recycle();
                msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = CommonUtils.buildTransaction("img");
                req.message = msg;
                //微信聊天界面
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // A WeChat API object is created for each tap, with signature checking on (the
                // third argument), and is not kept.
                WXAPIFactory.createWXAPI(ShareActivity.this, "YOUR_WECHAT_APP_ID", true).sendReq(req);
            }
        });

        //分享到朋友圈
        findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the WeChat friend handler; only the scene differs, sending to the
                // timeline instead of a chat.
                Bitmap bmp = CommonUtils.createBitmapFromView(binding.llShare);
                WXImageObject imgObj = new WXImageObject(bmp);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                bmp.recycle();
                msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = CommonUtils.buildTransaction("img");
                req.message = msg;
                //朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                WXAPIFactory.createWXAPI(ShareActivity.this, "YOUR_WECHAT_APP_ID", true).sendReq(req);
            }
        });

        //分享到qq好友
        findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ takes a local file path rather than a bitmap, so the card is saved first. A
                // null path stops the share with a hint to check image permissions.
                String url = CommonUtils.saveBitmap(CommonUtils.createBitmapFromView(binding.llShare), ShareActivity.this);
                if (url == null) {
                    ToastUtils.show("分享异常，请检查系统图片访问权限是否打开");
                    return;
                }

                //分享参数
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", url);
                params.putString("appName", "时间之友");
                params.putInt("req_type", 5);

                //分享场景
                params.putInt("cflag", 2);
                // The result goes to qqShareListener, where only the warning callback acts.
                tencent.shareToQQ(ShareActivity.this, params, qqShareListener);
            }
        });
        //分享到qq空间
        findViewById(R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identical to the QQ friend handler except that cflag is 1 instead of 2.
                String url = CommonUtils.saveBitmap(CommonUtils.createBitmapFromView(binding.llShare), ShareActivity.this);
                if (url == null) {
                    ToastUtils.show("分享异常，请检查系统图片访问权限是否打开");
                    return;
                }

                //分享参数
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", url);
                params.putString("appName", "时间之友");
                params.putInt("req_type", 5);

                //分享场景
                params.putInt("cflag", 1);
                tencent.shareToQQ(ShareActivity.this, params, qqShareListener);
            }
        });

        //分享到微博
        findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                Bitmap bitmap = CommonUtils.createBitmapFromView(binding.llShare);
                // Checks the rendered bitmap itself, because Weibo receives image data and no file
                // is saved.
                if(bitmap ==null) {
                    ToastUtils.show("分享异常，请检查系统图片访问权限是否打开");
                    return;
                }
                ImageObject imageObject = new ImageObject();
                imageObject.setImageData(bitmap);
                weiboMessage.imageObject = imageObject;
                //分享图片
                iwbapi.shareMessage(ShareActivity.this, weiboMessage, false);
            }
        });

        // Cancel behaves like the back arrow and only closes the screen.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void requestUserInfo() {
        // Builds the request from the stored user id plus fixed app and device fields, the same
        // shape ThemeActivity uses for its theme list.
        ParamBaseModel model = new ParamBaseModel();
        model.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        model.setAppName("DCT");
        model.setDeviceType("PHONE");
        model.setDeviceModel("ANDROID");

        RequestNet.getApiUrl().requestUserInfo(model)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel result) {
                        // regType picks which fields fill the card: 1 uses nickname and avatar, 2
                        // uses username with no avatar load, and 3 uses the QQ nickname and QQ
                        // avatar. Any other value leaves the name unchanged. A failed avatar load
                        // falls back to the default icon, which is cropped to a circle.
                        if (result.getRegType() == 1) {
                            binding.tvNickName.setText(result.getNickname());
                            Glide.with(MyApplication.getInstance())
                                    .load(result.getAvatar())
                                    .error(R.mipmap.icon_default_avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                        }
                        if (result.getRegType() == 2) {
                            binding.tvNickName.setText(result.getUsername());
                        }
                        if (result.getRegType() == 3) {
                            binding.tvNickName.setText(result.getQqNickname());
                            Glide.with(MyApplication.getInstance())
                                    .load(result.getQqAvatar())
                                    .error(R.mipmap.icon_default_avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                        }

                        // The VIP badge is hidden only when type is 2 and is shown for every other
                        // value.
                        if (result.getType() == 2) {
                            binding.ivVipCap.setVisibility(View.GONE);
                        } else {
                            binding.ivVipCap.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> response) {

                    }
                });
    }

    //qq分享回调
    IUiListener qqShareListener = new DefaultUiListener() {

        // Completion, error and cancel are all ignored. The listener is a field initializer, so it
        // exists before any click passes it to shareToQQ.
        @Override
        public void onComplete(Object object) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {
            // Only warning code -19 gives feedback: a toast asking the user to let mobile QQ read
            // the shared file. Other codes are dropped.
            if (i == -19) {
                ToastUtils.show("请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

}
