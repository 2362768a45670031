/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.api;

/**
 * Only colours here; the library interface declares many more methods.
 */
public interface RefreshHeader { void setPrimaryColors(int... colors); }
