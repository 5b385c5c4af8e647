package com.cytevia.desktopdatecountdown;

import android.content.Context;
import android.content.Intent;

import com.cytevia.desktopdatecountdown.activity.WebViewActivity;

/**
 * The agreement pages of the other version's side menu, shown by the main version's web screen
 * with the same pages AboutActivity opens.
 */
public class WebActivity extends WebViewActivity {

    /** type "1" opens the user agreement, "2" the privacy policy. */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        if ("2".equals(type)) {
            intent.putExtra(Constants.WEB_VIEW_TITLE, "隐私协议");
            intent.putExtra(Constants.WEB_VIEW_URL, Constants.BASE_URL_H5 + "api/static/html/privacy.html?appName=DCT");
        } else {
            intent.putExtra(Constants.WEB_VIEW_TITLE, "用户协议");
            intent.putExtra(Constants.WEB_VIEW_URL, Constants.BASE_URL_H5 + "api/static/html/userProtect.html?appName=DCT");
        }
        context.startActivity(intent);
    }
}
