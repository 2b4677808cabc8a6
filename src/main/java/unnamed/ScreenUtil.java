package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Screen sizes and dp conversions. Without a context the system resources are used.
 */
public final class ScreenUtil {

    public static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {
    }

    private static Resources res(Context context) {
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return res(context).getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
    }

    public static int toPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight() {
        return getDisplayMetrics(null).heightPixels;
    }

    /** Width of the window holding the view, or of the screen before the view is laid out. */
    public static int getWindowWidth(View view) {
        if (view != null) {
            int width = view.getRootView().getWidth();
            if (width > 0) {
                return width;
            }
            return getScreenWidth(view.getContext());
        }
        return getScreenWidth();
    }

    public static int getStatusBarHeight(Context context) {
        Resources r = res(context);
        int id = r.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? r.getDimensionPixelSize(id) : 0;
    }

    /** Height of the status bar, which pages drawn under it leave free at the top. */
    public static int getTopInsetHeight() {
        return getStatusBarHeight(null);
    }

    /** Tablets and unfolded foldables: the shorter side is at least 600dp. */
    public static boolean isLargeScreen(Context context) {
        Configuration c = res(context).getConfiguration();
        return c.smallestScreenWidthDp >= 600;
    }

    /**
     * The size as given on a phone; on a large screen it is kept between minDp and maxDp.
     * defaultDp is the phone design size of the element.
     */
    public static int adaptSize(Context context, int size, int minDp, int defaultDp, int maxDp) {
        if (!isLargeScreen(context)) {
            return size;
        }
        return Math.max(dpToPx(context, minDp), Math.min(size, dpToPx(context, maxDp)));
    }
}
