/*
 * Provides screen sizes, dp and sp conversions, system bar heights and a grayscale view filter,
 * all from the system display metrics cached in one static field. getDisplayMetrics fills that
 * cache lazily through init, and resetDensity clears it so the next read fetches the metrics
 * again. The many dp helpers delegate to dp2pxFloat, either unrounded or rounded through dp2px.
 * Bar heights come from the platform's own dimension resources, with dp fallbacks when those are
 * absent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;

/** Screen sizes and dp to px conversions, read from the system display metrics. */
public class DensityUtil4 {

    /**
     * Cached metrics, null until init or the first getDisplayMetrics call and again after
     * resetDensity; access is not synchronized.
     */
    private static DisplayMetrics metrics;

    public static void init() {
        metrics = Resources.getSystem().getDisplayMetrics();
    }

    public static void resetDensity() {
        metrics = null;
    }

    public static DisplayMetrics getDisplayMetrics() {
        if (metrics == null) {
            init();
        }
        return metrics;
    }

    private static float density() {
        return getDisplayMetrics().density;
    }

    public static float dp2pxFloat(float dp) {
        return dp * density();
    }

    public static int dp2px(float dp) {
        // Rounds by adding 0.5 and truncating: 10 dp at density 2.75 is 27.5, giving 28. For
        // negative values the cast truncates toward zero, so -1 dp at density 3 gives -2.
        return (int) (dp2pxFloat(dp) + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2pxInt(float dp) {
        return dp2px(dp);
    }

    public static float dp2pxF(float dp) {
        return dp2pxFloat(dp);
    }

    public static float dp2pxRaw(float dp) {
        return dp2pxFloat(dp);
    }

    public static float dp2pxExact(float dp) {
        return dp2pxFloat(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxInt(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxSize(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxRounded(float dp) {
        // Math.round is used here instead, so -1 dp at density 3 gives -3 where dp2px gives -2.
        return Math.round(dp2pxFloat(dp));
    }

    public static float dpToPxFloat(float dp) {
        return dp2pxFloat(dp);
    }

    public static float dpToPxF(float dp) {
        return dp2pxFloat(dp);
    }

    public static float dpToPxExact(float dp) {
        return dp2pxFloat(dp);
    }

    public static float dpToFloat(float dp) {
        return dp2pxFloat(dp);
    }

    public static int dpToPixel(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static float dip2pxFloat(float dp) {
        return dp2pxFloat(dp);
    }

    public static float dip2pxF(float dp) {
        return dp2pxFloat(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static float dipToPxFloat(float dp) {
        return dp2pxFloat(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpInt(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int px(float dp) {
        return dp2px(dp);
    }

    public static int c(float dp) {
        return dp2px(dp);
    }

    /** Scaled pixels to px, for text sizes. */
    public static float b(float sp) {
        // The SP unit is scaled by the metrics' scaledDensity, so the result follows the user's
        // font size setting as well as the screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getDisplayHeight() {
        return getScreenHeight();
    }

    public static int getRealScreenHeight() {
        // The navigation bar dimension is added whether or not a bar is actually shown on screen.
        return getScreenHeight() + getNavigationBarHeight();
    }

    /** Screen height over width. */
    public static float aspectRatio() {
        DisplayMetrics dm = getDisplayMetrics();
        // Dividing the longer side by the shorter makes the ratio independent of orientation: 1080
        // x 2340 gives 2340 / 1080, about 2.17, either way. A zero side returns 0 instead of
        // dividing by zero.
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        int h = Math.max(dm.widthPixels, dm.heightPixels);
        return w == 0 ? 0f : (float) h / w;
    }

    private static int systemDimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension, and that case
        // yields 0 here.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        int h = systemDimen("status_bar_height");
        // Falls back to 25 dp when the resource is missing or zero, for example 75 px at density
        // 3.
        return h > 0 ? h : dp2px(25f);
    }

    public static int getStatusBarHeight(Context context) {
        // The context is not read; the result is the same as the no-argument form.
        return getStatusBarHeight();
    }

    public static int statusBarHeight() {
        return getStatusBarHeight();
    }

    public static int l() {
        return getStatusBarHeight();
    }

    public static int getStatusBarOffset() {
        return getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getNavigationBarHeight();
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize. With a null context or an unresolved attribute, the
        // 48 dp toolbar height is used instead.
        if (context != null && context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return getToolbarHeight();
    }

    public static int actionBarHeight(Context context) {
        return getActionBarHeight(context);
    }

    public static int getToolbarHeight() {
        return dp2px(48f);
    }

    public static int getTitleBarHeight() {
        return getToolbarHeight();
    }

    /** Height below the status bar and the tool bar. */
    public static int getTopOffsetHeight() {
        return getStatusBarHeight() + getToolbarHeight();
    }

    public static boolean isTablet() {
        // Masks the size bits of screenLayout, so large and xlarge screens count as tablets while
        // normal and small do not.
        return (Resources.getSystem().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPopupBlocked() {
        return false;
    }

    public static boolean isToastSuppressed() {
        return false;
    }

    public static int getCurrentDay() {
        // Day within the year, from 1 to 365 or 366, in the default time zone.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    private static Paint grayPaint() {
        ColorMatrix cm = new ColorMatrix();
        // Zero saturation makes the color filter map every pixel to its gray level.
        cm.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        return paint;
    }

    public static void grayOutView(View view) {
        if (view != null) {
            // A hardware layer draws through this paint's color filter, so the view and its
            // children render gray; a null view is ignored.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint());
        }
    }

    public static void grayActivity(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            grayOutView(activity.getWindow().getDecorView());
        }
    }

    public static void removeGrayFilter(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // Switching the layer type to NONE drops the layer together with its gray paint, which
            // undoes grayActivity.
            activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
