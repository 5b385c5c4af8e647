package com.cytevia.desktopdatecountdown.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe;
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener;
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes the reminder a 1x1/4x1/4x2/4x4 widget shows (widgets/MyWidgetProvider11/41/42/44).
 * Like WidgetProviderUtils.updateWidgetProvider it asks the server (findAppRemind) at most once a
 * day per widget, but it keeps the style the user picked on this phone (the background picture
 * file and its alpha, which only this phone has), and it sends no broadcast: the provider that
 * called it draws from the stored reminder at its next update.
 */
public class WidgetProviderUtilsNext {

    private static final long HOUR = 60L * 60 * 1000;

    public static void updateWidgetProvider(long remindId, final int appIds, final SharedPreferences sharedPreferences, Context context) {
        long today = DateUtils.date2TimeStamp(DateUtils.parseDateFrom13(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        long lastDay = sharedPreferences.getLong("yesday" + appIds, 0L);
        // Already refreshed today: only once more, between 60 and 90 minutes after midnight.
        if (lastDay != 0L && DateUtils.differentDaysByMillisecond(lastDay, today) < 1) {
            long sinceMidnight = System.currentTimeMillis() - today;
            if (sinceMidnight < HOUR || sinceMidnight > HOUR * 3 / 2) {
                return;
            }
        }
        sharedPreferences.edit().putLong("yesday" + appIds, today).commit();
        JSONObject param = new JSONObject();
        try {
            param.put("id", remindId);
        } catch (JSONException e) {
            return;
        }
        DataSubscribe.requstTwo("findAppRemind", "app", param, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String resultString) throws JSONException {
                Gson gson = new Gson();
                AppRemind bean = gson.fromJson(new JSONObject(resultString).optString("data"), AppRemind.class);
                if (bean == null) {
                    return;
                }
                String stored = sharedPreferences.getString("appRemind" + appIds, null);
                AppRemind old = StringUtils.Companion.isEmpty(stored) ? null : gson.fromJson(stored, AppRemind.class);
                if (old != null) {
                    bean.setRemindBgFile(old.getRemindBgFile());
                    bean.setImageAlpha(old.getImageAlpha());
                }
                sharedPreferences.edit().putString("appRemind" + appIds, gson.toJson(bean)).commit();
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }
}
