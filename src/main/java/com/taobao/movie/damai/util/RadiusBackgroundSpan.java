/*
 * Draws a span of text as white characters on a rounded-rectangle background of a chosen color.
 * getSize measures the text and records the width in textWidth. draw then reads that field, so it
 * relies on getSize having been called for the same range first.
 */
package com.taobao.movie.damai.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.DisplayUtil;

public class RadiusBackgroundSpan extends ReplacementSpan {
    private static transient IpChange $ipChange;

    private int backgroundColor;
    private int radius;
    /**
     * Width from the last getSize call, equal to measured text plus two radii; zero until getSize
     * runs.
     */
    private int textWidth;
    private int padding;

    public RadiusBackgroundSpan(int backgroundColor, int radius) {
        super();
        this.backgroundColor = backgroundColor;
        this.radius = radius;
        // Padding is 3dp converted to pixels once, at construction.
        this.padding = DisplayUtil.dip2px(3.0f);
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        if (AndroidInstantRuntime.support($ipChange, "824991970")) {
            $ipChange.ipc$dispatch("824991970", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
            return;
        }
        paint.getColor();
        // 配置背景画笔
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        // The box runs from the ascent raised by the padding down to the descent, and from x to x
        // plus textWidth plus padding. With 40px of text, radius 8 and padding 9, textWidth is 56
        // and the box is 65px wide.
        RectF rectF = new RectF(x, y + paint.ascent() - padding, x + textWidth + padding, y + paint.descent());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 配置文字画笔
        paint.setColor(Color.WHITE);
        // Text starts one radius plus a quarter padding in from the left and sits a quarter
        // padding above the baseline; padding/4f keeps the fraction, so padding 9 gives 2.25px.
        // The paint is left white afterwards.
        canvas.drawText(text, start, end, x + radius + padding / 4f, y - padding / 4f, paint);
    }

    @Override
    public int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fm
    ) {
        if (AndroidInstantRuntime.support($ipChange, "1254962854")) {
            return (int) $ipChange.ipc$dispatch("1254962854", new Object[]{this, paint, text, start, end, fm});
        }
        // desired width
        textWidth = (int) (paint.measureText(text, start, end) + radius * 2);
        // The returned width leaves out the padding that draw adds at the box's right edge, and fm
        // is not modified.
        return textWidth;
    }
}
