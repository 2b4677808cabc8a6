// Stand-in for the web/mini-app container: the screen size in pixels.
package com.alipay.mobile.nebula.util;

import android.content.Context;

public final class H5DimensionUtil {
    private H5DimensionUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
