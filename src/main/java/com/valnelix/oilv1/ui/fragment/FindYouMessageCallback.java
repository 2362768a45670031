/*
 * Handles the response of a message-list request for FindYouFragment. Loading is hidden first in
 * both outcomes. On success, the rows under map.page.rows are parsed into MediaBean objects and
 * handed to the fragment's media adapter. An unsuccessful response or a network failure only shows
 * a short toast.
 */
package com.valnelix.oilv1.ui.fragment;

import com.valnelix.oilv1.bean.MediaBean;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;

import java.util.List;

class FindYouMessageCallback extends StringCallback {
    final FindYouFragment fragment;

    FindYouMessageCallback(FindYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        AppLog.e("--->消息：" + t);
        fragment.hideLoading();
        com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(t);
        if (jobj.getBooleanValue("success")) {
            com.alibaba.fastjson.JSONObject jmap = jobj.getJSONObject("map");
            com.alibaba.fastjson.JSONObject jpage = jmap.getJSONObject("page");
            com.alibaba.fastjson.JSONArray jrows = jpage.getJSONArray("rows");
            // An empty rows array leaves the adapter's current data untouched rather than clearing
            // it.
            if (jrows.size() > 0) {
                List<MediaBean> list = com.alibaba.fastjson.JSON.parseArray(jrows.toJSONString(), MediaBean.class);
                fragment.mediaAdapter.setData(list, true);
            }
        } else if ("9999".equals(jobj.getString("errorCode"))) {
            ToastMaker.showShortToast("系统异常");
        } else if ("9998".equals(jobj.getString("errorCode"))) {
            ToastMaker.showShortToast("系统异常");
        } else {
            ToastMaker.showShortToast("系统异常");
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        fragment.hideLoading();
        ToastMaker.showShortToast("请检查网络");
    }
}
