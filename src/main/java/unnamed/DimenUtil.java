/*
 * Converts dp to pixels with the system display metrics; only applyDimension can use a context's
 * resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** dp conversions with the system display metrics. */
public class DimenUtil {

    public static float applyDimension(Context context, int unit, float value) {
        // A null context falls back to the system resources.
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return TypedValue.applyDimension(unit, value, res.getDisplayMetrics());
    }

    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dp2px(float dp) {
        return dp(dp);
    }

    public static int dp2pxRounded(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 2.75 is 4.125, giving 4.
        return Math.round(dp(dp));
    }
}
