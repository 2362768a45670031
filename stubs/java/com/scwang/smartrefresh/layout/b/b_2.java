/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.b;

public enum b_2 { None, PullDownToRefresh, Refreshing, PullUpToLoad, Loading }
