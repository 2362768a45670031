/* Stand-in for RollViewPager (not served by any registry): the item click listener. */
package com.jude.rollviewpager;

public interface c_2 {
    void a(int position);
}
