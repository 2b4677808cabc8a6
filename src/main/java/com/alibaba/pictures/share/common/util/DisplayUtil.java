package com.alibaba.pictures.share.common.util;

import android.content.res.Resources;

/**
 * Unit conversion with the screen density of the device.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
