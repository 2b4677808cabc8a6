package com.alibaba.pictures.responsive.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Sizes that differ between phone and large-screen layouts. */
public class ResponsiveUIHelper {

    /** The dp value for the current screen (normalDp on phones, largeDp on large screens), in px. */
    public static int getResponsiveValue(float normalDp, float largeDp) {
        Resources res = Resources.getSystem();
        boolean large = res.getConfiguration().smallestScreenWidthDp >= SpanUtil.getLargeScreenMinWidth();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, large ? largeDp : normalDp,
                res.getDisplayMetrics()));
    }
}
