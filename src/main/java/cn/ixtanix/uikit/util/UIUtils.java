package cn.ixtanix.uikit.util;

import android.content.Context;

/**
 * View helpers: the screen width.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
