/*
 * Previews the picked video and, on save, writes it reversed in both picture and sound through
 * VideoEditUtils.
 */
package com.weldavia.tkworld.view.clip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.utils.VideoEditUtils;

/**
 * Reverses the picked video, picture and sound.
 */
public class VideoInvertActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_invert);
        VideoEditUtils.preview(this);
        findViewById(R.id.btn_save_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reverse and areverse buffer the whole stream before producing output, so frames
                // come out only after VideoEditUtils flushes the filter at the end of the input.
                VideoEditUtils.save(VideoInvertActivity.this, "reverse", "areverse");
            }
        });
    }
}
