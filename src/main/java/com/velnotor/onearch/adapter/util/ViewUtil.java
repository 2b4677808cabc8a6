package com.velnotor.onearch.adapter.util;

import android.content.Context;

/**
 * View sizes of the OneArch adapter.
 */
public class ViewUtil {

    /** The display width in px. */
    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
