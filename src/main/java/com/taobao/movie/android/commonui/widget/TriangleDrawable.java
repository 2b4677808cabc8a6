/*
 * Fills a triangle inside its bounds, its shape chosen by type. DOWN and UP put the base on the
 * top or bottom edge, pushed 1px outward, with the apex on the opposite edge at the x given by
 * MathUtils2.midpoint. UR joins top-left, top-right and bottom-right.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import unnamed.MathUtils2;

public class TriangleDrawable extends Drawable {

    //箭头向下
    public static final int DOWN = 1;
    //箭头向上
    public static final int UP = 2;
    //箭头朝上右上方
    public static final int UR = 3;

    private Paint paint = new Paint();
    int type = 0;

    public TriangleDrawable(int color, int type) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        this.type = type;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        final Path path = new Path();
        // Any other type, including the default 0, leaves the path empty, so nothing is drawn.
        if(type == DOWN) {
            path.moveTo(rect.left, rect.top - 1);
            path.lineTo(rect.right, rect.top - 1);
            path.lineTo(MathUtils2.midpoint(rect.right, rect.left, 2, rect.left), rect.bottom);
        } else if(type == UP) {
            path.moveTo(rect.left, rect.bottom + 1);
            path.lineTo(rect.right, rect.bottom + 1);
            path.lineTo(MathUtils2.midpoint(rect.right, rect.left, 2, rect.left), rect.top);
        } else if(type == UR) {
            path.moveTo(rect.left, rect.top);
            path.lineTo(rect.right, rect.top);
            path.lineTo(rect.right, rect.bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Alpha and colour filter are ignored; only the colour given to the constructor is drawn.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
