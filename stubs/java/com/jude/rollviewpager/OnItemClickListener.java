/* Stand-in for RollViewPager (no registry serves it). */
package com.jude.rollviewpager;

public interface OnItemClickListener { void onItemClick(int position); }
