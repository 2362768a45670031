/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): a refresh footer. */
package com.scwang.smartrefresh.layout.a;

import android.view.View;

public interface e {
    View getView();

    void setPrimaryColors(int... colors);
}
