package com.alibaba.pictures.responsive.util;

import android.content.Context;

/** Device checks of the responsive layout. */
public class ResponsiveUtil {

    /** True on a device whose smallest screen side reaches the large-screen width (pads, open folds). */
    public static boolean isLargeScreenDevice(Context context) {
        return context != null
                && context.getResources().getConfiguration().smallestScreenWidthDp >= SpanUtil.getLargeScreenMinWidth();
    }
}
