/*
 * Holds one video's category id, title, cover and video URLs, love text and creation time, all as
 * strings.
 */
package com.weldavia.tkworld.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoBean {

    private String cateId;
    private String coverUrl;
    private String title;
    private String createTime;
    private String videoUrl;
    private String love;

    /**
     * Argument order (cateId, title, coverUrl, videoUrl, love, createTime) differs from field
     * order; all are strings, so a swap still compiles.
     */
    public VideoBean(String cateId, String title, String coverUrl, String videoUrl, String love, String createTime) {
        this.cateId = cateId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
        this.love = love;
        this.createTime = createTime;
    }

    public String getCateId() {
        return cateId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLove() {
        return love;
    }

    /**
     * A new formatter is made on each call. "86400" seconds gives 1970-01-02 in a UTC default
     * zone, and null or non-numeric input throws NumberFormatException.
     */
    public String getCreateTime() {
        Date date = new Date(Long.parseLong(createTime) * 1000L); // convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
