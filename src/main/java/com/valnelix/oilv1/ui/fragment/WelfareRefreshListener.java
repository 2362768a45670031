/*
 * Pull-to-refresh handler: reloads the welfare banners and restarts the activity list from page 1,
 * which goes to the first-page callback.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class WelfareRefreshListener implements OnRefreshListener {
    final WelfareFragment fragment;

    WelfareRefreshListener(WelfareFragment wf) {
        fragment = wf;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loadBanners();
        fragment.loadActivities(1);
    }
}
