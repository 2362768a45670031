package com.valnelix.oilv1.ui.fragment;

/**
 * On pull-to-refresh, resets paging and reloads every home section.
 */
class FragHomeRefreshListener implements com.scwang.smartrefresh.layout.g.d_2 {
    final FragHome home;

    FragHomeRefreshListener(FragHome fh) {
        home = fh;
    }

    @Override
    public void b(@android.support.annotation.NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Paging restarts at 1 before reloading so later load-more begins from the first page.
        home.pageNumber = 1;
        home.loadHomeIndex();
        home.loadHotProducts();
        home.loadActivities();
    }
}
