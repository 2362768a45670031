/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh listener. */
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {
    void b(i refreshLayout);
}
