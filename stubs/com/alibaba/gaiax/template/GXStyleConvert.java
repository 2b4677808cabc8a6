// Stand-in for the dynamic-UI engine's style converter (com.alibaba.gaiax.template): builds gradient backgrounds.
package com.alibaba.gaiax.template;

import android.graphics.drawable.GradientDrawable;

public class GXStyleConvert {
    private static final GXStyleConvert INSTANCE = new GXStyleConvert();

    public static GXStyleConvert l() {
        return INSTANCE;
    }

    /** A linear gradient of the colours in the given direction, sized to the view. */
    public GradientDrawable f(float width, float height, GradientDrawable.Orientation direction, int[] colors) {
        GradientDrawable d = new GradientDrawable(direction != null ? direction : GradientDrawable.Orientation.TOP_BOTTOM, colors);
        d.setSize((int) width, (int) height);
        return d;
    }
}
