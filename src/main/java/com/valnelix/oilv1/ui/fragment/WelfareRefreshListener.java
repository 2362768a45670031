package com.valnelix.oilv1.ui.fragment;

class WelfareRefreshListener implements com.scwang.smartrefresh.layout.g.d_2 {
    final WelfareFragment fragment;

    WelfareRefreshListener(WelfareFragment wf) {
        fragment = wf;
    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        fragment.loadBanners();
        fragment.loadActivities(1);
    }
}
