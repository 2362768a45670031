/* Stand-in for RollViewPager (no registry serves it). */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Note that only the fields used here exist; the library's ShapeHintView is a LinearLayout.
 */
public class ColorPointHintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int focusColor;
    private final int normalColor;
    private final int dot;
    private int count;
    private int current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        dot = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    public void setCurrent(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(Math.max(0, 2 * count - 1) * dot, dot);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int n = 0; n < count; n++) {
            paint.setColor(n == current ? focusColor : normalColor);
            canvas.drawCircle((2 * n + 0.5f) * dot, dot / 2f, dot / 2f, paint);
        }
    }
}
