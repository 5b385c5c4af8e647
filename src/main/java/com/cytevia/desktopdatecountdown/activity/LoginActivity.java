/*
 * Shows the login screen with WeChat, QQ and email sign-in, each refused with a toast until the
 * agreement checkbox is ticked. A user who is already logged in never sees the layout: their
 * profile is fetched and they are routed on to the main or lock screen. WeChat login sends an
 * authorization request, picks up the returned code from the WX_LOGIN_CODE event, and posts it to
 * the server with the push registration id. QQ login runs a chain of callbacks: the login result
 * fills paramQqModel with the openId and sets unionIdURL, a profile request adds nickname and
 * avatar, and a background thread fetches the union id before requestQQLogin sends the filled
 * model. onActivityResult hands QQ results back to iUiListener, which starts that chain.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityLoginBinding;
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

public class LoginActivity extends BaseActivity {

    /**
     * Filled in step by step across the QQ callbacks: app and device fields and openId in
     * onComplete, nickname and avatar in the profile callback, unionId in requestUnionId, and rid
     * in requestQQLogin, which sends it.
     */
    private ParamQqModel paramQqModel;
    private Tencent tencent;
    private IWXAPI api;
    private ActivityLoginBinding binding;
    /**
     * Set in iUiListener.onComplete and read by the thread in requestUnionId, so it must be
     * assigned before that request starts.
     */
    private String unionIdURL;
    /**
     * Checkbox state for the agreements; it starts false and gates the WeChat, QQ and email
     * buttons.
     */
    private boolean isSelectedPrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is inflated on this path, and requestUserInfo finishes the activity whether
        // the request succeeds or fails.
        if (isLogined()) {
            requestUserInfo();
            return;
        }
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setLightModel(this);
        setContentView(binding.getRoot());
        paramQqModel = new ParamQqModel();
        // The WeChat API is created and registered here, before any click can call sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        Tencent.setIsPermissionGranted(true);
        initView();
        binding.ivGoToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The flag and the icon are flipped together so the shown state always matches what the
        // login buttons check.
        binding.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectedPrivacy) {
                    binding.ivSelectedStatus.setBackgroundResource(R.mipmap.icon_login_un_selected);
                    isSelectedPrivacy = false;
                } else {
                    binding.ivSelectedStatus.setBackgroundResource(R.mipmap.icon_login_selected);
                    isSelectedPrivacy = true;
                }
            }
        });

        binding.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectedPrivacy) {
                    // The auth result is not returned from sendReq; this screen gets the code from
                    // the WX_LOGIN_CODE event observed below.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                } else {
                    ToastUtils.show("请勾选协议");
                }
            }
        });
        binding.llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectedPrivacy) {
                    // The cache is cleared and the session logged out first, so login runs only
                    // when isSessionValid is false afterwards.
                    Tencent.resetTargetAppInfoCache();
                    tencent.logout(LoginActivity.this);
                    if (tencent != null && tencent.isQQInstalled(LoginActivity.this)) {
                        if (!tencent.isSessionValid()) {
                            tencent.logout(LoginActivity.this);
                            tencent.login(LoginActivity.this, "all", iUiListener);
                        }
                    } else {
                        ToastUtils.show("请安装QQ");
                    }
                } else {
                    ToastUtils.show("请勾选协议");
                }
            }
        });
        // Bound to this activity as lifecycle owner; each code received starts a server login with
        // it.
        LiveEventBus.get("WX_LOGIN_CODE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.e(s);
                requestLoginWX(s);
            }
        });
    }

    /**
     * Sends the stored user id with fixed app and device fields; a profile with isOpenAppPwd 0
     * goes to MainActivity, any other value to LockActivity, and this screen finishes either way.
     */
    private void requestUserInfo() {
        ParamBaseModel paramBaseModel = new ParamBaseModel();
        paramBaseModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramBaseModel.setAppName("DCT");
        paramBaseModel.setDeviceType("PHONE");
        paramBaseModel.setDeviceModel("ANDROID");
        RequestNet.getApiUrl().requestUserInfo(paramBaseModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        if (userModel.getIsOpenAppPwd() == 0) {
                            goAct(MainActivity.class);
                        } else {
                            goAct(LockActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> userModelBaseResponse) {
                        finish();
                    }
                });
    }

    /**
     * Email login is gated by the checkbox, but the two agreement links open WebViewActivity with
     * a title and URL whether or not it is ticked.
     */
    private void initView() {
        binding.llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectedPrivacy) {
                    goAct(EmailLoginActivity.class);
                } else {
                    ToastUtils.show("请勾选协议");
                }
            }
        });
        binding.tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEB_VIEW_TITLE", "用户协议");
                bundle.putString("WEB_VIEW_URL", "https://uat.app-host.example/api/static/html/userProtect.html?appName=DCT");
                goAct(WebViewActivity.class, bundle);
            }
        });
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEB_VIEW_TITLE", "隐私协议");
                bundle.putString("WEB_VIEW_URL", "https://uat.app-host.example/api/static/html/privacy.html?appName=DCT");
                goAct(WebViewActivity.class, bundle);
            }
        });
    }

    /**
     * Stores the current push registration id when it is non-empty, then sends the WeChat code;
     * success saves the user data and opens the main screen, failure does nothing.
     */
    private void requestLoginWX(String wxCode) {
        String jpushId = JPushInterface.getRegistrationID(this);
        LogUtils.e("JPush_CID:" + jpushId);
        if (!TextUtils.isEmpty(jpushId)) {
            SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_JPUSH_ID", jpushId);
        }
        ParamWechatModel paramWechatModel = new ParamWechatModel();
        paramWechatModel.setAppName("DCT");
        paramWechatModel.setDeviceType("PHONE");
        paramWechatModel.setDeviceModel("ANDROID");
        paramWechatModel.setCode(wxCode);
        // Read back from preferences, so an empty current id falls back to whatever id was stored
        // earlier.
        paramWechatModel.setRid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_JPUSH_ID"));
        RequestNet.getApiUrl().requestWechatLogin(paramWechatModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        CommonUtils.setBaseData(userModel);
                        CommonUtils.goMainActivity();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> userModelBaseResponse) {

                    }
                });
    }

    /**
     * Expects paramQqModel to be filled by the earlier QQ callbacks; only rid is added here. It is
     * called from the requestUnionId thread.
     */
    private void requestQQLogin() {
        paramQqModel.setRid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_JPUSH_ID"));
        RequestNet.getApiUrl().requestQQLogin(paramQqModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<UserModel>(this, false) {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        CommonUtils.setBaseData(userModel);
                        CommonUtils.goMainActivity();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> userModelBaseResponse) {

                    }
                });
    }

    /**
     * Receives the QQ login result through tencent.login and onActivityResult.
     */
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // These fields are set before the null check, so they are present even when the result
            // is rejected.
            paramQqModel.setAppName("DCT");
            paramQqModel.setDeviceType("PHONE");
            paramQqModel.setDeviceModel("ANDROID");
            if (o == null) {
                ToastUtils.show("QQ登录失败");
                return;
            }
            JSONObject jsonObject = (JSONObject) o;
            // An empty JSON object is treated as a failed login, as is a null result.
            if (jsonObject.length() == 0) {
                ToastUtils.show("QQ登录失败");
                return;
            }
            // This block only logs; a missing key throws here, is printed, and the block below
            // still runs.
            try {
                LogUtils.e("openId: " + jsonObject.getString("openid"));
                LogUtils.e("unionID: " + jsonObject.getString("unionid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                String token = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");
                String openId = jsonObject.getString("openid");
                // The same access_token value is used to build the union-id lookup URL.
                String tokenUnionId = jsonObject.getString("access_token");
                unionIdURL = "https://graph.qq.com/oauth2.0/me?access_token=" + tokenUnionId + "&unionid=1";
                // Token and openId go into the Tencent instance only when all three values are
                // non-empty; getQQToken below carries them into the profile request.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                    tencent.setAccessToken(token, expires);
                    tencent.setOpenId(openId);
                }
                paramQqModel.setOpenId(openId);
                // The profile callback calls requestUnionId even if parsing fails; its error,
                // cancel and warning handlers do nothing, so the chain stops there.
                UserInfo userInfo = new UserInfo(LoginActivity.this, tencent.getQQToken());
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        JSONObject qqResponse = (JSONObject) response;
                        LogUtils.e(qqResponse.toString());
                        // A missing key skips the rest of this block; for example, without
                        // gender_type the nickname is set but the avatar is not.
                        try {
                            LogUtils.e("nickname: " + qqResponse.getString("nickname"));
                            paramQqModel.setQqNickname(qqResponse.getString("nickname"));
                            LogUtils.e("gender type : " + qqResponse.getInt("gender_type"));
                            String qqAvatar = qqResponse.getString("figureurl_qq");
                            paramQqModel.setQqAvatar(qqAvatar);
                            LogUtils.e(qqAvatar);
                            LogUtils.e(qqResponse.getString("figureurl"));
                            LogUtils.e(qqResponse.getString("figureurl_1"));
                            LogUtils.e(qqResponse.getString("figureurl_2"));
                            LogUtils.e(qqResponse.getString("figureurl_qq_1"));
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
                // Reached when access_token, expires_in or openid is missing; no profile request
                // is made.
                LogUtils.e(e.getMessage());
            }

        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.e(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            // Cancelling reopens a fresh LoginActivity and closes this one.
            LogUtils.e("cancel qq");
            goAct(LoginActivity.class);
            finish();
        }

        @Override
        public void onWarning(int i) {
            LogUtils.e(i + " xxx");
        }
    };

    /**
     * Runs the union-id lookup on a new thread: a GET to unionIdURL with a 6-second connect
     * timeout and no redirect following, reading the whole body as UTF-8 into one trimmed string.
     */
    private void requestUnionId() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    StringBuffer response = new StringBuffer();
                    URL url = new URL(unionIdURL);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setUseCaches(false);
                    connection.setConnectTimeout(6000);
                    connection.setInstanceFollowRedirects(false);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    String result = response.toString().trim();
                    LogUtils.e("xx" + result);
                    if (result.contains("unionid")) {
                        // The prefix "unionid":" is 11 characters, so adding 11 moves past it, and
                        // the end is the first quote-brace. For {"openid":"A","unionid":"U"}, the
                        // start lands on U and the end on the quote after it, giving "U".
                        paramQqModel.setUnionId(result.substring(result.indexOf("\"unionid\":\"") + 11, result.indexOf("\"}")));
                        LogUtils.e("hhh" + paramQqModel.getUnionId());
                        requestQQLogin();
                    } else {
                        ToastUtils.show("登录失败");
                    }
                } catch (Exception e) {
                    ToastUtils.show("登录失败");
                    e.printStackTrace();
                } finally {
                    // The reader and the connection are released whether the read succeeded or
                    // not.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes used by the Tencent SDK for login and app-bar results
        if (requestCode == 11101 || requestCode == 10102) {
            // Lets the SDK parse the result and call onComplete, onError or onCancel on
            // iUiListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        // Called for every request code, so results unrelated to QQ still reach the base handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
