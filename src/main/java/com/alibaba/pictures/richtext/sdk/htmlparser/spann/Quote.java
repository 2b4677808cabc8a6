/*
 * Block-quote span that indents every line by 50px, draws a filled bar in the margin, greys the
 * text and tightens line metrics by the same factor Heading uses.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Quote extends CharacterStyle implements LeadingMarginSpan, LineHeightSpan {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getLeadingMargin(boolean first) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, first});
        }
        // The same 50px for first and following lines, since first is ignored.
        return (int) 50.0f;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2",
                    new Object[]{this, c, p, x, dir, top, baseline, bottom, text, start, end, first, layout});
            return;
        }
        // Style and colour are saved and restored because the Paint is shared with the rest of the
        // line's drawing.
        Paint.Style orig = p.getStyle();
        int color = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(0xffdddddd);
        int top_;
        if (first) {
            top_ = baseline + 5;
            // The first line's bar starts 5px above the line top, so a top of 100 becomes 95.
            top = (int) (top - 10.0f) + 5;
        } else {
            top_ = baseline + 5;
            // Later lines start the bar above their top by the line's descent: top 120, baseline
            // 150 and bottom 158 give 112.
            top += -(bottom - baseline);
        }

        // dir is the paragraph direction (-1 for right-to-left), so the 10px bar grows to the left
        // of x in that case.
        c.drawRect(x, top, x + dir * 10.0f, top_, p);
        p.setStyle(orig);
        p.setColor(color);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, tp});
            return;
        }
        tp.setColor(0xff777777);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, text, start, end, spanstartv, v, fm});
            return;
        }
        // Truncation toward zero shrinks the magnitude, so an ascent of -30 becomes -26.
        fm.ascent = (int) (fm.ascent * 0.89285713f);
        fm.descent = (int) (fm.descent * 0.89285713f);
        fm.top = (int) (fm.top * 0.89285713f);
        fm.bottom = (int) (fm.bottom * 0.89285713f);
    }
}
