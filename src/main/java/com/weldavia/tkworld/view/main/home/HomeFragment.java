/*
 * Builds the home tab, which has a poster carousel loaded from the server and six buttons. Each
 * button opens a single-video picker and passes the chosen file to its own editing screen.
 * onCreateView inflates the binding, starts the membership check and the poster request, and then
 * wires the buttons. Both network callbacks arrive later and use the activity and context fields
 * captured here. The poster callback fills imageBeanList and, on the UI thread, sets the pager
 * adapter and builds one dot per poster for the page callback to recolor. MyImageEngine is the
 * Glide-based loader the picker uses for thumbnails.
 */
package com.weldavia.tkworld.view.main.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldavia.tkworld.R;
import com.weldavia.tkworld.adapter.PosterAdapter;
import com.weldavia.tkworld.bean.ImageBean;
import com.weldavia.tkworld.databinding.FragmentHomeBinding;
import com.weldavia.tkworld.utils.DataUtils;
import com.weldavia.tkworld.utils.UserTools;
import com.weldavia.tkworld.view.clip.VideoCutActivity;
import com.weldavia.tkworld.view.clip.VideoInvertActivity;
import com.weldavia.tkworld.view.clip.VideoMirrorActivity;
import com.weldavia.tkworld.view.clip.VideoRotateActivity;
import com.weldavia.tkworld.view.clip.VideoShiftingActivity;
import com.weldavia.tkworld.view.clip.VideoWaterActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Valid from onCreateView until onDestroyView, where it is set back to null.
     */
    private FragmentHomeBinding binding;
    /**
     * Captured once in onCreateView so the asynchronous callbacks can use them after that method
     * returns; both stay null if the fragment was not attached at that moment.
     */
    private Activity activity;
    private Context context;
    /**
     * One dot per poster, created in the poster callback and read by the page-change callback on
     * every page switch.
     */
    private ImageView[] mIndicators;
    private ViewPager2 mViewPager2;
    private LinearLayout mIndicator;
    private List<ImageBean> imageBeanList = new ArrayList<>();
    private AlertDialog dialog;
    private SharedPreferences preferences;
    /**
     * Result of the latest membership check; it stays false until the check answers.
     */
    private boolean resultMember = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        if (isAdded() && !isDetached()) {
            activity = getActivity();
            context = getContext();
        }
        // The check is asynchronous, so the fields below are set whenever the result arrives,
        // which can be after this method has returned.
        UserTools.CheckMember(getActivity(), new UserTools.CheckMemberCallback() {
            @Override
            public void onResult(boolean isMember) {
                //记录会员状态
                if (isMember == true){
                    resultMember = true;
                }else {
                    resultMember = false;
                    // Non-members open the POSTER_STATUS preferences; the read returns true
                    // whenever FIRST_START was never stored.
                    preferences = context.getSharedPreferences("POSTER_STATUS", Context.MODE_PRIVATE);
                    preferences.getBoolean("FIRST_START", true);
                }
            }
        });
        mViewPager2 = binding.viewPager2;
        mIndicator = binding.indicator;
        // Requests the poster list as a JSON array; this runs alongside the membership check and
        // does not wait for it.
        DataUtils.get("api/poster", new DataUtils.HttpCallback() {

            @Override
            public void onSuccess(JSONArray jsonArray) {
                try {
                    // A fresh list is built per response, so a repeated response replaces the
                    // posters instead of appending. Every element needs both "image" and
                    // "page_id". A missing field is logged and no posters are shown.
                    imageBeanList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String imagePath = object.getString("image");
                        String link = object.getString("page_id");
                        ImageBean imageBean = new ImageBean(imagePath, link);
                        imageBeanList.add(imageBean);
                    }
                    // The UI step runs only when the activity and context were captured at
                    // creation; otherwise the parsed posters stay in the list but are not shown.
                    if (activity != null && context != null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An answer that comes after the view is gone is dropped.
                                if (getView() == null) {
                                    return;
                                }
                                // The adapter gets the freshly built list, so the pager shows the
                                // posters in the order the server sent them.
                                mViewPager2.setAdapter(new PosterAdapter(activity, getActivity().getSupportFragmentManager(), context,imageBeanList));
                                // 设置滚动监听
                                mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                    @Override
                                    public void onPageSelected(int position) {
                                        // 设置指示器的选中状态
                                        for (int i = 0; i < mIndicators.length; i++) {
                                            mIndicators[i].setImageResource(position == i ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
                                        }
                                    }
                                });

                                // 初始化指示器
                                mIndicators = new ImageView[imageBeanList.size()];
                                for (int i = 0; i < mIndicators.length; i++) {
                                    mIndicators[i] = new ImageView(activity.getApplicationContext());
                                    // The first dot starts selected to match page 0, which the
                                    // pager shows first.
                                    mIndicators[i].setImageResource(i == 0 ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
                                    // 设置指示器之间的间距
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(23, 23);
                                    params.setMargins(10, 0, 10, 0);
                                    // Dots are added in poster order, so the child index in the
                                    // container matches the page index used in onPageSelected.
                                    mIndicator.addView(mIndicators[i], params);
                                }

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A failed request only logs the error, leaving the carousel empty and showing the
                // user no message.
                e.printStackTrace();
            }
        });


        //添加视频的点击事件监听器
        LinearLayout btnAdd = binding.btnAdd;
        LinearLayout btnInvert = binding.btnInvert;
        LinearLayout btnMirror = binding.btnMirror;
        LinearLayout btnRotate = binding.btnRotate;
        LinearLayout btnShifting = binding.btnShifting;
        LinearLayout btnCutting = binding.btnCutting;


        //添加视频的点击监听事件
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(getActivity(), false, new MyImageEngine())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .filter("video")//只筛选视频
                        .setCount(1)//配置最大选择数,为1是单选
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {//paths是选择的视频的本地绝对路径uri
                                // When the callback brings no path, a toast says no video was
                                // chosen and no editor is opened.
                                if (!paths.isEmpty()) {
                                    String localPath = paths.get(0);
                                    Uri uri = Uri.fromFile(new File(localPath));
                                    Intent intent = new Intent(getActivity(), VideoWaterActivity.class);
                                    // The video goes to the editor as the intent's data URI, not
                                    // as an extra.
                                    intent.setData(uri);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(getActivity(),"视频未选择!",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });


        //倒放视频的点击监听事件
        btnInvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(getActivity(), false, new MyImageEngine())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .filter("video")//只筛选视频
                        .setCount(1)//配置最大选择数,为1是单选
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {//paths是选择的视频的本地绝对路径uri
                                if (!paths.isEmpty()) {
                                    String localPath = paths.get(0);
                                    Uri uri = Uri.fromFile(new File(localPath));
                                    Intent intent = new Intent(getActivity(), VideoInvertActivity.class);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(getActivity(),"视频未选择!",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });


        //镜像视频的点击监听事件
        btnMirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(getActivity(), false, new MyImageEngine())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .filter("video")//只筛选视频
                        .setCount(1)//配置最大选择数,为1是单选
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {//paths是选择的视频的本地绝对路径uri
                                if (!paths.isEmpty()) {
                                    String localPath = paths.get(0);
                                    Uri uri = Uri.fromFile(new File(localPath));
                                    Intent intent = new Intent(getActivity(), VideoMirrorActivity.class);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(getActivity(),"视频未选择!",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        //旋转视频的点击监听事件
        btnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(getActivity(), false, new MyImageEngine())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .filter("video")//只筛选视频
                        .setCount(1)//配置最大选择数,为1是单选
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {//paths是选择的视频的本地绝对路径uri
                                if (!paths.isEmpty()) {
                                    String localPath = paths.get(0);
                                    Uri uri = Uri.fromFile(new File(localPath));
                                    Intent intent = new Intent(getActivity(), VideoRotateActivity.class);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(getActivity(),"视频未选择!",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        //视频移动的点击监听事件
        btnShifting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(getActivity(), false, new MyImageEngine())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .filter("video")//只筛选视频
                        .setCount(1)//配置最大选择数,为1是单选
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {//paths是选择的视频的本地绝对路径uri
                                if (!paths.isEmpty()) {
                                    String localPath = paths.get(0);
                                    Uri uri = Uri.fromFile(new File(localPath));
                                    Intent intent = new Intent(getActivity(), VideoShiftingActivity.class);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(getActivity(),"视频未选择!",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });


        // Same picker flow, with the chosen video going to VideoCutActivity.
        btnCutting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(getActivity(), false, new MyImageEngine())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                        .filter("video")//只筛选视频
                        .setCount(1)//配置最大选择数,为1是单选
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {//paths是选择的视频的本地绝对路径uri
                                if (!paths.isEmpty()) {
                                    String localPath = paths.get(0);
                                    Uri uri = Uri.fromFile(new File(localPath));
                                    Intent intent = new Intent(getActivity(), VideoCutActivity.class);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(getActivity(),"视频未选择!",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        return root;
    }
    /**
     * Image loader that the album picker calls for thumbnails; the three load methods differ only
     * in the type of Glide request they make.
     */
    public class MyImageEngine implements ImageEngine {
        @Override
        public void loadPhoto(@NonNull Context context, @NonNull String uri, @NonNull ImageView imageView) {
            Glide.with(context).load(uri).into(imageView);
        }

        @Override
        public void loadGifAsBitmap(@NonNull Context context, @NonNull String uri, @NonNull ImageView imageView) {
            // Loading as a bitmap draws only a still frame of a GIF, whereas loadGif below keeps
            // it animated.
            Glide.with(context).asBitmap().load(uri).into(imageView);
        }

        @Override
        public void loadGif(@NonNull Context context, @NonNull String uri, @NonNull ImageView imageView) {
            Glide.with(context).asGif().load(uri).into(imageView);
        }

        @Override
        public Bitmap getCacheBitmap(@NonNull Context context, @NonNull String uri, int width, int height) throws Exception {
            Bitmap bitmap = null;
            try {
                URL url = new URL(uri);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                // Scales to exactly width by height with filtering, ignoring aspect ratio, so a
                // 400 by 300 image asked for at 100 by 100 comes out squashed.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return bitmap;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view tree while it
        // waits to be shown again.
        binding = null;
    }
}
