/*
 * Span that makes text italic through Heading.applyStyle, keeping any existing style such as bold.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Italic extends MetricAffectingSpan {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void updateMeasureState(TextPaint p) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, p});
            return;
        }
        // Applied while measuring as well as drawing, because a real or skewed italic can change
        // glyph extents, and layout must see the same paint as drawing.
        Heading.applyStyle(p, Typeface.ITALIC);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tp});
            return;
        }
        Heading.applyStyle(tp, Typeface.ITALIC);
    }
}
