/*
 * Returns the screen width in pixels from the given context's resources' display metrics.
 */
package com.velnotor.gaiax.container.util;

import android.content.Context;

/**
 * Screen sizes for GaiaX cards.
 */
public class DisplayUtil {
    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
