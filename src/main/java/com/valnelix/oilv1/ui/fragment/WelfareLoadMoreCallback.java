/*
 * Appends the next page of activities to WelfareFragment's list during load-more. The load-more
 * indicator is finished and the page's rows are added after the existing ones. The paging counters
 * are then updated from the response. When the returned page is the last, further load-more is
 * disabled and a toast says all data is loaded.
 */
package com.valnelix.oilv1.ui.fragment;

import com.valnelix.oilv1.bean.Activity;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.JsonParser;
import com.valnelix.oilv1.net.HttpCallback;
import com.valnelix.oilv1.ui.view.ToastMaker;

import java.io.IOException;

class WelfareLoadMoreCallback extends HttpCallback {
    final WelfareFragment fragment;

    WelfareLoadMoreCallback(WelfareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        AppLog.e(result);
        // Once the view is gone there is no list to add to.
        if (fragment.refreshLayout == null) {
            return;
        }
        fragment.refreshLayout.finishLoadmore();
        Activity.PageBean page = JsonParser.parse(result, Activity.class).getPage();
        // Rows are appended and never cleared, so the list grows with each page; e.g. pages of 10
        // give 20 rows after one load-more.
        fragment.activities.addAll(page.getRows());
        fragment.activityAdapter.notifyDataSetChanged();
        if (page.getRows().size() > 0) {
            fragment.refreshLayout.finishLoadmore();
        }
        fragment.pageOn = page.getPageOn();
        fragment.total = page.getTotal();
        fragment.totalPage = page.getTotalPage();
        // A pageOn at or past totalPage ends paging; e.g. pageOn 3 with totalPage 3 disables
        // load-more and shows the toast.
        if (page.getPageOn() >= fragment.totalPage) {
            fragment.refreshLayout.finishLoadmoreWithNoMoreData();
            ToastMaker.showShortToast("数据全部加载完毕");
        }
    }

    /**
     * Failures only finish the load-more indicator; the rows and the paging counters stay as they
     * were.
     */
    @Override
    public void onFailure(int code, String msg) {
        AppLog.e("LF--->HomeFragment--->homeinfo：" + msg);
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onError(IOException e) {
        AppLog.e("LF--->HomeFragment--->homeinfo：" + e.toString());
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadmore();
        }
    }
}
