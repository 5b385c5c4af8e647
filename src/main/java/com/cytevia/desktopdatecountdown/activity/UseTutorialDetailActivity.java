/*
 * Shows one tutorial: a video player for its video URL above a web view that loads its help
 * content page. It must be started with a bundle holding a UseTutorialModel under "data", as the
 * tutorial list does. The video player is only made visible when the video URL is non-empty.
 * Lifecycle callbacks are forwarded to both the web view and the player, so playback and page work
 * pause and resume with the activity and are released on destroy.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityUseTutorialDetailBinding;
import com.cytevia.desktopdatecountdown.model.UseTutorialModel;

import im.delight.android.webview.AdvancedWebView;

/**
 * 图文详情页面
 */
public class UseTutorialDetailActivity extends BaseActivity implements AdvancedWebView.Listener {

    private ActivityUseTutorialDetailBinding binding;
    private UseTutorialModel useTutorialModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUseTutorialDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);
        useTutorialModel = (UseTutorialModel) getIntent().getExtras().getSerializable("data");
        // The model's help name becomes the screen title.
        setCommonTitle(binding.commonTitle, useTutorialModel.getHelpName());

        // Styles the player's progress dialog, then hides its back and fullscreen buttons so only
        // the page's own title bar navigates.
        binding.videoView.setDialogProgressBar(AppCompatResources.getDrawable(this, R.drawable.video_seek_style));
        binding.videoView.setDialogProgressColor(Color.parseColor("#FFD839"), Color.parseColor("#FFFFFF"));
        binding.videoView.getBackButton().setVisibility(View.GONE);
        binding.videoView.getFullscreenButton().setVisibility(View.GONE);
        // Prepares and starts playback before visibility is decided below.
        binding.videoView.setUp(useTutorialModel.getHelpVideoUrl(), true, "");
        binding.videoView.startPlayLogic();

        binding.advanceWebView.setListener(this, this);
        // The content path is appended to the same help host used by the banner links.
        binding.advanceWebView.loadUrl("https://help.sample-app.example/" + useTutorialModel.getHelpContentUrl());
        if (!TextUtils.isEmpty(useTutorialModel.getHelpVideoUrl())) {
            binding.videoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        binding.advanceWebView.onResume();
        binding.videoView.onVideoResume();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes results on to the web view so it receives the outcome of activities it launched.
        binding.advanceWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onPause() {
        binding.advanceWebView.onPause();
        binding.videoView.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.advanceWebView.destroy();
        binding.videoView.onVideoPause();
        // Playback is paused before the player is released.
        binding.videoView.release();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
