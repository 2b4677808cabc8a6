package com.velnotor.onearch.adapter.util;

import android.content.Context;

/**
 * dp to px with the context's density.
 */
public class DisplayUtil {

    /** The px of that many dp. */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
