/*
 * Converts dp values to whole pixels using a context's display metrics, or the system metrics when
 * the context is null, and keeps one shared click timestamp for throttling taps. Every dpToPx,
 * dp2px, dip2px, dipToPx, dpToPxInt and dp overload ends up in dpToPx(Context, float).
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;

/** dp to px conversions with a context, and a guard against double clicks. */
public class DensityUtil3 {

    /**
     * Milliseconds within which a click counts as a repeat of the last accepted click.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    /**
     * Time of the last click that was not reported as fast, shared by all callers and guarded by
     * the class lock of isFastDoubleClick; starts at 0.
     */
    private static long lastClickTime;

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dp
        // at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dpToPx(int dp) {
        return dpToPx(null, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** True when this click comes within 500 ms of the last one. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        // The timestamp moves only on accepted clicks, so clicks at 0, 300 and 600 ms report
        // false, true, false, because 600 is measured from 0, not from 300.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
