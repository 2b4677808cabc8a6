package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of an activity: its height, colour or see-through mode (the page then draws
 * under it and keeps a spacer of its height), and whether its icons are dark (for a light page
 * top) or light, through {@link StatusBarUtils2}. A null activity is ignored.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtil.getStatusBarHeight(context);
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    // ---- colour

    /**
     * The page's status bar setting: with darkFont, dark icons over a bar the page draws under;
     * otherwise the bar takes the colour of colorRes (as {@link StatusBarUtils2#setStatusBarCompat}).
     */
    public static void setStatusBarColor(Activity activity, boolean darkFont, int colorRes) {
        if (activity == null) {
            return;
        }
        StatusBarUtils2.setStatusBarCompat(activity, darkFont, colorRes);
    }

    public static void applyStatusBar(Activity activity, boolean darkFont, int colorRes) {
        setStatusBarColor(activity, darkFont, colorRes);
    }

    /** Sets the bar to this colour value. */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setTranslucentStatus(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTranslucentStatus(activity);
    }

    /** See-through bar with dark icons. */
    public static void applyStatusBarStyle(Activity activity) {
        applyStatusBarStyle(activity, true);
    }

    /** See-through bar, with dark or light icons. */
    public static void applyStatusBarStyle(Activity activity, boolean darkIcons) {
        setTranslucentStatus(activity);
        setDarkIcons(activity, darkIcons);
    }

    // ---- icons

    private static void setDarkIcons(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        if (dark) {
            StatusBarUtils2.setStatusBarDarkMode(true, activity);
        } else {
            StatusBarUtils2.clearStatusBarDarkMode(activity);
        }
    }

    /** Light mode: a light bar with dark icons (true), or light icons (false). */
    public static void setLightMode(boolean light, Activity activity) {
        setDarkIcons(activity, light);
    }

    public static void setStatusBarLightMode(boolean light, Activity activity) {
        setDarkIcons(activity, light);
    }

    public static void setLightStatusBar(boolean light, Activity activity) {
        setDarkIcons(activity, light);
    }

    /** Dark icons (true) or light icons (false). */
    public static void setStatusBarDarkMode(boolean darkIcons, Activity activity) {
        setDarkIcons(activity, darkIcons);
    }

    public static void setStatusBarTextDark(boolean darkText, Activity activity) {
        setDarkIcons(activity, darkText);
    }

    public static void setStatusBarDarkText(boolean darkText, Activity activity) {
        setDarkIcons(activity, darkText);
    }

    /** Dark mode: light icons on a dark page top. */
    public static void setDarkMode(Activity activity) {
        setDarkIcons(activity, false);
    }
}
