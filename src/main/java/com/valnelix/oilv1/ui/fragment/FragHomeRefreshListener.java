/*
 * Handles pull-to-refresh on the home page: it resets pageNumber to 1 and reissues three loads on
 * FragHome. Nothing here stops the refresh indicator, so the request handlers have to call
 * finishRefresh.
 */
package com.valnelix.oilv1.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class FragHomeRefreshListener implements OnRefreshListener {
    final FragHome home;

    FragHomeRefreshListener(FragHome fh) {
        home = fh;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        home.pageNumber = 1;
        home.loadHomeIndex();
        home.loadHotProducts();
        home.loadActivities();
    }
}
