/*
 * Home-page response map holding the banner list for the carousel; banner is null when the key is
 * absent.
 */
package com.valnelix.oilv1.bean;

import java.util.List;

/**
 * 首页数据 map (fastjson 按字段名填充)
 */
public class HomeInfoList {

    public List<HomeBannerBean> banner;

    public List<HomeBannerBean> getBanner() {
        return banner;
    }
}
