/*
 * Converts dp to pixels and reads screen and bar sizes. Almost every overload funnels into
 * dpToPxFloat, which scales by the system display density. Only dpToPx(Context, float),
 * applyDimension and getActionBarHeight use the context's metrics, and they fall back to the
 * system ones when the context is null. Integer results round by adding 0.5 and truncating.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen sizes and dp conversions; without a context they read the system display metrics. */
public class DisplayUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /**
     * System density, not a context's: resources with an overridden configuration do not affect
     * the overloads built on this.
     */
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPxFloat(float dp) {
        return dp * density();
    }

    public static float dpToPxFloat(int dp) {
        return dpToPxFloat((float) dp);
    }

    public static float dp2pxFloat(float dp) {
        return dpToPxFloat(dp);
    }

    public static float dp2pxFloat(int dp) {
        return dpToPxFloat((float) dp);
    }

    public static float b(float dp) {
        return dpToPxFloat(dp);
    }

    public static float b(int dp) {
        return dpToPxFloat((float) dp);
    }

    public static float c(float dp) {
        return dpToPxFloat(dp);
    }

    public static float c(int dp) {
        return dpToPxFloat((float) dp);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds half up for positive values: at density 2.75, 10 dp is
        // 27.5, plus 0.5 is 28.0, giving 28. Negative input truncates toward zero instead: -1 dp
        // at density 2 is -2 + 0.5 = -1.5, giving -1.
        return (int) (dpToPxFloat(dp) + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px((float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    public static int dpToPxInt(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxInt(int dp) {
        return dp2px((float) dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(int dp) {
        return dp2px((float) dp);
    }

    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, getDisplayMetrics(context));
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getDeviceWidth() {
        return getScreenWidth();
    }

    public static int i() {
        return getScreenWidth();
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // The theme attribute resolves to a complex dimension in tv.data, which
        // complexToDimensionPixelSize turns into pixels with the context's metrics. A null context
        // or an unresolved attribute falls back to 48 dp at system density, e.g. 144 px at density
        // 3.
        if (context != null && context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, getDisplayMetrics(context));
        }
        return dp2px(48f);
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtil4.getStatusBarHeight(context);
    }
}
