/* Stand-in for RollViewPager (no registry serves it). */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends RelativeLayout {
    private final ViewPager pager = new ViewPager(getContext());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ColorPointHintView hint;
    private OnItemClickListener clickListener;
    private int delay;

    private final Runnable next = () -> {
        int page = (pager.getCurrentItem() + 1) % count();
        pager.setCurrentItem(page, page != 0);
        play();
    };

    private final GestureDetector taps = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (clickListener != null && count() > 0) {
                clickListener.onItemClick(pager.getCurrentItem());
            }
            return false;
        }
    });

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            update();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                hint.setCurrent(position);
            }
        });
        setHintView(new ColorPointHintView(context, Color.WHITE, Color.GRAY));
    }

    public void setPlayDelay(int delay) {
        this.delay = delay;
        play();
    }

    /**
     * The duration is ignored in this stub, unlike RollViewPager, which applies it to the pager's
     * page-change scroll.
     */
    public void setAnimationDurtion(int duration) {
        // page changes are not animated here
    }

    public void setHintView(ColorPointHintView newHint) {
        removeView(hint);
        hint = newHint;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(hint, lp);
        update();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (pager.getAdapter() != null) {
            pager.getAdapter().unregisterDataSetObserver(observer);
        }
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(observer);
        update();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    private int count() {
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private void update() {
        hint.setCount(count());
        hint.setCurrent(pager.getCurrentItem());
        play();
    }

    private void play() {
        handler.removeCallbacks(next);
        if (isAttachedToWindow() && delay > 0 && count() > 1) {
            handler.postDelayed(next, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        taps.onTouchEvent(ev);
        play();
        return super.dispatchTouchEvent(ev);
    }
}
