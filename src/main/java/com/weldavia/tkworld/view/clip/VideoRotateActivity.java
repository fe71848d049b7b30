/*
 * Rotates the video the edit helper previews: the three buttons choose an index, and the save
 * button passes the matching filter string to the helper.
 */
package com.weldavia.tkworld.view.clip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.utils.VideoEditUtils;

/**
 * Turns the picked video clockwise by 90, 180 or 270 degrees.
 */
public class VideoRotateActivity extends AppCompatActivity {
    /**
     * Indexed in the same order as the 90, 180 and 270 buttons. A horizontal plus vertical flip
     * turns the picture by 180 degrees, and a counterclockwise quarter turn equals 270 degrees
     * clockwise.
     */
    private static final String[] FILTERS = {"transpose=clock", "hflip,vflip", "transpose=cclock"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_rotate);
        VideoEditUtils.preview(this);
        final int[] chosen = VideoEditUtils.options(this, R.id.btn_rotate_90, R.id.btn_rotate_180, R.id.btn_rotate_270);
        findViewById(R.id.btn_save_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoEditUtils.save(VideoRotateActivity.this, FILTERS[chosen[0]], null);
            }
        });
    }
}
