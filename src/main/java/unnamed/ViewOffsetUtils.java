/*
 * Computes how far a view must scroll so it sits at least 105dp below the status bar plus a top
 * bar. The status bar height comes from the system resource, or 20dp when that resource is
 * missing. dpToPx converts the bar heights and the 105dp target.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class ViewOffsetUtils {
    private static final float PREDICT_STATUS_BAR_HEIGHT_DP = 20.0f;
    private static final float PREDICT_TAB_BAR_HEIGHT_DP = 48.0f;
    private static final String STATUS_BAR_DEF_PACKAGE = "android";
    private static final String STATUS_BAR_HEIGHT_DIMEN_NAME = "status_bar_height";
    private static final String STATUS_BAR_HEIGHT_RES_NAME = "dimen";

    public static int computeScrollOffset(Context context, View view, float f) {
        if (context == null || view == null) {
            return 0;
        }
        int[] iArr = new int[2];
        view.getLocationInWindow(iArr);
        int i = iArr[1];
        // A non-positive bar height falls back to 48dp.
        if (f <= 0.0f) {
            f = PREDICT_TAB_BAR_HEIGHT_DP;
        }
        int identifier = context.getResources().getIdentifier(STATUS_BAR_HEIGHT_DIMEN_NAME, STATUS_BAR_HEIGHT_RES_NAME, STATUS_BAR_DEF_PACKAGE);
        float dimensionPixelSize = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : (int) dpToPx(context, PREDICT_STATUS_BAR_HEIGHT_DP);
        // This is the space between the view's top and the bottom of the bars. For example, at
        // density 2 with a 48px status bar and a 48dp bar, a view at y=300 leaves
        // 300-(96+48)=156px, and the target is 210px, so 54 is returned. A view at y=400 leaves
        // 256px and returns 0. A view at y=100 leaves a negative space and returns the full 210.
        int dpToPx = (int) (i - (dpToPx(context, f) + dimensionPixelSize));
        int dpToPx2 = (int) dpToPx(context, 105.0f);
        if (dpToPx > 0) {
            if (dpToPx2 > dpToPx) {
                return dpToPx2 - dpToPx;
            }
            return 0;
        }
        return dpToPx2;
    }

    /**
     * Returns f unchanged, as if density were 1, when the context is null or reading or applying
     * the display metrics fails.
     */
    public static float dpToPx(Context context, float f) {
        DisplayMetrics displayMetrics = null;
        try {
            if (context != null) {
                displayMetrics = context.getResources().getDisplayMetrics();
            }
        } catch (Exception unused) {
        }
        if (displayMetrics != null) {
            try {
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, displayMetrics);
            } catch (Exception unused2) {
                return f;
            }
        }
        return f;
    }
}
