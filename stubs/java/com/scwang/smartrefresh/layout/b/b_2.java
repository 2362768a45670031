/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout's state. */
package com.scwang.smartrefresh.layout.b;

public enum b_2 {
    None, PullDownToRefresh, Refreshing, PullUpToLoad, Loading
}
