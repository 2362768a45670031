/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): a classic text footer. */
package com.scwang.smartrefresh.layout.c;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.b.b_2;

public class c_2 extends TextView implements e {
    private static final String TEXT_PULL = "上拉加载更多";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_NO_MORE = "没有更多数据了";

    private com.scwang.smartrefresh.layout.b.c_2 style = com.scwang.smartrefresh.layout.b.c_2.Translate;

    public c_2(Context context) {
        this(context, null);
    }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF666666);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density + 0.5f));
        setText(TEXT_PULL);
    }

    /** Sets the spinner style (remembered only; the layout moves the footer with the content). */
    public c_2 a(com.scwang.smartrefresh.layout.b.c_2 style) {
        this.style = style;
        return this;
    }

    /** Called by the layout whenever its state or no-more-data flag changes. */
    public void setFooterState(b_2 state, boolean noMoreData) {
        if (noMoreData) {
            setText(TEXT_NO_MORE);
        } else if (state == b_2.Loading) {
            setText(TEXT_LOADING);
        } else {
            setText(TEXT_PULL);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /** First colour is the background, the second the text colour. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors == null) {
            return;
        }
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
