/*
 * Handles the home activity list response: success replaces the home fragment's activity rows with
 * the parsed page's rows. Success, failure and I/O error all log and end a pull-to-refresh still
 * in progress.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valnelix.oilv1.bean.Activity;
import com.valnelix.oilv1.net.HttpCallback;
import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.JsonParser;

import java.io.IOException;

/**
 * Fills the home activity rows from the activity list; every outcome ends a pending refresh.
 */
class FragHomeActivityCallback extends HttpCallback {
    final FragHome home;

    FragHomeActivityCallback(FragHome home) {
        this.home = home;
    }

    @Override
    public void onSuccess(String result) {
        AppLog.e("首页活动" + result);
        // The refresh ends before parsing, so a body that fails to parse still stops the spinner.
        endRefresh();
        Activity.PageBean page = JsonParser.parse(result, Activity.class).getPage();
        home.activityRows.clear();
        home.activityRows.addAll(page.getRows());
    }

    @Override
    public void onFailure(int code, String msg) {
        AppLog.e("首页活动：" + msg);
        endRefresh();
    }

    @Override
    public void onError(IOException e) {
        AppLog.e("首页活动：" + e.toString());
        endRefresh();
    }

    private void endRefresh() {
        // Finishes only a refresh that is running, and skips the layout when it is not yet bound.
        if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
            home.refreshLayout.finishRefresh();
        }
    }
}
