package com.cytevia.desktopdatecountdown.request;

import com.cytevia.desktopdatecountdown.Utils.SPUtils;
import com.cytevia.desktopdatecountdown.constants.Constants;
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe;
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener;
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the other version that are not tied to one screen.
 */
public class ApiHelper {

    /**
     * Asks the server whether the logged-in user is a VIP (getVipType {id} -> data.isVip) and keeps
     * the answer in Constants.isVip and the IS_VIP setting. Nothing is asked without a user.
     */
    public static void getViptype() {
        if (Constants.userId == 0L) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", Constants.userId);
        } catch (JSONException e) {
            return;
        }
        DataSubscribe.requstTwo("getVipType", "app", json, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String resultString) throws JSONException {
                JSONObject data = new JSONObject(resultString).optJSONObject("data");
                boolean vip = data != null && data.optBoolean("isVip");
                Constants.isVip = vip;
                SPUtils.getInstance().put("IS_VIP", vip);
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }
}
