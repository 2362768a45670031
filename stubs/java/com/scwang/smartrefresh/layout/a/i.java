/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh layout interface. */
package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

public interface i {
    /** Sets the primary colours (passed on to the header and footer). */
    i d(int... colors);

    ViewGroup getLayout();
}
