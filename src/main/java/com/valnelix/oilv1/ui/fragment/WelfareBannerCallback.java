/*
 * Refreshes the welfare page banner. Loading and refresh indicators stop first. On success, the
 * map is converted to HomeInfoList and its banner list replaces the contents of the fragment's
 * banners list, and bannerAdapter is told to redraw. Unsuccessful responses and network failures
 * only show a short toast.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valnelix.oilv1.bean.HomeBannerBean;
import com.valnelix.oilv1.bean.HomeInfoList;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;

import java.util.List;

class WelfareBannerCallback extends StringCallback {
    final WelfareFragment fragment;

    WelfareBannerCallback(WelfareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        AppLog.e("福利首页轮播图" + t);
        fragment.hideLoading();
        if (fragment.refreshLayout != null && fragment.refreshLayout.getState() == RefreshState.Refreshing) {
            fragment.refreshLayout.finishRefresh();
        }
        com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(t);
        if (jobj.getBooleanValue("success")) {
            HomeInfoList entity = com.alibaba.fastjson.JSON.toJavaObject(jobj.getJSONObject("map"), HomeInfoList.class);
            List<HomeBannerBean> banners = entity.getBanner();
            // fragment.banners is updated in place, so it stays the same list object. An empty
            // result keeps the previous banners rather than clearing them.
            if (banners.size() > 0) {
                fragment.banners.clear();
                fragment.banners.addAll(banners);
                fragment.bannerAdapter.notifyDataSetChanged();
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
     * Hides loading and stops the refresh so a failed request does not leave either indicator
     * running.
     */
    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        fragment.hideLoading();
        ToastMaker.showShortToast("请检查网络");
        if (fragment.refreshLayout != null && fragment.refreshLayout.getState() == RefreshState.Refreshing) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
