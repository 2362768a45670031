/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): creates the default header. */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 {
    f a(Context context, i layout);
}
