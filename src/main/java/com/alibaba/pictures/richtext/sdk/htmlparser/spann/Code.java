/*
 * Draw-time style for inline code: sets a background colour, shrinks the text and switches to the
 * monospace typeface.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Code extends CharacterStyle {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void updateDrawState(TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, ds});
            return;
        }
        ds.bgColor = 0xfff1f1f1;
        // Scales the size already on the paint, so 20px text becomes 17px and nested code spans
        // shrink again each time.
        ds.setTextSize(ds.getTextSize() * 0.85f);
        ds.setTypeface(Typeface.MONOSPACE);
    }
}
