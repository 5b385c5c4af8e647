/*
 * Plays the video named by the launching intent's "data" extra as soon as the screen opens. The
 * player's own back and fullscreen buttons are hidden, so only the activity's back icon closes it,
 * and its progress dialog is styled from a drawable and two colors.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityVideoViewBinding;

public class VideoViewActivity extends BaseActivity {

    private ActivityVideoViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoViewBinding.inflate(getLayoutInflater());
        setLightModel(VideoViewActivity.this);
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(view -> finish());
        binding.videoView.setDialogProgressBar(AppCompatResources.getDrawable(VideoViewActivity.this, R.drawable.video_seek_style));
        binding.videoView.setDialogProgressColor(Color.parseColor("#5E78FF"), Color.parseColor("#FFFFFF"));
        binding.videoView.setDialogProgressBar(AppCompatResources.getDrawable(VideoViewActivity.this, R.drawable.video_seek_style));
        binding.videoView.setDialogProgressColor(Color.parseColor("#5E78FF"), Color.parseColor("#FFFFFF"));
        binding.videoView.getBackButton().setVisibility(View.GONE);
        binding.videoView.getFullscreenButton().setVisibility(View.GONE);
        // The extras bundle with a "data" string is required, since getExtras() is dereferenced
        // directly and would throw if the intent has none.
        binding.videoView.setUp(getIntent().getExtras().getString("data"), true, "");
        binding.videoView.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is paused and the player released when the activity is destroyed.
        binding.videoView.onVideoPause();
        binding.videoView.release();
    }
}
