/*
 * Shows the about screen: a version label built from the 版本 prefix and getVersionName, and two
 * rows that each open WebViewActivity with a title and a page address in a Bundle under the
 * WEB_VIEW_TITLE and WEB_VIEW_URL keys.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.view.View;

import com.cytevia.desktopdatecountdown.Constants;
import com.cytevia.desktopdatecountdown.databinding.ActivityAboutBinding;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        setCommonTitle(binding.commonTitle, "关于");
        binding.tvVersionName.setText("版本" + getVersionName());
        binding.llUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(Constants.WEB_VIEW_TITLE, "用户协议");
                // The path starts with api/ because BASE_URL_H5 has no api segment; the
                // appName=DCT query matches the app name the other requests send.
                bundle.putString(Constants.WEB_VIEW_URL, Constants.BASE_URL_H5 + "api/static/html/userProtect.html?appName=DCT");
                goAct(WebViewActivity.class, bundle);
            }
        });
        binding.llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(Constants.WEB_VIEW_TITLE, "隐私协议");
                // Same pattern as the agreement row; only the title and page name differ.
                bundle.putString(Constants.WEB_VIEW_URL, Constants.BASE_URL_H5 + "api/static/html/privacy.html?appName=DCT");
                goAct(WebViewActivity.class, bundle);
            }
        });
    }
}
