/*
 * Shows a web page inside the app, with the title and address taken from the WEB_VIEW_TITLE and
 * WEB_VIEW_URL intent extras. The page loads with JavaScript and DOM storage enabled, links open
 * in the same view, and a progress bar follows loading.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytevia.desktopdatecountdown.databinding.ActivityWebViewBinding;

import java.util.Objects;

/**
 * 网页
 *
 */
public class WebViewActivity extends BaseActivity {
    private ActivityWebViewBinding binding;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        // The title and the URL both come from the extras bundle that callers fill, such as
        // VipActivity's agreement link.
        binding.commonTitle.tvCommonTitle.setText(getIntent().getExtras().getString("WEB_VIEW_TITLE"));
        Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        url = extras.getString("WEB_VIEW_URL");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the new address here and returning true keeps link navigation inside
                // this WebView instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }
        });

        binding.webView.loadUrl(url);
        initCommonBack(binding.commonTitle);
    }

    /**
     * 自定义MyWebChromeClient
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {//网页加载的进度，小于100的时候说明加载还未结束，等于100是加载结束
            // Below 100 the bar shows the current percentage. At 100 it is hidden.
            if(newProgress==100){
                binding.webView.dissmissProgressBar();
            }else{
                binding.webView.showProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
