/*
 * Room entity for the country table, in which each public field is a column. CountryDao_Impl
 * builds rows through the six-argument constructor, which leaves id at 0, and then sets id from
 * the cursor.
 */
package com.weldavia.tkworld.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "country")
public class Country {
    /**
     * An id of 0 marks a row that is not yet stored; inserts turn 0 into NULL so SQLite assigns
     * the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;


    public String name;
    public String ename;
    public String image; // 链接
    public String lang; // 语言
    public String region; // 地区
    public int isShow; // 是否显示


    public Country(String name, String ename, String image, String lang, String region, int isShow) {
        this.name = name;
        this.ename = ename;
        this.image = image;
        this.lang = lang;
        this.region = region;
        this.isShow = isShow;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEname() {
        return ename;
    }

    public String getImage() {
        return image;
    }

    public String getLang() {
        return lang;
    }

    public String getRegion() {
        return region;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
