/*
 * Shifts the saved video right and down: the chosen offset becomes a crop-then-pad filter chain
 * for the edit helper.
 */
package com.weldavia.tkworld.view.clip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.utils.VideoEditUtils;

/**
 * Moves the picture right and down by a growing offset; the uncovered edge is black.
 */
public class VideoShiftingActivity extends AppCompatActivity {
    /**
     * Pixel offsets, indexed in the same order as the three shifting buttons.
     */
    private static final int[] OFFSETS = {20, 40, 60};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_shifting);
        VideoEditUtils.preview(this);
        final int[] chosen = VideoEditUtils.options(this, R.id.btn_shifting_1, R.id.btn_shifting_2, R.id.btn_shifting_3);
        findViewById(R.id.btn_save_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int offset = OFFSETS[chosen[0]];
                // Crop drops the offset from the right and bottom edges, then pad restores the
                // size with the picture placed at (offset, offset). For 1280x720 and 20, the crop
                // gives 1260x700 and the pad gives 1280x720 again.
                VideoEditUtils.save(VideoShiftingActivity.this,
                        String.format("crop=iw-%1$d:ih-%1$d:0:0,pad=iw+%1$d:ih+%1$d:%1$d:%1$d:black", offset), null);
            }
        });
    }
}
