/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.constant;

/**
 * The library also has Scale, FixedBehind and others.
 */
public enum SpinnerStyle { Translate }
