/*
 * Heading span that enlarges, colours and bolds text by level, tightens its line metrics, and
 * draws a rule under headings of level 1 and 2. The level passed to the constructor indexes the
 * scale and colour tables as level - 1, so it must be 1 to 6. applyStyle is the shared helper that
 * Bold and Italic also call to add a typeface style to a paint.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;
import android.text.style.LineHeightSpan;
import android.text.style.MetricAffectingSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Heading extends MetricAffectingSpan implements LineBackgroundSpan, LineHeightSpan {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Indexed by level - 1, so level 1 maps to 1.4 and level 6 maps to 0.9; any level outside 1..6
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final float[] scales = new float[] { 1.4f, 1.3f, 1.2f, 1.1f, 1.0f, 0.9f };
    private static final int[] colors = new int[] { 0xff333333, 0xff333333, 0xff333333, 0xff333333, 0xff333333, 0xff777777 };
    private int level;

    public Heading(int level) {
        this.level = level;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tp});
            return;
        }
        // Multiplies the current size, for example level 1 turns 16px into 22.4px; measuring
        // applies the same factor so that layout and drawing agree.
        tp.setTextSize(tp.getTextSize() * Heading.scales[this.level - 1]);
        tp.setColor(Heading.colors[this.level - 1]);
        Heading.applyStyle(tp, Typeface.BOLD);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, p});
            return;
        }
        p.setTextSize(p.getTextSize() * Heading.scales[this.level - 1]);
        p.setColor(Heading.colors[this.level - 1]);
        Heading.applyStyle(p, Typeface.BOLD);
    }

    // Adds the requested style; what the typeface cannot render is faked on the paint.
    public static void applyStyle(Paint tp, int style) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{tp, style});
            return;
        }
        int oldStyle;
        Typeface old = (tp != null ? tp.getTypeface() : null);
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }
        // ORs the new style into the existing one, so ITALIC plus BOLD asks for BOLD_ITALIC
        // instead of replacing the italic.
        int want = oldStyle | style;
        Typeface tf;
        if (old == null) {
            // A paint with no typeface gets the default family in the wanted style.
            tf = Typeface.defaultFromStyle(want);
        } else {
            tf = Typeface.create(old, want);
        }
        // Style bits the created typeface cannot supply: if BOLD_ITALIC is wanted but the font
        // only has ITALIC, fake holds BOLD and bold is simulated with fake-bold text.
        int fake = want & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            tp.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs to the right, standing in for a missing italic face.
            tp.setTextSkewX(-0.25f);
        }
        tp.setTypeface(tf);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, text, start, end, spanstartv, v, fm});
            return;
        }
        // All four metrics shrink by the same factor, and the int cast truncates toward zero, so
        // an ascent of -30 becomes -26.
        fm.top = (int) (fm.top * 0.89285713f);
        fm.ascent = (int) (fm.ascent * 0.89285713f);
        fm.descent = (int) (fm.descent * 0.89285713f);
        fm.bottom = (int) (fm.bottom * 0.89285713f);
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, c, p, left, right, top, baseline, bottom, text, start, end, lnum});
            return;
        }
        // Only levels 1 and 2 get the rule line.
        if (this.level > 2) {
            return;
        }
        // The text must be a Spanned that contains this span, because getSpanEnd is asked for this
        // span's end.
        Spanned s = (Spanned) text;
        int e = s.getSpanEnd(this);
        // Draws only on the line whose end lies one character past the span's end, so a heading
        // that wraps gets a single rule under its last line.
        if (e == end - 1) {
            int oldcolor = p.getColor();
            float oldstyle = p.getStrokeWidth();
            p.setColor(0xffeeeeee);
            p.setStrokeWidth(2.857143f);
            c.drawLine(left, baseline + 20.0f, right, baseline + 20.0f, p);
            // Colour and stroke width go back to their old values because the same Paint is reused
            // for the text drawn after this.
            p.setColor(oldcolor);
            p.setStrokeWidth(oldstyle);
        }
    }
}
