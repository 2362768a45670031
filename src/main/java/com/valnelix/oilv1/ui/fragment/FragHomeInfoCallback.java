/*
 * Applies the home-index response to FragHome. Refresh and loading indicators are stopped first.
 * On success, the map is converted to HomeInfoList and its banner list replaces the contents of
 * bannerCache, and the roll view adapter is told to redraw. The hostProduct array, when present,
 * is parsed and logged. The home.hotProducts size logged here reflects the list that
 * FragHomePackageListCallback fills. Network failures and unsuccessful responses show a toast.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valnelix.oilv1.bean.HomeHostProductBean;
import com.valnelix.oilv1.bean.HomeInfoList;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.CollectionUtils;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;

import java.util.List;

class FragHomeInfoCallback extends StringCallback {
    final FragHome home;

    FragHomeInfoCallback(FragHome fh) {
        this.home = fh;
    }

    @Override
    public void onSuccess(String t) {
        AppLog.e("新的3.0的首页--->homeinfo" + t);
        if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
            home.refreshLayout.finishRefresh();
        }
        home.hideLoading();
        if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
            home.refreshLayout.finishRefresh();
        }
        com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(t);
        if (jobj.getBooleanValue("success")) {
            com.alibaba.fastjson.JSONObject map = jobj.getJSONObject("map");
            HomeInfoList all = com.alibaba.fastjson.JSON.toJavaObject(map, HomeInfoList.class);
            // home.banners takes the new list reference. bannerCache is the list the banner click
            // listener reads by position, so it is updated in place instead.
            home.banners = all.getBanner();
            com.alibaba.fastjson.JSONArray hostProduct = map.getJSONArray("hostProduct");
            // An empty banner list keeps the previous cache, so the roll view keeps its old
            // banners after a refresh.
            if (home.banners.size() > 0) {
                home.bannerCache.clear();
                home.bannerCache.addAll(home.banners);
                home.rollAdapter.notifyDataSetChanged();
            }
            if (null != hostProduct) {
                AppLog.e("home info :" + hostProduct.toJSONString());
                List<HomeHostProductBean> beans = com.alibaba.fastjson.JSON.parseArray(hostProduct.toJSONString(), HomeHostProductBean.class);
                CollectionUtils.isEmpty(beans);
                AppLog.e("homeHostProduct22====" + home.hotProducts.size());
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
     * Stops both indicators so a failed pull-to-refresh does not stay in the refreshing state.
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
