/*
 * Reads the system display metrics, not a context's; dp2px rounds to nearest as in DisplayUtil.
 */
package com.youku.arch.v3.util;

import android.content.res.Resources;

/**
 * Pixel conversions against the screen's display metrics.
 */
public class DisplayUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
