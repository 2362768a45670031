/*
 * Fills two home-page sections from one package-list response. The same JSON list is parsed twice:
 * as OilCardPackageBean for the package grid and as HomeHostProductBean for the hot products. Each
 * section takes a fixed selection of entries and notifies its adapter.
 * FragHomeHotYouhbClickListener indexes into the hot product order set here, so its position 0 is
 * entry 5 of the response.
 */
package com.valnelix.oilv1.ui.fragment;

import com.valnelix.oilv1.bean.HomeHostProductBean;
import com.valnelix.oilv1.bean.OilCardPackageBean;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.CollectionUtils;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;

import java.util.List;

class FragHomePackageListCallback extends StringCallback {
    final FragHome home;

    FragHomePackageListCallback(FragHome fh) {
        this.home = fh;
    }

    @Override
    public void onSuccess(String t) {
        AppLog.e("--->获取加油直充套餐列表：" + t);
        // Loading is hidden before parsing, so it stops even when the response is unsuccessful.
        home.hideLoading();
        com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(t);
        if (jobj.getBooleanValue("success")) {
            com.alibaba.fastjson.JSONObject map = jobj.getJSONObject("map");
            com.alibaba.fastjson.JSONArray list = map.getJSONArray("list");

            List<OilCardPackageBean> beans = com.alibaba.fastjson.JSON.parseArray(list.toJSONString(), OilCardPackageBean.class);
            // Parsing both types from the same array keeps the two lists index-aligned with the
            // response.
            List<HomeHostProductBean> hotbeans = com.alibaba.fastjson.JSON.parseArray(list.toJSONString(), HomeHostProductBean.class);
            // Indexes up to 5 are picked below, so a list of fewer than six entries leaves both
            // lists as they were.
            if (beans.size() > 5) {
                if (!CollectionUtils.isEmpty(beans)) {
                    home.packageList.clear();
                    // Picks fixed indexes 5, 2, 1, 3.
                    home.packageList.add(beans.get(5));
                    home.packageList.add(beans.get(2));
                    home.packageList.add(beans.get(1));
                    home.packageList.add(beans.get(3));
                    home.packageAdapter.notifyDataSetChanged();
                    home.hotProducts.clear();
                    // Hot products take indexes 5, 1 and 2 in that order. With the click
                    // listener's amounts, entry 5 gets 500 and entries 1 and 2 get 1000.
                    home.hotProducts.add(hotbeans.get(5));
                    home.hotProducts.add(hotbeans.get(1));
                    home.hotProducts.add(hotbeans.get(2));
                    home.hotAdapter.notifyDataSetChanged();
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
     * A network failure leaves both lists and adapters as they were.
     */
    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        home.hideLoading();
        ToastMaker.showShortToast("请检查网络");
    }
}
