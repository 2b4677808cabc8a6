/*
 * Shows its drawable scaled to the view's width and shifts it upward by a fraction of the part
 * taller than the visible area. onSizeChanged records the visible height, setScrollPercent turns a
 * scroll offset into that fraction clamped to 0..1, and onDraw applies it as a canvas translation.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LogUtil;

public class CanScrollImageView extends MoImageView {
    /**
     * Fraction of the overflow to shift: 0 shows the top and 1 the bottom.
     */
    private float traPercent;
    private int minHeight;

    public CanScrollImageView(Context context) {
        super(context);
    }

    public CanScrollImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public float getPercent() {
        return traPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        LogUtil.log("haibuzou", "drawable.getIntrinsicWidth(): " + drawable.getIntrinsicWidth()
                + "  drawable.getIntrinsicHeight(): " + drawable.getIntrinsicHeight());

        LogUtil.log("haibuzou", "onDraw: " + traPercent);

        int width = getWidth();
        // Keeps the aspect ratio: a width of 100 and a 200x400 drawable give a height of 200.
        int height = (int) (((getWidth() * 1.0f) / drawable.getIntrinsicWidth()) * drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, width, height);
        canvas.save();
        // With height 200, minHeight 150 and traPercent 0.5, the image moves up by 25 pixels.
        canvas.translate(0, -(height - minHeight) * traPercent);
        super.onDraw(canvas);
        // Restores the canvas so the translation does not carry into later drawing.
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 可见高度作为最小高度，用于计算可平移的距离
        minHeight = h;
    }

    public void scrollToBottom(){
        traPercent = 1;
        invalidate();
    }

    /**
     *
     * @param scrollY scroll的y轴的偏移
     * @param scrollRange 竖直方向可以scroll的范围
     * @param type 0：按偏移正向计算比例，其他：反向计算比例
     */
    public void setScrollPercent(int scrollY, int scrollRange, int type){
        if (this.getDrawable() == null) {
            return;
        }
        LogUtil.log("haibuzou", "childHeight: "+scrollY+"  parentHeight: "+scrollRange);

        float percent;
        if (type == 0) {
            // Example: scrollRange 500, minHeight 100 and scrollY 200 give 0.5; the other branch
            // gives (500-200-100)/400, also 0.5.
            percent = 1.0f * scrollY / (scrollRange - minHeight);
        } else {
            percent = (1.0f * (scrollRange - scrollY - minHeight)) / (scrollRange - minHeight);
        }
        // A 0/0 division yields NaN, which is treated as no shift; a nonzero value divided by zero
        // gives an infinity that the clamps below bound.
        traPercent = Float.isNaN(percent) ? 0 : percent;
        if (traPercent <= 0) {
            traPercent = 0;
        }
        if (traPercent >= 1) {
            traPercent = 1;
        }

        LogUtil.log("haibuzou", "setScrollPercent: "+percent);
       invalidate();
    }
}
