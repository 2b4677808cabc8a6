/*
 * Replaces a run of text with a rounded badge. getSize measures the text at a fixed size and
 * records the badge width. draw paints a background of that width and then the text in white on
 * top. Because draw reads the bgWidth stored by getSize, getSize must already have run for this
 * span.
 */
package com.taobao.movie.android.commonui.widget.richtext;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DensityUtil;

public class RadiusBackgroundSpan extends ReplacementSpan {

    private int bgColor;
    private int radius;
    private int textSize;
    private int endSpacing;
    private int padding;
    private int bgWidth;

    public RadiusBackgroundSpan(int bgColor,int radius,int textSize) {
        super();
        this.bgColor = bgColor;
        this.radius = radius;
        this.textSize = textSize;
        // Spacing and padding are fixed dp amounts, converted to pixels once at construction.
        this.endSpacing = DensityUtil.dpToPxInt(3);
        this.padding = DensityUtil.dpToPxInt(2);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        paint.setTextSize(textSize);
        // The text width gets a radius and a padding added on each side. For example, 40px of text
        // with radius 6 and padding 4 gives 40 + 12 + 8 = 60.
        bgWidth = (int) (paint.measureText(text, start, end) + radius * 2 + padding * 2);
        // endSpacing is added to the reported width but not to bgWidth, so it leaves an empty gap
        // after the painted badge.
        return  bgWidth + endSpacing;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {

        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        float centerY = y ;
        // The box reaches from padding*2 above the ascent down to the descent, both measured from
        // the baseline y.
        canvas.drawRoundRect(new RectF(x, centerY + paint.ascent() - padding*2, x + bgWidth, centerY + paint.descent()), radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The text is inset by the radius plus the padding, and raised from the baseline by one
        // padding.
        canvas.drawText(text, start, end, x + radius + padding, y - padding, paint);

    }

}
