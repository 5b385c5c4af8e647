package com.cytevia.desktopdatecountdown.library.net.utils;

import android.util.Log;

import com.cytevia.desktopdatecountdown.library.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

/**
 * Reads the old API's reply {"code", "msg", "data"}: code "success" hands the whole reply text to
 * onSuccess; any other code ("fail", or "TOKEN" for an unknown user), a reply that is not JSON, a
 * network error, or an exception while onSuccess parses hands the message to onFault.
 */
public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> {

    private static final String TAG = "OnSuccessAndFaultSub";
    private final OnSuccessAndFaultListener listener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(ResponseBody body) {
        String result;
        try {
            result = body.string();
        } catch (IOException e) {
            listener.onFault("网络错误");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            String code = json.optString("code");
            if (StringUtils.Companion.isSuccess(code)) {
                listener.onSuccess(result);
            } else {
                Log.w(TAG, "code " + code + ": " + json.optString("msg"));
                listener.onFault(json.optString("msg"));
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad reply: " + result, e);
            listener.onFault("数据解析错误");
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
        listener.onFault(e.getMessage() == null ? "网络错误" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
