/*
 * Superscript span that raises text by half the paint's ascent, applied identically while
 * measuring and while drawing.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Super extends MetricAffectingSpan {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void updateMeasureState(TextPaint p) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, p});
            return;
        }
        // Ascent is negative, so the shift moves upward: an ascent of -20 adds -10. It uses the
        // paint's size at that moment and adds to any earlier shift, so nested superscripts rise
        // further.
        p.baselineShift += (int) (p.ascent() / 2.0f);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tp});
            return;
        }
        tp.baselineShift += (int) (tp.ascent() / 2.0f);
    }
}
