/*
 * Static helpers for display metrics and dp-to-pixel conversion. The Context overloads read the
 * context's own resources, and the other methods delegate to DisplayUtil.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * 获取分辨率
     */
    public static DisplayMetrics displayMetricsOf(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        final DisplayMetrics metrics = displayMetricsOf(context);
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Goes through DisplayUtil rather than a Context's resources, unlike displayMetricsOf.
        return DisplayUtil.getDisplayMetrics(context);
    }

    /** dp to whole pixels, rounded to nearest, with the system display metrics. */
    public static int dp2px(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    /**
     * Same result as dp2px; dpToPxInt and b below also delegate to the same call.
     */
    public static int dip2px(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    public static int dpToPxInt(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    public static int b(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    public static int getScreenWidth() {
        return DisplayUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DisplayUtil.getScreenHeight();
    }
}
