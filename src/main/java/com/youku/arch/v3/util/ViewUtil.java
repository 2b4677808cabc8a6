package com.youku.arch.v3.util;

import android.content.Context;

public class ViewUtil {

    /**
     * The id of the named resource of the type in the app's package, or 0.
     */
    public static int getIdentifier(Context context, String name, String type) {
        return ResUtil.getIdentifier(context, name, type);
    }

    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
