package android.taobao.windvane.util;

import android.content.res.Resources;

/**
 * dp to px with the screen's density.
 */
public class DPUtil {

    /** The px of that many dp, rounded. */
    public static int a(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
