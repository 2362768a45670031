/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.c.c_2;
import com.scwang.smartrefresh.layout.g.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.g.d_2;

public class SmartRefreshLayout extends ViewGroup implements i {
    private static com.scwang.smartrefresh.layout.a.b_2 headerCreator;
    private static com.scwang.smartrefresh.layout.a.a_2 footerCreator;

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private View header;
    private View footer;
    private View content;
    private int[] colors;
    private d_2 refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean noMoreData;
    private b_2 state = b_2.None;
    private int spinner;
    private int dragDirection;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(com.scwang.smartrefresh.layout.a.b_2 creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(com.scwang.smartrefresh.layout.a.a_2 creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout a(int... colors) {
        this.colors = colors;
        if (header != null) {
            ((f) header).setPrimaryColors(colors);
        }
        if (footer != null) {
            ((e) footer).setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public i d(int... colors) {
        return a(colors);
    }

    public SmartRefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public b_2 i() {
        return state;
    }

    public SmartRefreshLayout k() {
        return finish(b_2.Refreshing);
    }

    public SmartRefreshLayout l() {
        return finish(b_2.Loading);
    }

    public SmartRefreshLayout m() {
        noMoreData = true;
        return finish(b_2.Loading);
    }

    public boolean autoRefresh() {
        return state == b_2.None && dragDirection == 0 && start(true);
    }

    public boolean autoLoadmore() {
        return state == b_2.None && dragDirection == 0 && canLoadmore() && start(false);
    }

    private boolean canLoadmore() {
        return loadmoreListener != null && !noMoreData;
    }

    private boolean start(boolean refresh) {
        spinner = refresh ? threshold(header) : -threshold(footer);
        setState(refresh ? b_2.Refreshing : b_2.Loading);
        if (!refresh) {
            loadmoreListener.onLoadmore(this);
        } else if (refreshListener != null) {
            refreshListener.b(this);
        }
        return true;
    }

    private SmartRefreshLayout finish(b_2 busy) {
        setState(state == busy ? b_2.None : state);
        return this;
    }

    private void setState(b_2 newState) {
        state = newState;
        if (footer instanceof c_2) {
            ((c_2) footer).setFooterState(state, noMoreData);
        }
        requestLayout();
    }

    private int threshold(View part) {
        int height = part == null ? 0 : part.getMeasuredHeight();
        return height > 0 ? height : dp(60);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child instanceof f) {
                header = child;
            } else if (child instanceof e) {
                footer = child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null && headerCreator != null) {
            header = (View) headerCreator.a(getContext(), this);
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, dp(100)));
        }
        if (footer == null && footerCreator != null) {
            footer = (View) footerCreator.a(getContext(), this);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(60)));
        }
        if (colors != null) {
            a(colors);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop() + (state == b_2.None ? 0 : spinner);
        if (header != null) {
            place(header, top - header.getMeasuredHeight());
        }
        if (content != null) {
            place(content, top);
            top += content.getMeasuredHeight();
        }
        if (footer != null) {
            place(footer, top);
        }
    }

    private void place(View child, int top) {
        int left = getPaddingLeft();
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean track(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && state == b_2.None && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)
                        && (dy > 0 ? !canScroll(-1) : canLoadmore() && !canScroll(1))) {
                    dragDirection = dy > 0 ? 1 : -1;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragDirection != 0) {
                    spinner = dragDirection * Math.max(0, (int) (dy * dragDirection) - touchSlop);
                    setState(spinner == 0 ? b_2.None : spinner > 0 ? b_2.PullDownToRefresh : b_2.PullUpToLoad);
                }
                return dragDirection != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection == 0) {
                    return false;
                }
                dragDirection = 0;
                boolean refresh = spinner > 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(spinner) >= threshold(refresh ? header : footer) && (refresh || canLoadmore())) {
                    start(refresh);
                } else {
                    setState(b_2.None);
                }
                return true;
            default:
                return dragDirection != 0;
        }
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }
}
