package com.valnelix.oilv1.ui.fragment;

import com.valnelix.oilv1.bean.MediaBean;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.net.http.callback.StringCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;

import java.util.List;

/**
 * Loads the message page and hands its rows to the media adapter.
 */
class FindYouMessageCallback extends StringCallback {
    final FindYouFragment fragment;

    FindYouMessageCallback(FindYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        AppLog.e("--->消息：" + t);
        fragment.hideLoading();
        com.alibaba.a.e jobj = com.alibaba.a.a_2.b(t);
        // Expects map.page.rows in the response; a missing map or page is not guarded.
        if (jobj.f("success")) {
            com.alibaba.a.e jmap = jobj.d("map");
            com.alibaba.a.e jpage = jmap.d("page");
            com.alibaba.a.b_2 jrows = jpage.e("rows");
            com.alibaba.a.e page = jmap.d("page");
            // With no rows the adapter keeps its current data.
            if (jrows.size() > 0) {
                com.alibaba.a.e m = com.alibaba.a.a_2.b(jrows.get(0).toString());
                String ti = m.w("title");
                List<MediaBean> list = com.alibaba.a.a_2.b(jrows.a(), MediaBean.class);
                // The true flag is passed to setData along with the full rows list.
                fragment.mediaAdapter.setData(list, true);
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
        fragment.hideLoading();
        ToastMaker.showShortToast("请检查网络");
    }
}
