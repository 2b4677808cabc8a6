/*
 * Converts values in any TypedValue unit to pixels. dpToPx does the same as applyDimension and
 * still takes a unit rather than assuming dp.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** TypedValue conversions with a context's display metrics. */
public class DimensionUtils {

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float applyDimension(Context context, int unit, float value) {
        // A null context falls back to the system display metrics.
        DisplayMetrics dm = context != null ? context.getResources().getDisplayMetrics() : getDisplayMetrics();
        return TypedValue.applyDimension(unit, value, dm);
    }

    public static float dpToPx(Context context, int unit, float value) {
        return applyDimension(context, unit, value);
    }
}
