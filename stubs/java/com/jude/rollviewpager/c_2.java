/* Stand-in for RollViewPager (no registry serves it). */
package com.jude.rollviewpager;

public interface c_2 { void a(int position); }
