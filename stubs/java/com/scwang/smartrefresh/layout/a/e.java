/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.a;

public interface e { void setPrimaryColors(int... colors); }
