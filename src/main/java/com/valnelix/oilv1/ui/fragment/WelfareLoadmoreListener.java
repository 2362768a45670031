/*
 * Load-more handler: asks the welfare fragment for the page after its current pageOn, for example
 * page 2 when pageOn is 1.
 */
package com.valnelix.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class WelfareLoadmoreListener implements OnLoadmoreListener {
    final WelfareFragment fragment;

    WelfareLoadmoreListener(WelfareFragment wf) {
        fragment = wf;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        fragment.loadActivities(fragment.pageOn + 1);
    }
}
