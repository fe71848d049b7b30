/*
 * Holds one article's image URL, title, category id, creation time and content as strings, and
 * formats the creation time as a date when it is read.
 */
package com.weldavia.tkworld.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArticleBean {

    private String cateId;
    private String imgUrl;
    private String title;
    private String createTime;
    private String content;

    public ArticleBean(String imgUrl, String title, String cateId, String createTime ,String content) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.cateId = cateId;
        this.content = content;
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCateId() {
        return cateId;
    }

    /**
     * Reads createTime as epoch seconds and formats it in the default time zone, so "0" gives
     * 1970-01-01 under UTC. A null or non-numeric value makes Long.parseLong throw
     * NumberFormatException.
     */
    public String getCreateTime() {
        Date date = new Date(Long.parseLong(createTime) * 1000L); // convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public String getContent() {
        return content;
    }
}
