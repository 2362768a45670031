package com.valnelix.oilv1.bean;

import java.util.List;

/**
 * 首页数据 map
 */
public class HomeInfoList {

    private List<HomeBannerBean> banner;

    public List<HomeBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeBannerBean> banner) {
        this.banner = banner;
    }
}
