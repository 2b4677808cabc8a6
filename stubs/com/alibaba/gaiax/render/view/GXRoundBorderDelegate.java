// Stand-in for the dynamic-UI engine's round-corner helper (com.alibaba.gaiax.render.view): clips to the rounded rectangle and strokes the border.
package com.alibaba.gaiax.render.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class GXRoundBorderDelegate {
    /** Corner radii as x/y pairs: top-left, top-right, bottom-right, bottom-left. */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;

    public GXRoundBorderDelegate() {
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the radii from a css array (tl, tr, br, bl as x/y pairs, or four values). */
    public void f(float[] radius) {
        if (radius == null) {
            return;
        }
        if (radius.length >= 8) {
            System.arraycopy(radius, 0, radii, 0, 8);
        } else if (radius.length >= 4) {
            e(radius[0], radius[1], radius[3], radius[2]);
        }
    }

    /** Sets the four corner radii. */
    public void e(float tl, float tr, float bl, float br) {
        radii[0] = radii[1] = tl;
        radii[2] = radii[3] = tr;
        radii[4] = radii[5] = br;
        radii[6] = radii[7] = bl;
    }

    /** Sets the border colour, width and radii. */
    public void d(int color, float width, float[] radius) {
        borderPaint.setColor(color);
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        f(radius);
    }

    /** True when there is a corner or border to draw. */
    public boolean b(Canvas canvas, float w, float h) {
        if (canvas == null || w <= 0 || h <= 0) {
            return false;
        }
        if (borderWidth > 0) {
            return true;
        }
        for (float r : radii) {
            if (r > 0) {
                return true;
            }
        }
        return false;
    }

    /** Draws the border. */
    public void c(Canvas canvas, float w, float h) {
        if (borderWidth <= 0) {
            return;
        }
        float half = borderWidth / 2f;
        rect.set(half, half, w - half, h - half);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, borderPaint);
    }

    /** Runs the drawing clipped to the rounded rectangle. */
    public void a(Canvas canvas, float w, float h, Runnable draw) {
        rect.set(0, 0, w, h);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        draw.run();
        canvas.restoreToCount(save);
    }
}
