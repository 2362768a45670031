/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 { e a(Context context, i layout); }
