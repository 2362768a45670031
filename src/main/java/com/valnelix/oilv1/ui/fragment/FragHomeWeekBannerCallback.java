package com.valnelix.oilv1.ui.fragment;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.bean.GoodsMiddlebannerBean;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.CollectionUtils;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;

/**
 * Loads the weekly middle banner images into four home image views.
 */
class FragHomeWeekBannerCallback extends StringCallback {
    final FragHome home;

    FragHomeWeekBannerCallback(FragHome fh) {
        this.home = fh;
    }

    @Override
    public void onSuccess(String t) {
        AppLog.e("首页一周--->" + t);
        home.hideLoading();
        if (home.refreshLayout != null && home.refreshLayout.i() == com.scwang.smartrefresh.layout.b.b_2.Refreshing) {
            home.refreshLayout.k();
        }
        com.alibaba.a.e jobj = com.alibaba.a.a_2.b(t);
        if (jobj.f("success")) {
            com.alibaba.a.e map = jobj.d("map");
            // The middle banner entry is optional; without it the images are left unchanged.
            if (null != map.e("middlebanner")) {
                AppLog.e("middlebanner" + map.e("middlebanner").toString());
                com.alibaba.a.b_2 middlebanner = map.e("middlebanner");
                home.middleBanners = com.alibaba.a.a_2.b(middlebanner.a(), GoodsMiddlebannerBean.class);
                AppLog.e("首页一周1111--->" + home.middleBanners.size());
                // At least six entries are required because indexes 2 to 5 are used; 0 and 1 are
                // not shown here.
                if (!CollectionUtils.isEmpty(home.middleBanners) && home.middleBanners.size() >= 6) {
                    // The same placeholder is used for the loading and error images.
                    com.bumptech.glide.m.c(home.activity).a(home.middleBanners.get(2).getImgUrl()).d(R.mipmap.icon_home_bg_youhb).j(R.mipmap.icon_home_bg_youhb).a(home.ivWeekOne);
                    com.bumptech.glide.m.c(home.activity).a(home.middleBanners.get(3).getImgUrl()).d(R.mipmap.icon_home_bg_youhb).j(R.mipmap.icon_home_bg_youhb).a(home.ivWeekTwo);
                    com.bumptech.glide.m.c(home.activity).a(home.middleBanners.get(4).getImgUrl()).d(R.mipmap.icon_home_bg_youhb).j(R.mipmap.icon_home_bg_youhb).a(home.ivWeekThree);
                    com.bumptech.glide.m.c(home.activity).a(home.middleBanners.get(5).getImgUrl()).d(R.mipmap.icon_home_bg_youhb).j(R.mipmap.icon_home_bg_youhb).a(home.ivWeekFour);
                }
            }
        } else if ("9999".equals(jobj.w("errorCode"))) {
            ToastMaker.showShortToast("系统异常");
        } else if ("9998".equals(jobj.w("errorCode"))) {
            ToastMaker.showShortToast("系统异常");
        } else {
            ToastMaker.showShortToast("系统异常");
        }
    }

    @Override
    public void onFailure(c.k call, Exception e) {
        home.hideLoading();
        ToastMaker.showShortToast("请检查网络");
        // This path does not check refreshLayout for null.
        if (home.refreshLayout.i() == com.scwang.smartrefresh.layout.b.b_2.Refreshing) {
            home.refreshLayout.k();
        }
    }
}
