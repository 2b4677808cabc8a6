/*
 * Treats the screen as small when its pixel density along the diagonal is under 380.
 */
package com.taobao.movie.android.commonutil;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {
    private static final int LOW_RESOLUTION = 380;

    public static boolean isSmallScreen() {
        return getSreenSize() < LOW_RESOLUTION;
    }

    // Pixels per inch along the screen diagonal.
    private static int getSreenSize() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Dividing pixels by dpi gives inches per side; 1080x1920 at 480 dpi gives 2.25 and 4
        // inches, a 4.59 inch diagonal and 2203 diagonal pixels, so about 480.
        double x = Math.pow(width / dm.xdpi, 2);
        double y = Math.pow(height / dm.ydpi, 2);
        double diagonal = Math.sqrt(x + y);
        x = Math.pow(width, 2);
        y = Math.pow(height, 2);
        return (int) (Math.sqrt(x + y) / diagonal);
    }
}
