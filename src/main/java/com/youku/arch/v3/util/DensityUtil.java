/*
 * Converts dp to pixels at screen density, rounding: 10dp at 2.75 gives 28.
 */
package com.youku.arch.v3.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
