/*
 * Previews the picked video, lets one of three buttons choose how many seconds to cut from the
 * start, and saves the trimmed video through VideoEditUtils.
 */
package com.weldavia.tkworld.view.clip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.utils.VideoEditUtils;

/**
 * Cuts the first 1, 2 or 3 seconds off the picked video.
 */
public class VideoCutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cut);
        VideoEditUtils.preview(this);
        final int[] chosen = VideoEditUtils.options(this, R.id.btn_cut_1, R.id.btn_cut_2, R.id.btn_cut_3);
        findViewById(R.id.btn_save_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chosen[0] is 0 to 2, so the cut is 1 to 3 seconds; choosing btn_cut_2 gives
                // trim=start=2. setpts and asetpts shift the timestamps back so the result starts
                // at zero.
                VideoEditUtils.save(VideoCutActivity.this, "trim=start=" + (chosen[0] + 1) + ",setpts=PTS-STARTPTS", "atrim=start=" + (chosen[0] + 1) + ",asetpts=PTS-STARTPTS");
            }
        });
    }
}
