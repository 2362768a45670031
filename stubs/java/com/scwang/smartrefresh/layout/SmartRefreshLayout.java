/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): a pull-to-refresh / pull-up-to-load layout. */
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
import com.scwang.smartrefresh.layout.g.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.g.d_2;

public class SmartRefreshLayout extends ViewGroup implements i {
    private static com.scwang.smartrefresh.layout.a.b_2 headerCreator;
    private static com.scwang.smartrefresh.layout.a.a_2 footerCreator;

    private f header;
    private e footer;
    private View headerView;
    private View footerView;
    private View content;

    private int[] primaryColors;
    private d_2 refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean loadmoreEnabled;
    private boolean noMoreData;
    private b_2 state = b_2.None;

    /** Drag offset of the content: positive when pulled down, negative when pulled up. */
    private int spinner;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean dragDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(com.scwang.smartrefresh.layout.a.b_2 creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(com.scwang.smartrefresh.layout.a.a_2 creator) {
        footerCreator = creator;
    }

    /** Primary colours, passed on to the header and footer. */
    public SmartRefreshLayout a(int... colors) {
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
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

    /** Setting a listener enables load-more; null disables it. */
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        loadmoreEnabled = listener != null;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /** Current state. */
    public b_2 i() {
        return state;
    }

    /** Finishes a running refresh. */
    public SmartRefreshLayout k() {
        if (state == b_2.Refreshing) {
            reset();
        }
        return this;
    }

    /** Finishes a running load-more. */
    public SmartRefreshLayout l() {
        if (state == b_2.Loading) {
            reset();
        }
        return this;
    }

    /** Finishes load-more and disables it until {@link #resetNoMoreData()}. */
    public SmartRefreshLayout m() {
        noMoreData = true;
        l();
        updateFooter();
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        updateFooter();
        return this;
    }

    public boolean autoRefresh() {
        if (state != b_2.None || dragging) {
            return false;
        }
        startRefresh();
        return true;
    }

    public boolean autoLoadmore() {
        if (state != b_2.None || dragging || !canLoadmore()) {
            return false;
        }
        startLoadmore();
        return true;
    }

    // ---- state changes ----

    private boolean canLoadmore() {
        return loadmoreEnabled && loadmoreListener != null && !noMoreData;
    }

    private void setState(b_2 newState) {
        state = newState;
        updateFooter();
        requestLayout();
    }

    private void reset() {
        spinner = 0;
        setState(b_2.None);
    }

    private void startRefresh() {
        spinner = headerThreshold();
        setState(b_2.Refreshing);
        if (refreshListener != null) {
            refreshListener.b(this);
        }
    }

    private void startLoadmore() {
        spinner = -footerThreshold();
        setState(b_2.Loading);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void updateFooter() {
        if (footer instanceof com.scwang.smartrefresh.layout.c.c_2) {
            ((com.scwang.smartrefresh.layout.c.c_2) footer).setFooterState(state, noMoreData);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int headerThreshold() {
        int h = headerView == null ? 0 : headerView.getMeasuredHeight();
        return h > 0 ? h : dp(60);
    }

    private int footerThreshold() {
        int h = footerView == null ? 0 : footerView.getMeasuredHeight();
        return h > 0 ? h : dp(60);
    }

    /** Offset the content is drawn at; while busy it leaves the whole header/footer shown. */
    private int currentOffset() {
        if (state == b_2.Refreshing) {
            return headerThreshold();
        }
        if (state == b_2.Loading) {
            return -footerThreshold();
        }
        return spinner;
    }

    // ---- children ----

    /** Sorts children into header / footer / content and creates missing header and footer. */
    private void findParts() {
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child == headerView || child == footerView || child == content) {
                continue;
            }
            if (header == null && child instanceof f) {
                header = (f) child;
                headerView = child;
                applyColors(header);
            } else if (footer == null && child instanceof e) {
                footer = (e) child;
                footerView = child;
                applyColors(footer);
                updateFooter();
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null && headerCreator != null) {
            f created = headerCreator.a(getContext(), this);
            if (created != null && created.getView() != null) {
                header = created;
                headerView = created.getView();
                addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                applyColors(header);
            }
        }
        if (footer == null && footerCreator != null) {
            e created = footerCreator.a(getContext(), this);
            if (created != null && created.getView() != null) {
                footer = created;
                footerView = created.getView();
                addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                applyColors(footer);
                updateFooter();
            }
        }
    }

    private void applyColors(f target) {
        if (primaryColors != null) {
            target.setPrimaryColors(primaryColors);
        }
    }

    private void applyColors(e target) {
        if (primaryColors != null) {
            target.setPrimaryColors(primaryColors);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParts();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == headerView) {
            header = null;
            headerView = null;
        } else if (child == footerView) {
            footer = null;
            footerView = null;
        } else if (child == content) {
            content = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findParts();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, padH, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
            contentW = content.getMeasuredWidth();
            contentH = content.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(contentW + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentH + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerW = Math.max(0, width - padH);
        int innerH = Math.max(0, height - padV);
        int exactW = MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY);
        if (content != null && content.getVisibility() != GONE) {
            content.measure(exactW, MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY));
        }
        int atMostH = MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.AT_MOST);
        if (headerView != null && headerView.getVisibility() != GONE) {
            headerView.measure(exactW, getChildMeasureSpec(atMostH, 0, headerView.getLayoutParams().height));
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            footerView.measure(exactW, getChildMeasureSpec(atMostH, 0, footerView.getLayoutParams().height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + currentOffset();
        int contentW = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            contentW = content.getMeasuredWidth();
            contentH = content.getMeasuredHeight();
            content.layout(left, top, left + contentW, top + contentH);
        }
        if (headerView != null && headerView.getVisibility() != GONE) {
            int h = headerView.getMeasuredHeight();
            headerView.layout(left, top - h, left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            int bottom = top + contentH;
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(),
                    bottom + footerView.getMeasuredHeight());
        }
    }

    // ---- touch ----

    private boolean canPullDown() {
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return canLoadmore() && (content == null || !content.canScrollVertically(1));
    }

    /** Intercepts a vertical drag that the content cannot scroll any further. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = handleTouch(ev);
        // Take the down event too, so a drag over a content that ignores touches still arrives here.
        return handled || dragging || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled());
    }

    /** Tracks the gesture; returns true while this layout owns it. */
    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev);
                }
                if (dragging) {
                    moveSpinner(ev.getY() - dragStartY);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    reset();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void startDragIfPulled(MotionEvent ev) {
        if (state != b_2.None || !isEnabled()) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) {
            dragging = true;
            dragDown = dy > 0;
            dragStartY = downY + (dy > 0 ? touchSlop : -touchSlop);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /** Moves the content by the finger's distance; a pull never crosses over to the other side. */
    private void moveSpinner(float distance) {
        if (dragDown) {
            spinner = Math.max(0, (int) distance);
            setState(spinner > 0 ? b_2.PullDownToRefresh : b_2.None);
        } else {
            spinner = Math.min(0, (int) distance);
            setState(spinner < 0 ? b_2.PullUpToLoad : b_2.None);
        }
    }

    private void release() {
        if (state == b_2.PullDownToRefresh && spinner >= headerThreshold()) {
            startRefresh();
        } else if (state == b_2.PullUpToLoad && -spinner >= footerThreshold() && canLoadmore()) {
            startLoadmore();
        } else {
            reset();
        }
    }
}
