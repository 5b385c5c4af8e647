/*
 * Shows the signed-in user's profile screen and lets the user link WeChat or QQ, open email
 * binding, copy the ID or nickname, log out, or send a write-off request. Every server call builds
 * a parameter object from the stored user ID plus fixed app and device fields, goes through
 * RequestNet composed with RxHelper, and reports to a MyObserver whose failure branches are empty.
 * A successful WeChat or QQ link ends by calling requestUserInfo again, which also runs on every
 * onResume to refill the views. WeChat linking is split: the tap sends an auth request, and the
 * resulting code arrives later on the "WX_LOGIN_CODE" LiveEventBus channel. QQ linking chains the
 * login callback, a profile fetch, a background unionid lookup and then the server call, all
 * filling the shared paramQqModel.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityUserInfoBinding;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ParamQqModel;
import com.cytevia.desktopdatecountdown.model.ParamWechatModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    private ActivityUserInfoBinding binding;
    /**
     * WeChat SDK handle registered in onCreate; here it only sends the auth request from the
     * WeChat row.
     */
    private IWXAPI api;
    /**
     * QQ SDK instance; iUiListener stores the access token and openid on it, and reads them back
     * through getQQToken for the profile request.
     */
    private Tencent tencent;
    /**
     * Filled step by step across the QQ callbacks: fixed fields and openid in iUiListener,
     * nickname and avatar in the profile callback, unionid on the worker thread, then sent by
     * requestQQLogin. It is created once in onCreate, so a repeated bind attempt overwrites the
     * same object.
     */
    private ParamQqModel paramQqModel;
    /**
     * Set from the access token in iUiListener and read by requestUnionId's thread, so it must be
     * assigned before that method runs.
     */
    private String unionIdURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "个人信息");
        // Must exist before any QQ callback, because iUiListener writes into it without a null
        // check.
        paramQqModel = new ParamQqModel();
        api = WXAPIFactory.createWXAPI(UserInfoActivity.this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        Tencent.setIsPermissionGranted(true);
        binding.tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row only opens email binding while the email text is empty; once
                // requestUserInfo has filled it, taps do nothing.
                if (TextUtils.isEmpty(binding.tvEmail.getText().toString().trim())) {
                    goAct(BindEmailActivity.class);
                }
            }
        });
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(UserInfoActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new LogoutCenterPopup(UserInfoActivity.this))
                        .show();
            }
        });
        binding.tvWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(UserInfoActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new TipsCenterPopup(UserInfoActivity.this))
                        .show();
            }
        });
        binding.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty label means requestUserInfo already showed a linked WeChat account,
                // so the tap is ignored.
                if (!TextUtils.isEmpty(binding.tvBindWechat.getText().toString().trim())) {
                    return;
                }
                // The reply does not come back to this listener; its code is expected on the
                // WX_LOGIN_CODE channel observed below.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }
        });
        binding.llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the WeChat row: a filled QQ label blocks a second bind.
                if (!TextUtils.isEmpty(binding.tvBindQq.getText().toString().trim())) {
                    return;
                }
                // Cached target info and any earlier session are cleared before the install check,
                // so the login below starts from a fresh state.
                Tencent.resetTargetAppInfoCache();
                tencent.logout(UserInfoActivity.this);
                if (tencent == null || !tencent.isQQInstalled(UserInfoActivity.this)) {
                    ToastUtils.show("请安装QQ");
                    return;
                }
                if (!tencent.isSessionValid()) {
                    tencent.logout(UserInfoActivity.this);
                    // The result comes back through onActivityResult, which hands it to
                    // iUiListener.
                    tencent.login(UserInfoActivity.this, "all", iUiListener);
                }
            }
        });
        // Observed with this activity as lifecycle owner, so each code posted on the channel while
        // it is active triggers requestLoginWX.
        LiveEventBus.get("WX_LOGIN_CODE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.e(s);
                requestLoginWX(s);
            }
        });
        // This row and the ID row below both copy the tvId text that requestUserInfo fills; the
        // toast is shown before the clipboard write.
        binding.llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("复制成功");
                ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", binding.tvId.getText().toString().trim());
                cm.setPrimaryClip(clipData);
            }
        });
        binding.llId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("复制成功");
                ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", binding.tvId.getText().toString().trim());
                cm.setPrimaryClip(clipData);
            }
        });
        binding.tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("复制成功");
                ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", binding.tvNickName.getText().toString().trim());
                cm.setPrimaryClip(clipData);
            }
        });
    }

    /**
     * The JPush registration ID is stored only when the SDK returns a non-empty one; otherwise the
     * previously stored value is sent as rid. Together with the WeChat code it goes to
     * requestWechatLogin, and on success the profile is reloaded so the WeChat label fills in and
     * further taps are blocked.
     */
    private void requestLoginWX(String code) {
        String registrationID = JPushInterface.getRegistrationID(UserInfoActivity.this);
        if (!TextUtils.isEmpty(registrationID)) {
            SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_JPUSH_ID", registrationID);
        }
        ParamWechatModel paramModel = new ParamWechatModel();
        paramModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramModel.setAppName("DCT");
        paramModel.setDeviceType("PHONE");
        paramModel.setDeviceModel("ANDROID");
        paramModel.setCode(code);
        paramModel.setRid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_JPUSH_ID"));
        RequestNet.getApiUrl().requestWechatLogin(paramModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(UserInfoActivity.this, false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        requestUserInfo();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> baseResponse) {

                    }
                });
    }

    /**
     * Runs on first display and on every return, for example after BindEmailActivity, so a newly
     * bound email shows up without extra wiring.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestUserInfo();
    }

    /**
     * The header nickname and avatar depend on regType: 1 uses the WeChat nickname and avatar, 2
     * the username with no avatar load, 3 the QQ nickname and avatar, and any other value leaves
     * the header unchanged. The bind labels are then filled independently from wxUnionId and
     * userQQOpenId. For example, regType 2 with a non-empty userQQOpenId shows the username in the
     * header and the QQ nickname in the QQ row, which also disables QQ binding.
     */
    private void requestUserInfo() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestUserInfo(paramBaseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(UserInfoActivity.this, false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        binding.tvId.setText(userModel.getUuid());
                        if (userModel.getRegType() == 1) {
                            binding.tvNickName.setText(userModel.getNickname());
                            Glide.with(MyApplication.getInstance()).load(userModel.getAvatar())
                                    .error(R.mipmap.icon_default_avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                            binding.tvBindWechat.setText(userModel.getNickname());
                        }
                        if (userModel.getRegType() == 2) {
                            binding.tvNickName.setText(userModel.getUsername());
                        }
                        if (userModel.getRegType() == 3) {
                            binding.tvNickName.setText(userModel.getQqNickname());
                            Glide.with(MyApplication.getInstance()).load(userModel.getQqAvatar())
                                    .error(R.mipmap.icon_default_avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                            binding.tvBindQq.setText(userModel.getQqNickname());
                        }
                        // Email is only written when non-empty, so an account without one keeps
                        // the row tappable for BindEmailActivity.
                        if (!TextUtils.isEmpty(userModel.getEmail())) {
                            binding.tvEmail.setText(userModel.getEmail());
                        }
                        if (!TextUtils.isEmpty(userModel.getWxUnionId())) {
                            binding.tvBindWechat.setText(userModel.getNickname());
                        }
                        if (!TextUtils.isEmpty(userModel.getUserQQOpenId())) {
                            binding.tvBindQq.setText(userModel.getQqNickname());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> baseResponse) {

                    }
                });
    }

    /**
     * Called from TipsCenterPopup's confirm button; on success local base data is cleared and the
     * login screen opened, and on failure nothing happens.
     */
    private void requestWriteOff() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestWriteOff(paramBaseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(UserInfoActivity.this, false) {
                    @Override
                    public void onSuccess(Object object) {
                        CommonUtils.cleanBaseData();
                        CommonUtils.goLoginActivity();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }

    /**
     * Invoked from requestUnionId's worker thread once paramQqModel holds openid, profile fields
     * and unionid; success reloads the profile so the QQ label fills in.
     */
    private void requestQQLogin() {
        RequestNet.getApiUrl().requestQQLogin(paramQqModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(UserInfoActivity.this, false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        requestUserInfo();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> baseResponse) {

                    }
                });
    }

    /**
     * Unlike the other requests this sends a UserModel, which also carries the stored JPush ID as
     * rid. On success the stored theme name and theme id are reset before cleanBaseData, and the
     * app returns to the main screen rather than the login screen.
     */
    private void requestLogout() {
        UserModel paramBaseModel = new UserModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        paramBaseModel.setRid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_JPUSH_ID"));
        RequestNet.getApiUrl().requestLoginExit(paramBaseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<Object>(UserInfoActivity.this, false) {
                    @Override
                    public void onSuccess(Object object) {
                        SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_THEME", "");
                        SharePreferencesUtils.getInstance().putInt("SHARE_PREFERENCE_THEME_ID", 0);
                        CommonUtils.cleanBaseData();
                        CommonUtils.goMainActivity();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<Object> baseResponse) {

                    }
                });
    }

    /**
     * The GET runs on a new thread because Android does not allow network I/O on the main thread.
     * Only the connect timeout is set, 6000 ms, and redirects are not followed.
     */
    private void requestUnionId() {

        Thread p = new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedReader br = null;
                HttpURLConnection connection = null;
                try {
                    // Lines are joined without separators, so line breaks in the body are dropped
                    // before parsing.
                    StringBuffer response = new StringBuffer();
                    URL url = new URL(unionIdURL);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setUseCaches(false);
                    connection.setConnectTimeout(6000);
                    connection.setInstanceFollowRedirects(false);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        response.append(line);
                    }
                    String call = response.toString().trim();
                    if (call.contains("unionid")) {
                        // The literal "unionid":" is 11 characters, so adding 11 starts the cut
                        // right after the value's opening quote, and the end is the first "} in
                        // the body. For a body {"client_id":"A","openid":"B","unionid":"U1"} this
                        // yields U1.
                        paramQqModel.setUnionId(call.substring(call.indexOf("\"unionid\":\"") + 11, call.indexOf("\"}")));
                        requestQQLogin();
                    } else {
                        // A body without "unionid", or any exception on the way (bad URL, timeout,
                        // an index out of range in the cut above), shows the same failure toast
                        // and skips the server call.
                        ToastUtils.show("登录失败");
                    }
                } catch (Exception e) {
                    ToastUtils.show("登录失败");
                    e.printStackTrace();
                } finally {
                    // Runs on success and failure alike, so the reader is closed and the
                    // connection released on every path.
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
        p.start();
    }

    /**
     * QQ login callback, receiving results forwarded by onActivityResult. The fixed fields are set
     * first, even when the result is then rejected as null or empty. The first try only logs the
     * openid, so a missing key there just prints a trace.
     */
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            paramQqModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
            paramQqModel.setAppName("DCT");
            paramQqModel.setDeviceType("PHONE");
            paramQqModel.setDeviceModel("ANDROID");
            if (o == null) {
                ToastUtils.show("QQ登录失败");
                return;
            }
            JSONObject jb = (JSONObject) o;
            if (jb.length() == 0) {
                ToastUtils.show("QQ登录失败");
                return;
            }
            try {
                LogUtils.e("openId: " + jb.getString("openid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A missing access_token, expires_in or openid key throws here and lands in the outer
            // catch, which only logs, so the chain stops before the profile fetch.
            try {
                String token = jb.getString("access_token");
                String expires = jb.getString("expires_in");
                String openId = jb.getString("openid");
                String accessToken = jb.getString("access_token");
                unionIdURL = "https://graph.qq.com/oauth2.0/me?access_token=" + accessToken + "&unionid=1";
                // The token is only stored on the SDK when all three values are non-empty, but
                // openId is copied to paramQqModel either way.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openId)) {
                    tencent.setAccessToken(token, expires);
                    tencent.setOpenId(openId);
                }
                paramQqModel.setOpenId(openId);
                QQToken qqToken = tencent.getQQToken();
                UserInfo info = new UserInfo(UserInfoActivity.this, qqToken);
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        // Fields are read in order, so the first missing key skips the rest, while
                        // requestUnionId still runs because it sits after the catch. For example,
                        // a reply without gender_type keeps the nickname but leaves the avatar
                        // unset.
                        JSONObject jsonObject = (JSONObject) o;
                        LogUtils.e(jsonObject.toString());
                        try {
                            LogUtils.e("nickname: " + jsonObject.getString("nickname"));
                            paramQqModel.setQqNickname(jsonObject.getString("nickname"));
                            LogUtils.e("gender type : " + jsonObject.getInt("gender_type"));
                            String avatarURL = jsonObject.getString("figureurl_qq");
                            paramQqModel.setQqAvatar(avatarURL);
                            LogUtils.e(avatarURL);
                            LogUtils.e(jsonObject.getString("figureurl"));
                            LogUtils.e(jsonObject.getString("figureurl_1"));
                            LogUtils.e(jsonObject.getString("figureurl_2"));
                            LogUtils.e(jsonObject.getString("figureurl_qq_1"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        requestUnionId();
                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        // Login errors are only logged; the user sees no toast.
        @Override
        public void onError(UiError uiError) {
            LogUtils.e(uiError.errorMessage);
        }

        // Cancelling the QQ bind keeps the user on this screen.
        @Override
        public void onCancel() {
            LogUtils.e("cancel qq");
        }

        @Override
        public void onWarning(int i) {
            LogUtils.e(i + " xxx");
        }
    };

    /**
     * Only request codes 11101 and 10102 are passed to the Tencent SDK with iUiListener; super is
     * called for every result afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An inner class so its button can call requestWriteOff. Its layout must contain tv_cancel and
     * tv_write_off, since findViewById is used without null checks.
     */
    class TipsCenterPopup extends CenterPopupView {
        public TipsCenterPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_write_off).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is asynchronous, so the popup closes immediately while the
                    // result arrives later.
                    requestWriteOff();
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_write_off;
        }
    }

    /**
     * Same pattern as TipsCenterPopup, using tv_confirm in the logout layout to trigger
     * requestLogout.
     */
    class LogoutCenterPopup extends CenterPopupView {
        public LogoutCenterPopup(@NonNull Context context) {
            super(context);
        }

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
                    requestLogout();
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_center_logout;
        }
    }
}
