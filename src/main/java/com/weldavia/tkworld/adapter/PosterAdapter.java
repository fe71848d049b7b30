/*
 * Shows one poster_item page per ImageBean, loading the bean's url into the page's image with
 * Glide. Tapping a poster starts VideoDemoActivity with the bean's target as the "title" extra.
 * The adapter keeps the list it was given and reads it by position, so the list's size is the page
 * count.
 */
package com.weldavia.tkworld.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldavia.tkworld.R;
import com.weldavia.tkworld.bean.ImageBean;
import com.weldavia.tkworld.view.demo.VideoDemoActivity;

import java.util.List;

/**
 * One poster_item page per poster; a tap opens the poster's demo video.
 */
public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterHolder> {

    /**
     * Used only to start the demo activity from a tap.
     */
    private final Activity activity;
    private final Context context;
    /**
     * Held by reference, so the item count and the bound beans follow this same list.
     */
    private final List<ImageBean> imageBeanList;

    public PosterAdapter(Activity activity, FragmentManager fragmentManager, Context context, List<ImageBean> imageBeanList) {
        this.activity = activity;
        this.context = context;
        this.imageBeanList = imageBeanList;
    }

    @NonNull
    @Override
    public PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.poster_item, parent, false);
        return new PosterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
        // Final so the click listener below can capture this position's bean. Each bind replaces
        // the listener, so a recycled holder opens the bean it now shows.
        final ImageBean imageBean = imageBeanList.get(position);
        Glide.with(context).load(imageBean.getUrl()).into(holder.ivPosterImage);
        holder.ivPosterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoDemoActivity.class);
                intent.putExtra("title", imageBean.getTarget());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageBeanList.size();
    }

    /**
     * Caches the image view lookup so binding does not search the layout again.
     */
    static class PosterHolder extends RecyclerView.ViewHolder {
        final ImageView ivPosterImage;

        PosterHolder(View itemView) {
            super(itemView);
            ivPosterImage = itemView.findViewById(R.id.iv_poster_image);
        }
    }
}
