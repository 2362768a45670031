/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): how a header/footer moves. */
package com.scwang.smartrefresh.layout.b;

public enum c_2 {
    Translate, Scale, FixedBehind
}
