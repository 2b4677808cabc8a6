/*
 * Converts dp to pixels, reads screen, status bar and title bar sizes, and wraps small view and
 * keyboard calls. Every dp overload ends in dpToPx(Context, float), which takes the context's
 * density, or the system density when the context is null. getScreenWidth and getScreenHeight
 * always read system metrics. The view helpers return quietly on a null view or activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Screen sizes, dp conversions and small view helpers. */
public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    public static int dpToPx(Context context, float dp) {
        // Example: 16 dp at density 3.0 gives 48.0 + 0.5 = 48.5, cast to 48. At density 1.5, 3 dp
        // gives 4.5 + 0.5 = 5.0, so exact halves round up.
        return (int) (dp * getDensity(context) + 0.5f);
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

    public static int dp2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(null, (float) dp);
    }

    public static int dp(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp(int dp) {
        return dpToPx(null, (float) dp);
    }

    /** TypedValue.applyDimension with the context's metrics; unit is a TypedValue.COMPLEX_UNIT_* value. */
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, getDisplayMetrics(context));
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidthPixel() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // getIdentifier returns 0 when the platform defines no such dimension, so a non-positive
        // id falls back to 25 dp at system density. At density 3 that is 75.5, cast to 75 px.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : dp(25);
    }

    /** Top padding kept for the status bar: its height where the page draws under it. */
    public static int getStatusBarPadding() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight() : 0;
    }

    public static int getTitleBarHeight() {
        // A fixed 48 dp at system density rather than the theme's action bar size, e.g. 144 px at
        // density 3.
        return dp(48);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Live video needs Android 4.3 or later. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            // Passing a null drawable clears the view's background.
            view.setBackground(drawable);
        }
    }

    public static void setViewBackground(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static void applyDrawable(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static void setSoftInputShown(Activity activity, boolean shown) {
        if (activity == null) {
            return;
        }
        // The focused view is read before the manager is checked. Both branches need a focused
        // view, so with no focus, or no input method manager, the call does nothing.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm == null) {
            return;
        }
        if (shown) {
            if (focus != null) {
                // SHOW_IMPLICIT marks the request as not made directly by the user.
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (focus != null) {
            // Hiding is keyed to the focused view's window token. Flag 0 applies neither
            // HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the hide is not limited to an implicitly
            // shown keyboard.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
