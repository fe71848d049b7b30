/*
 * Binds VideoBean items to rows of a list view, showing each item's title, love text and a cover
 * image loaded by Glide. Rows are recycled: a row is inflated only when none is handed in, and
 * every field and the click handler are reset on each call, so nothing from the last item stays.
 * Tapping the cover opens VideoDetailActivity with the item's title and video URL.
 */
package com.weldavia.tkworld.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weldavia.tkworld.R;
import com.weldavia.tkworld.bean.VideoBean;
import com.weldavia.tkworld.view.video.VideoDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class VideoAdapter extends ArrayAdapter<VideoBean> {

    /**
     * Layout id 0 is passed because getView inflates video_list_item itself.
     */
    public VideoAdapter(Context context, List<VideoBean> videos) {
        super(context, 0, videos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_list_item, parent, false);
        }

        final VideoBean videoBean = getItem(position);

        TextView tvTitle = convertView.findViewById(R.id.tv_video_title);
        TextView tvLove = convertView.findViewById(R.id.tv_video_love);
        final ImageView ivCover = convertView.findViewById(R.id.iv_video_cover);

        tvTitle.setText(videoBean.getTitle());
        tvLove.setText(videoBean.getLove());

        Glide.with(getContext())
                .load(videoBean.getCoverUrl())
                .transform(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(ivCover);

        // Set again on every bind so the handler captures this position's item, not the one the
        // recycled row showed before.
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("video_title", videoBean.getTitle());
                intent.putExtra("video_url", videoBean.getVideoUrl());
                getContext().startActivity(intent);
            }
        });

        return convertView;
    }
}
