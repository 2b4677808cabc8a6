/*
 * Converts dp to pixels with a context's density and reports the screen size, in pixels or dp,
 * from the system resources.
 */
package com.taobao.avplayer.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Sizes for the video player's views. */
public class DWViewUtil {

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to reach the nearest pixel: 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Width of the display in dp. */
    public static int getDisplayWidth() {
        DisplayMetrics m = metrics();
        // Truncates, so 1080 pixels at density 2.75 gives 392, not 392.7.
        return (int) (m.widthPixels / m.density);
    }

    /** Height of the display in dp. */
    public static int getDisplayHeight() {
        DisplayMetrics m = metrics();
        return (int) (m.heightPixels / m.density);
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
