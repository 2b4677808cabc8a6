/*
 * Passes the status bar calls of pages on to two helper sets, keeping no state. Window set-up,
 * style by activity or fragment, fitting a top view and height by resources go to the common
 * StatusBarUtils. Height by activity, the colour-and-icon setting and dark-icon switching go to
 * StatusBarUtils2. Each method is a single forward.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;

/**
 * Status bar set-up of pages, through the common status bar helpers
 * ({@link com.taobao.movie.android.commonui.utils.StatusBarUtils}, {@link StatusBarUtils2}).
 * "Dark mode" means dark icons on a light page top.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setupWindow(Window window) {
        com.taobao.movie.android.commonui.utils.StatusBarUtils.setupWindow(window);
    }

    public static void setStatusBarStyle(Activity activity, boolean dark) {
        com.taobao.movie.android.commonui.utils.StatusBarUtils.setStatusBarMode(activity, dark);
    }

    public static void applyStatusBarStyle(Fragment fragment, boolean dark) {
        com.taobao.movie.android.commonui.utils.StatusBarUtils.applyStatusBarStyle(fragment, dark);
    }

    /** Gives the view at the top of the page the status bar's height. */
    public static void fitDecorateView(Activity activity, View view) {
        com.taobao.movie.android.commonui.utils.StatusBarUtils.fitStatusBar(activity, view);
    }

    /**
     * Only this method skips a null activity; the others pass their arguments on unchecked.
     */
    public static void immersive(Activity activity) {
        if (activity != null) {
            ImmersionStatusBar.immerse(activity);
        }
    }

    /**
     * Height from resources comes from the common helper, height from an activity from
     * StatusBarUtils2; the two are separate lookups.
     */
    public static int getStatusBarHeight(Resources resources) {
        return com.taobao.movie.android.commonui.utils.StatusBarUtils.getStatusBarHeight(resources);
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtils2.getStatusBarHeight(activity);
    }

    public static void setStatusBarCompat(Activity activity, boolean darkFont, int colorRes) {
        StatusBarUtils2.setStatusBarCompat(activity, darkFont, colorRes);
    }

    /**
     * StatusBarUtil goes back to light icons with clearStatusBarDarkMode below, not by passing
     * false here.
     */
    public static void setStatusBarDarkMode(boolean dark, Activity activity) {
        StatusBarUtils2.setStatusBarDarkMode(dark, activity);
    }

    public static void clearStatusBarDarkMode(Activity activity) {
        StatusBarUtils2.clearStatusBarDarkMode(activity);
    }
}
