/*
 * Converts dp to whole pixels using display density with rounding, so 10dp at density 2.75 gives
 * 28.
 */
package com.taobao.monitor.terminator.utils;

import unnamed.AppContext;

public class DeviceUtils {

    public static int dpToPx(float dp) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
