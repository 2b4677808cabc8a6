/*
 * Draw-time style that turns on the paint's strike-through flag for its text.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Strike extends CharacterStyle {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void updateDrawState(TextPaint tp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tp});
            return;
        }
        // A flag only, with no effect on size, so there is no measure-time counterpart.
        tp.setStrikeThruText(true);
    }
}
