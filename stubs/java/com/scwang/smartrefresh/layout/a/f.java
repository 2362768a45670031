/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.a;

public interface f { void setPrimaryColors(int... colors); }
