/*
 * Wraps a caller's JSON payload in a common envelope and returns the envelope as a JSON request
 * body.
 */
package com.cytevia.desktopdatecountdown.library.net.request;

import android.os.Build;

import com.cytevia.desktopdatecountdown.library.utils.AppUtils;
import com.cytevia.desktopdatecountdown.library.utils.DateUtils;
import com.cytevia.desktopdatecountdown.library.utils.MD5Util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParams
{
    /**
     * Adds the app version, the platform and app type codes, the device model, the method name and
     * a timestamp string to the envelope. It then nests jsonObject under data, or an empty object
     * when jsonObject is null, so data is always present.
     */
    public static RequestBody getBaseParams(final String s, final JSONObject jsonObject) throws JSONException {
        final JSONObject jsonObject2 = new JSONObject();
        // The timestamp string is computed once and reused for both req_date and the signature, so
        // the two always agree.
        final String timeStamp2Date2 = DateUtils.timeStamp2Date2("" + DateUtils.getTimestamp_13(), "yyyyMMddHH24MMSS");
        jsonObject2.put("ver", AppUtils.getVisionName());
        jsonObject2.put("platform", 1);
        jsonObject2.put("req_date", timeStamp2Date2);
        jsonObject2.put("method", s);
        jsonObject2.put("mobileModel", Build.MODEL);
        jsonObject2.put("appType", 1);
        // request signature: MD5 of method + request date + shared salt
        jsonObject2.put("req_cryp", MD5Util.MD5(s + timeStamp2Date2 + "YOUR_REQUEST_SALT"));
        if (jsonObject != null) {
            jsonObject2.put("data", jsonObject);
        }
        else {
            jsonObject2.put("data", new JSONObject());
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonObject2.toString());
    }
}
