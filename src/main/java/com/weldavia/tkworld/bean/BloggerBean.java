/*
 * Holds a blogger's profile as plain strings: an image URL, a name, several counts and descriptive
 * text, with read-only getters and no validation.
 */
package com.weldavia.tkworld.bean;

public class BloggerBean {

    private String imageUrl;
    private String name;
    /**
     * Counts are kept as strings exactly as passed in, so any formatting or parsing is left to
     * callers.
     */
    private String fans;     // 粉丝数
    private String videoNum; // 视频数量
    private String videoLike; // 视频点赞次数
    private String following; // 关注数
    private String area;      // 所在地区
    private String info;      // 博主信息

    /**
     * All eight arguments are strings, so swapping two of them still compiles; callers must follow
     * this exact order.
     */
    public BloggerBean(String imageUrl, String name, String fans, String videoNum, String videoLike, String following, String area, String info) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.fans = fans;
        this.videoNum = videoNum;
        this.videoLike = videoLike;
        this.following = following;
        this.area = area;
        this.info = info;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getFans() {
        return fans;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public String getVideoLike() {
        return videoLike;
    }

    public String getFollowing() {
        return following;
    }

    public String getArea() {
        return area;
    }

    public String getInfo() {
        return info;
    }
}
