/*
 * One carousel banner. RollViewYouhbAdapter loads imgUrl as the page image and uses title as its
 * content description; location is carried along.
 */
package com.valnelix.oilv1.bean;

/**
 * 轮播图 (fastjson 按字段名填充)
 */
public class HomeBannerBean {

    public String title;
    public String location;
    public String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
