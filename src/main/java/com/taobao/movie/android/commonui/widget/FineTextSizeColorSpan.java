/*
 * Replaces a run of text with the same characters drawn by its own paint at a fixed pixel size and
 * color, with an optional typeface and underline. getSize and draw both build that paint through
 * getCustomTextPaint, so the reported width matches what is drawn. Subclasses can also change the
 * paint in that one place. draw then shifts the baseline so the text sits centred between the
 * line's top and bottom.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FineTextSizeColorSpan extends ReplacementSpan {
    private static transient ISurgeon $surgeonFlag;
    private int textSize;
    private int color;
    private Typeface typeface;
    private boolean underline;

    public FineTextSizeColorSpan(int textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    public FineTextSizeColorSpan(int textSize, int color, Typeface typeface, boolean underline) {
        this(textSize, color);
        this.typeface = typeface;
        this.underline = underline;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
            return;
        }

        CharSequence charSequence = text.subSequence(start, end);

        TextPaint customPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fi = customPaint.getFontMetricsInt();
        // 让文字在行内垂直居中
        int transformationY = (fi.descent + y + y + fi.ascent) / 2 - (bottom + top) / 2;

        canvas.drawText(charSequence.toString(), x, y - transformationY, customPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, paint, text, start, end, fm});
        }
        CharSequence charSequence = text.subSequence(start, end);

        float textLengh = getCustomTextPaint(paint).measureText(charSequence.toString());


        // fm is left untouched, so line height comes from the surrounding text; the int cast drops
        // any fractional width.
        return (int) textLengh;
    }

    /**
     * Copies the caller's paint into a new TextPaint, then overrides the size in pixels, the
     * typeface (bold by default when none was given), the underline and the color.
     */
    protected TextPaint getCustomTextPaint(Paint srcPaint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (TextPaint) surgeon.surgeon$dispatch("3", new Object[]{this, srcPaint});
        }
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(textSize);
        if (typeface != null)
            paint.setTypeface(typeface);
        else
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setUnderlineText(underline);
        paint.setColor(color);

        return paint;
    }

}
