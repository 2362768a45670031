/*
 * Handles the first page of ongoing activities for WelfareFragment. The refresh indicator is
 * stopped and the page's rows replace the fragment's activity list. pageOn, total and totalPage
 * are copied from the response, so paging continues from there. WelfareLoadMoreCallback later
 * appends further pages to the same list.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valnelix.oilv1.bean.Activity;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.JsonParser;
import com.valnelix.oilv1.net.HttpCallback;

import java.io.IOException;
import java.util.List;

class WelfareActivityCallback extends HttpCallback {
    final WelfareFragment fragment;

    WelfareActivityCallback(WelfareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        AppLog.e("进行中的活动" + result);
        if (fragment.refreshLayout != null && fragment.refreshLayout.getState() == RefreshState.Refreshing) {
            fragment.refreshLayout.finishRefresh();
        }
        Activity.PageBean page = JsonParser.parse(result, Activity.class).getPage();
        List<Activity.PageBean.RowsBean> rows = page.getRows();
        // An empty first page keeps the old rows on screen instead of clearing them.
        if (rows.size() > 0) {
            fragment.activities.clear();
            fragment.activities.addAll(rows);
            fragment.activityAdapter.notifyDataSetChanged();
        }
        fragment.pageOn = page.getPageOn();
        fragment.total = page.getTotal();
        fragment.totalPage = page.getTotalPage();
        // When the first page is already the last, load-more is switched off; e.g. pageOn 1 with
        // totalPage 1 disables it.
        if (fragment.refreshLayout != null && page.getPageOn() >= fragment.totalPage) {
            fragment.refreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Failures only stop the refresh indicator; the list and the paging counters stay as they
     * were.
     */
    @Override
    public void onFailure(int code, String msg) {
        AppLog.e("LF--->HomeFragment--->homeinfo：" + msg);
        if (fragment.refreshLayout != null && fragment.refreshLayout.getState() == RefreshState.Refreshing) {
            fragment.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(IOException e) {
        AppLog.e("LF--->HomeFragment--->homeinfo：" + e.toString());
        if (fragment.refreshLayout != null && fragment.refreshLayout.getState() == RefreshState.Refreshing) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
