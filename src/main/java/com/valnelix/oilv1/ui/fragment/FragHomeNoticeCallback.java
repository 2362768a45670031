/*
 * Loads the urgent-notice list into FragHome's marquee. On success, the loading and refresh
 * indicators stop. The urgentNotice array is then parsed into AddBean objects kept on
 * home.addItems, and their titles are fed to the marquee in the same order. A click listener built
 * from this callback resolves taps against home.addItems by position, so the titles and addItems
 * must stay index-aligned.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valnelix.oilv1.bean.AddBean;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.net.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

class FragHomeNoticeCallback extends StringCallback {
    final FragHome home;

    FragHomeNoticeCallback(FragHome fh) {
        this.home = fh;
    }

    @Override
    public void onSuccess(String t) {
        AppLog.e("--->NOTICE " + t);
        com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(t);
        // An unsuccessful response neither hides loading nor stops the refresh here, and shows no
        // toast.
        if (jobj.getBooleanValue("success")) {
            home.hideLoading();
            if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
                home.refreshLayout.finishRefresh();
            }
            com.alibaba.fastjson.JSONObject jmap = jobj.getJSONObject("map");
            // An empty map returns after the indicators are already stopped.
            if (jmap.isEmpty())
                return;
            com.alibaba.fastjson.JSONArray jadd = jmap.getJSONArray("urgentNotice");
            // When the marquee is null, addItems keeps its previous value and nothing is shown.
            if (jadd != null && home.marqueeView != null) {
                home.addItems = com.alibaba.fastjson.JSON.parseArray(jadd.toJSONString(), AddBean.class);
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < home.addItems.size(); i++) {
                    titles.add(home.addItems.get(i).getTitle());
                }
                home.marqueeView.startWithList(titles);
                // The listener is set again on every successful load. It reads addItems at click
                // time, so it uses the latest list.
                home.marqueeView.setOnItemClickListener(new FragHomeNoticeItemClickListener(this));
            }
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        home.hideLoading();
        if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
            home.refreshLayout.finishRefresh();
        }
    }
}
