/*
 * Fetches a JSON array from the path passed in the conUrl extra, turns each object into a
 * VideoBean and shows them in a grid through VideoAdapter. The grid has no adapter until a
 * successful answer arrives.
 */
package com.weldavia.tkworld.view.toolshow;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.adapter.VideoAdapter;
import com.weldavia.tkworld.bean.VideoBean;
import com.weldavia.tkworld.utils.DataUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the videos found at the server path given as extra "conUrl".
 */
public class ToolShowActivity extends AppCompatActivity {

    /**
     * Looked up once in onCreate; it gets its adapter from the request callback.
     */
    private GridView gvVideoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_show);
        gvVideoList = findViewById(R.id.gv_video_list);

        DataUtils.get(getIntent().getStringExtra("conUrl"), new DataUtils.HttpCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                List<VideoBean> videos = new ArrayList<>();
                try {
                    // Each object must hold cateId, title, coverUrl, videoUrl, love and createTime
                    // as values readable as strings. One missing key aborts the whole list through
                    // an unchecked exception.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        videos.add(new VideoBean(object.getString("cateId"), object.getString("title"), object.getString("coverUrl"),
                                object.getString("videoUrl"), object.getString("love"), object.getString("createTime")));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // A new adapter over the complete list, set once per answer.
                gvVideoList.setAdapter(new VideoAdapter(ToolShowActivity.this, videos));
            }

            @Override
            public void onFailure(IOException e) {
                // 列表保持为空
                e.printStackTrace();
            }
        });
    }
}
