/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setFooterState(RefreshState.None, false);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // Ignores the style and just returns itself, whereas the library footer stores the style
        // to decide how it moves.
        return this;
    }

    public void setFooterState(RefreshState state, boolean noMoreData) {
        setText(noMoreData ? "没有更多数据了" : state == RefreshState.Loading ? "正在加载..." : "上拉加载更多");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
