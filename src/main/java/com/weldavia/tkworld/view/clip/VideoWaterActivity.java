/*
 * Burns an image the user picks into the saved video. The album picker stores one image path, and
 * the save button escapes that path and builds a movie-source, scale and overlay filter graph for
 * the edit helper. Saving is refused until a path has been picked.
 */
package com.weldavia.tkworld.view.clip;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldavia.tkworld.R;
import com.weldavia.tkworld.utils.VideoEditUtils;

import java.util.ArrayList;

/**
 * Lays a picked image over the top left corner of the picked video.
 */
public class VideoWaterActivity extends AppCompatActivity {

    /**
     * Path of the picked image: null until the album returns one, and a later pick replaces it.
     */
    private String waterPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_water);
        VideoEditUtils.preview(this);
        findViewById(R.id.btn_select_water).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(VideoWaterActivity.this, false, null)
                        .filter("image")
                        .setCount(1)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                                // An empty result keeps the previous pick.
                                if (!paths.isEmpty()) {
                                    waterPath = paths.get(0);
                                }
                            }
                        });
            }
        });
        // Scales the watermark to 64 pixels wide, with the height following its aspect ratio, and
        // overlays it 10 pixels from the left and top. The path is escaped twice: /a:b becomes
        // /a\:b after the first pass and /a\\:b after the second, because the second pass doubles
        // the backslash the first one added.
        findViewById(R.id.btn_save_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked image, no filter graph is built and the helper is not called.
                if (waterPath == null) {
                    Toast.makeText(VideoWaterActivity.this, "请先选择水印图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 路径先按选项值转义 \ ' :，再按滤镜图转义 \ ' [ ] , ;
                String movie = waterPath.replaceAll("([\\\\':])", "\\\\$1").replaceAll("([\\\\'\\[\\],;])", "\\\\$1");
                // 叠加后转回有限范围的 yuv420p，录制时按原样写入
                VideoEditUtils.save(VideoWaterActivity.this,
                        "movie=filename=" + movie + ",scale=64:-1[wm];[in][wm]overlay=x=10:y=10,format=pix_fmts=yuv420p:color_ranges=tv[out]", null);
            }
        });
    }
}
