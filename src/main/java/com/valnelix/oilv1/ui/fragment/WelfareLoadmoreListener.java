package com.valnelix.oilv1.ui.fragment;

class WelfareLoadmoreListener implements com.scwang.smartrefresh.layout.g.OnLoadmoreListener {
    final WelfareFragment fragment;

    WelfareLoadmoreListener(WelfareFragment wf) {
        fragment = wf;
    }

    @Override
    public void onLoadmore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        fragment.loadActivities(fragment.pageOn + 1);
    }
}
