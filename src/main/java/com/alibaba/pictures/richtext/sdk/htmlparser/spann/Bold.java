/*
 * Span that makes text bold by merging the bold style into the paint's current typeface, for both
 * measuring and drawing.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Bold extends MetricAffectingSpan {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void updateDrawState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tp});
            return;
        }
        // Measuring applies the same change, so line-breaking widths match the drawn bold glyphs;
        // because applyStyle ORs styles together, bold inside an italic span comes out bold
        // italic.
        Heading.applyStyle(tp, Typeface.BOLD);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, p});
            return;
        }
        Heading.applyStyle(p, Typeface.BOLD);
    }
}
