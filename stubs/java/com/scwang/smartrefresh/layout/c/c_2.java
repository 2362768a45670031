/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.c;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.b.b_2;

public class c_2 extends TextView implements e {
    public c_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setFooterState(b_2.None, false);
    }

    public c_2 a(com.scwang.smartrefresh.layout.b.c_2 style) {
        return this;
    }

    public void setFooterState(b_2 state, boolean noMoreData) {
        setText(noMoreData ? "没有更多数据了" : state == b_2.Loading ? "正在加载..." : "上拉加载更多");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
