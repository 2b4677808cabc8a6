/*
 * Draws a dashed horizontal line along the view's top edge (y = 0) across its width, with the
 * color and dash length read from the DivideView attributes.
 */
package com.taobao.movie.android.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public class OrderInfoDivideView extends View {

    private Paint paint;
    private int dividerColor;
    /**
     * Dash length in pixels (default 2dp), not the stroke thickness, which init fixes at 2 px.
     */
    private int width;

    @SuppressWarnings("unused")
    public OrderInfoDivideView(Context context) {
        this(context, null);
    }

    public OrderInfoDivideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoDivideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DivideView);
        dividerColor = ta.getColor(R.styleable.DivideView_divide_color, ResourceUtils.getColor(R.color.tpp_gray_4));
        width = ta.getDimensionPixelSize(R.styleable.DivideView_divide_width, DensityUtil4.dpToPx(2));
        ta.recycle();
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A color of 0 falls back to tpp_gray_4, so a zero attribute or setColor(0) still draws
        // gray.
        paint.setColor(dividerColor == 0 ? ResourceUtils.getColor(R.color.tpp_gray_4) : dividerColor);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            // Each step draws a dash of width pixels and moves 3*width, leaving a gap twice the
            // dash; for example, width 6 on a 30 px view draws 0-6 and 18-24.
            for (int i = 0; i < getWidth(); i = i + width * 3) {
                canvas.drawLine(i, 0, i + width, 0, paint);
            }
        }
    }

    @SuppressWarnings("unused")
    public void setColor(int color) {
        dividerColor = color;
        paint.setColor(color == 0 ? ResourceUtils.getColor(R.color.tpp_gray_4) : color);
    }

    @SuppressWarnings("unused")
    public void setWidth(int i) {
        width = i;
    }
}
