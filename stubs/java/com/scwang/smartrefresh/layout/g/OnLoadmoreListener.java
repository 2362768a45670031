/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the load-more listener. */
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;

public interface OnLoadmoreListener {
    void onLoadmore(i refreshLayout);
}
