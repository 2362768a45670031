/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): a refresh header. */
package com.scwang.smartrefresh.layout.a;

import android.view.View;

public interface f {
    View getView();

    void setPrimaryColors(int... colors);
}
