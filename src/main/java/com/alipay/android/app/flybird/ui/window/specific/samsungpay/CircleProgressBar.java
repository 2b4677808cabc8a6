/*
 * Draws a blue 270-degree arc; setmStart stores a start angle and invalidates, so the next onDraw
 * rotates the arc.
 */
package com.alipay.android.app.flybird.ui.window.specific.samsungpay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A turning arc: the loading mark of the Samsung Pay page. setmStart sets the angle the arc starts at. */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int mStart;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1677FF);
    }

    public void setmStart(int start) {
        // The remainder keeps the sign: 370 becomes 10, -30 stays -30.
        mStart = start % 360;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke width, since the stroke is centred on the oval's edge and would
        // be clipped at the bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, mStart, 270, false, paint);
    }
}
