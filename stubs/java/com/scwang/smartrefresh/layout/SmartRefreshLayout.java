/* Stand-in for SmartRefreshLayout 1.x (no registry serves it). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private View header;
    private View footer;
    private View content;
    private int[] colors;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private int dragDirection;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        this.colors = colors;
        if (header != null) {
            ((RefreshHeader) header).setPrimaryColors(colors);
        }
        if (footer != null) {
            ((RefreshFooter) footer).setPrimaryColors(colors);
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    public SmartRefreshLayout finishRefresh() {
        return finish(RefreshState.Refreshing);
    }

    public SmartRefreshLayout finishLoadmore() {
        return finish(RefreshState.Loading);
    }

    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        noMoreData = true;
        return finish(RefreshState.Loading);
    }

    public boolean autoRefresh() {
        return state == RefreshState.None && dragDirection == 0 && start(true);
    }

    public boolean autoLoadmore() {
        return state == RefreshState.None && dragDirection == 0 && canLoadmore() && start(false);
    }

    private boolean canLoadmore() {
        return loadmoreListener != null && !noMoreData;
    }

    private boolean start(boolean refresh) {
        spinner = refresh ? threshold(header) : -threshold(footer);
        setState(refresh ? RefreshState.Refreshing : RefreshState.Loading);
        if (!refresh) {
            loadmoreListener.onLoadmore(this);
        } else if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private SmartRefreshLayout finish(RefreshState busy) {
        setState(state == busy ? RefreshState.None : state);
        return this;
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).setFooterState(state, noMoreData);
        }
        // The stub moves header, content and footer to their new place at once through a relayout,
        // whereas the library animates the spinner to its target.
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
            if (child instanceof RefreshHeader) {
                header = child;
            } else if (child instanceof RefreshFooter) {
                footer = child;
            } else if (content == null) {
                content = child;
            }
        }
        // With no creator set, the stub leaves the layout without a header, whereas the library
        // falls back to a built-in header.
        if (header == null && headerCreator != null) {
            header = (View) headerCreator.createRefreshHeader(getContext(), this);
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, dp(100)));
        }
        if (footer == null && footerCreator != null) {
            footer = (View) footerCreator.createRefreshFooter(getContext(), this);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(60)));
        }
        if (colors != null) {
            setPrimaryColors(colors);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop() + (state == RefreshState.None ? 0 : spinner);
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
                if (dragDirection == 0 && state == RefreshState.None && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)
                        && (dy > 0 ? !canScroll(-1) : canLoadmore() && !canScroll(1))) {
                    dragDirection = dy > 0 ? 1 : -1;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragDirection != 0) {
                    // The spinner follows the finger one to one past the slop, so dy 100 px with a
                    // slop of 8 gives 92, whereas the library damps the pull with a drag rate.
                    spinner = dragDirection * Math.max(0, (int) (dy * dragDirection) - touchSlop);
                    setState(spinner == 0 ? RefreshState.None : spinner > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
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
                    setState(RefreshState.None);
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
