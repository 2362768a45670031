/*
 * Loads the weekly middle-banner images on the home page. Loading and refresh indicators stop
 * first. On success, the middlebanner array is parsed into GoodsMiddlebannerBean objects kept on
 * home.middleBanners, and four of them are loaded by Glide into the four week image views. The
 * placeholder image shows while loading and is reused if a load fails. Unsuccessful responses and
 * network failures only show toasts.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valnelix.oilv1.R;
import com.valnelix.oilv1.bean.GoodsMiddlebannerBean;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.CollectionUtils;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;

class FragHomeWeekBannerCallback extends StringCallback {
    final FragHome home;

    FragHomeWeekBannerCallback(FragHome fh) {
        this.home = fh;
    }

    @Override
    public void onSuccess(String t) {
        AppLog.e("首页一周--->" + t);
        home.hideLoading();
        if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
            home.refreshLayout.finishRefresh();
        }
        com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(t);
        if (jobj.getBooleanValue("success")) {
            com.alibaba.fastjson.JSONObject map = jobj.getJSONObject("map");
            // A missing middlebanner array leaves middleBanners and the images unchanged.
            if (null != map.getJSONArray("middlebanner")) {
                AppLog.e("middlebanner" + map.getJSONArray("middlebanner").toString());
                com.alibaba.fastjson.JSONArray middlebanner = map.getJSONArray("middlebanner");
                // middleBanners is replaced even when the new list is too short to show, so
                // afterwards it may hold fewer than six entries.
                home.middleBanners = com.alibaba.fastjson.JSON.parseArray(middlebanner.toJSONString(), GoodsMiddlebannerBean.class);
                AppLog.e("首页一周1111--->" + home.middleBanners.size());
                // At least six entries are required because indexes 2 to 5 are used; 0 and 1 are
                // not shown here. Once the view is gone there are no images to fill.
                if (home.ivWeekOne != null && !CollectionUtils.isEmpty(home.middleBanners) && home.middleBanners.size() >= 6) {
                    // Entries 2, 3, 4 and 5 go to the first, second, third and fourth week view in
                    // order; e.g. a list of eight entries shows entries 2 to 5 and leaves out 6
                    // and 7. Glide.with(home.activity) ties each load to that activity's
                    // lifecycle.
                    com.bumptech.glide.Glide.with(home.activity).load(home.middleBanners.get(2).getImgUrl()).placeholder(R.mipmap.icon_home_bg_youhb).error(R.mipmap.icon_home_bg_youhb).into(home.ivWeekOne);
                    com.bumptech.glide.Glide.with(home.activity).load(home.middleBanners.get(3).getImgUrl()).placeholder(R.mipmap.icon_home_bg_youhb).error(R.mipmap.icon_home_bg_youhb).into(home.ivWeekTwo);
                    com.bumptech.glide.Glide.with(home.activity).load(home.middleBanners.get(4).getImgUrl()).placeholder(R.mipmap.icon_home_bg_youhb).error(R.mipmap.icon_home_bg_youhb).into(home.ivWeekThree);
                    com.bumptech.glide.Glide.with(home.activity).load(home.middleBanners.get(5).getImgUrl()).placeholder(R.mipmap.icon_home_bg_youhb).error(R.mipmap.icon_home_bg_youhb).into(home.ivWeekFour);
                }
            }
        } else if ("9999".equals(jobj.getString("errorCode"))) {
            ToastMaker.showShortToast("系统异常");
        } else if ("9998".equals(jobj.getString("errorCode"))) {
            ToastMaker.showShortToast("系统异常");
        } else {
            ToastMaker.showShortToast("系统异常");
        }
    }

    /**
     * On network failure the image views keep whatever they last showed.
     */
    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        home.hideLoading();
        ToastMaker.showShortToast("请检查网络");
        if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
            home.refreshLayout.finishRefresh();
        }
    }
}
