/*
 * Plays one video from intent extras in a GSYVideoPlayer. It pauses and resumes the player with
 * the activity, and releases the library's videos when the activity is destroyed.
 */
package com.weldavia.tkworld.view.video;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.weldavia.tkworld.R;

/**
 * Plays the video of extra "video_url", titled "video_title".
 */
public class VideoDetailActivity extends AppCompatActivity {

    private GSYVideoPlayer vvPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // The same title extra names both the activity and the player.
        setTitle(getIntent().getStringExtra("video_title"));
        vvPlayer = findViewById(R.id.vv_play);
        vvPlayer.setUp(getIntent().getStringExtra("video_url"), true, getIntent().getStringExtra("video_title"));
        vvPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onVideoResume in onResume, so playback stops while the activity is hidden
        // and continues on return.
        vvPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vvPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The release goes through the shared GSYVideoManager rather than the player field.
        GSYVideoManager.releaseAllVideos();
    }
}
