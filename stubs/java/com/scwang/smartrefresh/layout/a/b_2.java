/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 { f a(Context context, i layout); }
