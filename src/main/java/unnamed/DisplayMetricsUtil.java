package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The display metrics of a context, or of the system without one. */
public class DisplayMetricsUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
