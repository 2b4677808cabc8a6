/*
 * Converts a value in any TypedValue unit to pixels, using the context's metrics or the system's
 * when the context is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** TypedValue conversions with a context's display metrics. */
public class DimensionUtil {

    public static float applyDimension(Context context, int unit, float value) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return TypedValue.applyDimension(unit, value, res.getDisplayMetrics());
    }
}
