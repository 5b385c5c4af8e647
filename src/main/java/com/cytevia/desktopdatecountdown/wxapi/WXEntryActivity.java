package com.cytevia.desktopdatecountdown.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe;
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener;
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub;
import com.cytevia.desktopdatecountdown.library.utils.LoginInfoUtils;
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat opens this screen (<package>.wxapi.WXEntryActivity, as the SDK requires) with its reply.
 * The code of an accepted SendAuth goes to "WX_LOGIN_CODE", where LoginActivity (login) and
 * UserInfoActivity (bind) wait for it. The other version's request (HomePageActivity, state
 * "none") is exchanged on the old API (/app/wxLogin) for a LoginSuccessVO, which
 * LoginInfoUtils.loginSuccess stores and posts as the cached login does. Any other reply just
 * closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if ("none".equals(((SendAuth.Resp) resp).state)) {
                loginOldVersion(((SendAuth.Resp) resp).code);
            } else {
                LiveEventBus.get("WX_LOGIN_CODE", String.class).post(((SendAuth.Resp) resp).code);
            }
        }
        finish();
    }

    private void loginOldVersion(String code) {
        final Context context = getApplicationContext();
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
        } catch (JSONException ignored) {
        }
        DataSubscribe.requstTwo("wxLogin", "app", json, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String resultString) throws JSONException {
                LoginInfoUtils.Companion.loginSuccess(new JSONObject(resultString).getString("data"), context,
                        context.getSharedPreferences("USERID", Context.MODE_PRIVATE));
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.Companion.shortToast(context, errorMsg);
            }
        }));
    }
}
