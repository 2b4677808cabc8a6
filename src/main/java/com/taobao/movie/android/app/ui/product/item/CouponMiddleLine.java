/*
 * View that draws one short vertical dashed line with a 3px stroke at its horizontal centre, from
 * a fifth to three fifths of its height. The paint and its dash pattern are built once in init and
 * reused on every draw.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CouponMiddleLine extends View {
    private Paint mPaint;
    private Path mPath;
    private int mCircleDashColor;

    public CouponMiddleLine(Context context) {
        this(context, null);
    }

    public CouponMiddleLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponMiddleLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // mCircleDashColor is not assigned anywhere in this class, so this reads 0 and the paint
        // falls back to white.
        int circleDashColor = getCircleDashColor();
        if (circleDashColor == 0) {
            circleDashColor = Color.WHITE;
        }
        mPaint.setColor(circleDashColor);
        mPaint.setStrokeWidth(3);
        float[] value = new float[]{10, 5};     // 点与间隙
        mPaint.setPathEffect(new DashPathEffect(value, 0));
        mPath = new Path();
    }

    public int getCircleDashColor() {
        return mCircleDashColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (height <= 0 || width <= 0) {
            return;
        }
        int pathX = width / 2;
        //画虚线
        mPath.reset();  //置空
        mPath.moveTo(pathX, height / 5);
        // For a height of 100 the dash runs from y 20 to y 60.
        mPath.lineTo(pathX, height * 3 / 5);
        canvas.drawPath(mPath, mPaint);
    }
}
