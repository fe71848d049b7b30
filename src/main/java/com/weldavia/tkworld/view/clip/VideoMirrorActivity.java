/*
 * Previews the picked video, lets one of two buttons choose the flip direction, and saves the
 * flipped video through VideoEditUtils.
 */
package com.weldavia.tkworld.view.clip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.utils.VideoEditUtils;

/**
 * Mirrors the picked video left to right (btn_h_mirror) or top to bottom (btn_v_mirror).
 */
public class VideoMirrorActivity extends AppCompatActivity {
    /**
     * Indexed by the chosen button, so the order must match the button ids passed to options:
     * hflip for btn_h_mirror and vflip for btn_v_mirror.
     */
    private static final String[] FILTERS = {"hflip", "vflip"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_mirror);
        VideoEditUtils.preview(this);
        final int[] chosen = VideoEditUtils.options(this, R.id.btn_h_mirror, R.id.btn_v_mirror);
        findViewById(R.id.btn_save_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null audio filter keeps the sound unchanged.
                VideoEditUtils.save(VideoMirrorActivity.this, FILTERS[chosen[0]], null);
            }
        });
    }
}
