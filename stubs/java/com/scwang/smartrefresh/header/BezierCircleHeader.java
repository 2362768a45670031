/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): a header drawing a circle on a filled background. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.a.f;

public class BezierCircleHeader extends View implements f {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backColor = 0xFF2196F3;
    private int frontColor = Color.WHITE;

    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (100 * getResources().getDisplayMetrics().density + 0.5f);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        paint.setColor(backColor);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(frontColor);
        float radius = Math.min(w, h) / 5f;
        canvas.drawCircle(w / 2f, h / 2f, radius, paint);
    }

    @Override
    public View getView() {
        return this;
    }

    /** First colour fills the background, the second the circle. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors == null) {
            return;
        }
        if (colors.length > 0) {
            backColor = colors[0];
        }
        if (colors.length > 1) {
            frontColor = colors[1];
        }
        invalidate();
    }
}
