/*
 * Entry points for the app's network calls. Each request method builds the common JSON envelope,
 * passes it to the matching HttpApi call from the RetrofitFactory singleton, and lets
 * RetrofitFactory subscribe the given callback to the resulting Observable. The method name s has
 * two roles: it is both the envelope's method field and the last URL path segment. uploadFile
 * sends a multipart form instead, and getRequestBodyJson turns a JSON object's top-level keys into
 * a form-encoded body.
 */
package com.cytevia.desktopdatecountdown.library.net.subscribe;

import com.cytevia.desktopdatecountdown.library.net.request.JsonParams;
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub;
import com.cytevia.desktopdatecountdown.library.net.utils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DataSubscribe
{
    /**
     * Posts to /s2/s3/s; for example, s = "c", s2 = "a" and s3 = "b" give the path /a/b/c.
     */
    public static void requstThree(final String s, final String s2, final String s3, final JSONObject jsonObject, final OnSuccessAndFaultSub onSuccessAndFaultSub) {
        RequestBody baseParams = null;
        try {
            baseParams = JsonParams.getBaseParams(s, jsonObject);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        final Observable observable = RetrofitFactory.getInstance().getHttpApi().requstThree(s2, s3, s, baseParams);
        RetrofitFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }
    
    /**
     * Works like requstThree with one path segment fewer: the URL becomes /s2/s.
     */
    public static void requstTwo(final String s, final String s2, final JSONObject jsonObject, final OnSuccessAndFaultSub onSuccessAndFaultSub) {
        RequestBody baseParams = null;
        try {
            baseParams = JsonParams.getBaseParams(s, jsonObject);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        final Observable observable = RetrofitFactory.getInstance().getHttpApi().requstTwo(s2, s, baseParams);
        RetrofitFactory.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }
    
    public static void uploadFile(final File file, final DisposableObserver<ResponseBody> disposableObserver) {
        // The form has two parts: the file under the name file, and the envelope for method upload
        // under the name data.
        final MultipartBody.Builder setType = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final RequestBody create = RequestBody.create(MediaType.parse("image/*"), file);
        setType.addFormDataPart("file", file.getName(), create);
        try {
            setType.addFormDataPart("data", null, JsonParams.getBaseParams("upload", new JSONObject()));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        final Observable observable = RetrofitFactory.getInstance().getHttpApi().uploadFile(setType.build());
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }
    
    /**
     * Each value is read with optString, so nested objects or arrays become their JSON text, and
     * pairs come in the order keys() returns them. For {"a":1,"b":"x"} the loop builds a=1&b=x&
     * and the trim leaves a=1&b=x; a null or empty object gives an empty body.
     */
    public static RequestBody getRequestBodyJson(final JSONObject jsonObject) {
        final StringBuffer sb = new StringBuffer();
        if (jsonObject != null) {
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String s = keys.next();
                final String optString = jsonObject.optString(s);
                sb.append(s);
                sb.append("=");
                sb.append(optString);
                sb.append("&");
            }
        }
        // drop the trailing "&", if any
        final String content = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), content);
    }
}
