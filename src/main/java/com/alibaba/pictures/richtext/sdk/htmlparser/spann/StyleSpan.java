/*
 * Span built from an HtmlNode.HtmlAttr that sets the text colour and scales the size by a level.
 * merge fills in whichever of the two values is still unset from another attr. A colour of 1 means
 * unset, a negative size level means unset for merge, and a size level of 0 or below leaves the
 * size unchanged.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.UpdateAppearance;

import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlNode;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class StyleSpan extends MetricAffectingSpan implements UpdateAppearance {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Indexed by sizeLevel - 1, so level 1 is 0.9 and level 7 is 1.4.
     */
    private static final float[] scales = new float[] { 0.9f, 1.0f, 1.1f, 1.2f, 1.28f, 1.35f, 1.4f };
    private int sizeLevel;
    private int color;

    public StyleSpan(HtmlNode.HtmlAttr attr) {
        this.color = attr.color;
        this.sizeLevel = attr.fontSize;
    }

    public void merge(HtmlNode.HtmlAttr attr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, attr});
            return;
        }
        // Only unset values are replaced, so values already present win over the merged attr.
        if (this.color == 1) {
            this.color = attr.color;
        }
        if (this.sizeLevel < 0) {
            this.sizeLevel = attr.fontSize;
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tp});
            return;
        }
        // Colour 1 means no colour, so an attr can never apply that exact value.
        if (this.color != 1) {
            tp.setColor(this.color);
        }

        if (this.sizeLevel > 0) {
            // Levels above 7 are clamped and the clamp is stored in the field, so for example 9
            // becomes 7, giving a scale of 1.4.
            if (this.sizeLevel > StyleSpan.scales.length) {
                this.sizeLevel = StyleSpan.scales.length;
            }

            float scale = StyleSpan.scales[this.sizeLevel - 1];
            tp.setTextSize(tp.getTextSize() * scale);
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, p});
            return;
        }
        // Measuring changes only the size, because colour has no effect on layout.
        if (this.sizeLevel > 0) {
            if (this.sizeLevel > StyleSpan.scales.length) {
                this.sizeLevel = StyleSpan.scales.length;
            }

            float scale = StyleSpan.scales[this.sizeLevel - 1];
            p.setTextSize(p.getTextSize() * scale);
        }
    }
}
