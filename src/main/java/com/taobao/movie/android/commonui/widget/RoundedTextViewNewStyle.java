/*
 * A RoundedTextView whose outline, in stroke mode, uses the background color at reduced opacity
 * instead of the full color.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class RoundedTextViewNewStyle extends RoundedTextView {

    private static transient ISurgeon $surgeonFlag;

    /**
     * paddingVertical arrives as an int and widens to the float the parent constructor takes.
     */
    public RoundedTextViewNewStyle(Context context, int roundRadius, int backgroundColor, int paddingHorizontal,
                                   int paddingVertical, int type) {
        super(context, roundRadius, backgroundColor, paddingHorizontal, paddingVertical, type);
    }

    public RoundedTextViewNewStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the red, green and blue of the given color and sets alpha to 99 of 255, about 39%
     * opacity. Opaque red 0xFFFF0000 gives a stroke of 0x63FF0000.
     */
    @Override
    protected int getStrokeColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this, color})).intValue() : Color.argb(99, Color.red(color), Color.green(color), Color.blue(color));
    }
}
