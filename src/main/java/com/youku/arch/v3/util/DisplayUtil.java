/*
 * Converts between dp and pixels, adding 0.5 before truncating so positive results round to
 * nearest.
 */
package com.youku.arch.v3.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Conversions between dp and pixels.
 */
public class DisplayUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Divides by density: 55px at density 2.75 gives 20.5, so 20dp.
     */
    public static int px2dip(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
