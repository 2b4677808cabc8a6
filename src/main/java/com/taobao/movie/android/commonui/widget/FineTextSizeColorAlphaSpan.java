/*
 * Draws text like its parent span, bold at a fixed size and color, but with a separate alpha laid
 * over the color.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Paint;
import android.text.TextPaint;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@Deprecated
public class FineTextSizeColorAlphaSpan extends FineTextSizeColorSpan {
    private static transient ISurgeon $surgeonFlag;
    private int alpha;

    public FineTextSizeColorAlphaSpan(int textSize, int color, int alpha) {
        super(textSize, color);
        this.alpha = alpha;
    }


    @Override
    protected TextPaint getCustomTextPaint(Paint textPaint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (TextPaint) surgeon.surgeon$dispatch("1", new Object[]{this, textPaint});
        }
        TextPaint customPaint = super.getCustomTextPaint(textPaint);
        // This runs after the parent sets the color, so this alpha (0–255 on Android paints)
        // replaces the color's own alpha.
        customPaint.setAlpha(alpha);
        return customPaint;
    }
}
