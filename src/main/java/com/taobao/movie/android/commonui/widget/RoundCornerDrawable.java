/*
 * Draws a single-color rounded rectangle, filled by default or in a given paint style, inside the
 * drawable's bounds; the constructor fixes paint and corner radii, and each draw call rebuilds the
 * rectangle from the current bounds.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundCornerDrawable extends Drawable {
    private Paint paint;
    /**
     * Reused on every draw so no rectangle is allocated per frame.
     */
    private RectF rect;

    /**
     * Both constructors overwrite these defaults.
     */
    private int       cornerRadiusX = 25;
    private int       cornerRadiusY = 25;

    public RoundCornerDrawable(int color, int rx, int ry, Paint.Style style){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(style);
        // Width 0 draws a one-pixel hairline when the style strokes.
        paint.setStrokeWidth(0);
        paint.setColor(color);
        rect = new RectF();
        cornerRadiusX = rx;
        cornerRadiusY = ry;
    }

    public RoundCornerDrawable(int color, int rx, int ry){
        this(color, rx, ry, Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Insets one pixel per side, e.g. bounds 0,0,100,40 give 1,1,99,39.
        rect.set(bounds.left + 1, bounds.top + 1, bounds.right - 1, bounds.bottom - 1);
        canvas.drawRoundRect(rect, cornerRadiusX, cornerRadiusY, paint);

    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

}
