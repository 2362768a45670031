/* Stand-in for RollViewPager (not served by any registry): a ViewPager that pages by itself, with a dot hint and tap listener. */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.a.a_2;

public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private a_2 hint;
    private PagerAdapter adapter;
    private c_2 clickListener;
    /** Play delay in ms; 0 or less means no automatic paging. */
    private int delay;
    /** Page animation time in ms (remembered only). */
    private int duration;
    private boolean attached;
    private float downX;
    private float downY;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!canPlay()) {
                return;
            }
            int target = (pager.getCurrentItem() + 1) % adapter.getCount();
            pager.setCurrentItem(target, target != 0);
            handler.postDelayed(this, delay);
        }
    };

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateHint();
            startPlay();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hint != null) {
                    hint.setCurrent(position);
                }
            }
        });
        a(new a_2(context, Color.WHITE, Color.GRAY));
    }

    /** Sets the play delay in ms and restarts paging. */
    public void b(int delayMs) {
        delay = delayMs;
        startPlay();
    }

    /** Sets the page animation time in ms. */
    public void a(int durationMs) {
        duration = durationMs;
    }

    /** Replaces the hint view (kept at the bottom centre). */
    public void a(a_2 newHint) {
        if (hint != null) {
            removeView(hint);
        }
        hint = newHint;
        if (hint == null) {
            return;
        }
        int margin = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = margin;
        addView(hint, lp);
        updateHint();
    }

    public void a(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        pager.setAdapter(newAdapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        updateHint();
        startPlay();
    }

    public void a(c_2 listener) {
        clickListener = listener;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    private void updateHint() {
        if (hint == null) {
            return;
        }
        hint.setCount(adapter == null ? 0 : adapter.getCount());
        hint.setCurrent(pager.getCurrentItem());
    }

    private boolean canPlay() {
        return attached && delay > 0 && adapter != null && adapter.getCount() > 1;
    }

    private void startPlay() {
        stopPlay();
        if (canPlay()) {
            handler.postDelayed(next, delay);
        }
    }

    private void stopPlay() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        stopPlay();
        super.onDetachedFromWindow();
    }

    /** Pauses paging while touched, and reports a tap (down and up close together) as a click. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                stopPlay();
                break;
            case MotionEvent.ACTION_UP:
                startPlay();
                boolean tap = Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop;
                if (tap && clickListener != null && adapter != null && adapter.getCount() > 0) {
                    clickListener.a(pager.getCurrentItem());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                startPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
