package unnamed;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * The status bar of a page: the bar takes the colour of colorRes (a colour resource), and its
 * icons are dark when darkFont is set, light otherwise.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setStatusBar(Activity activity, boolean darkFont, int colorRes) {
        ImmersionStatusBar.setStatusBarColor(activity.getWindow(), ContextCompat.getColor(activity, colorRes));
        ImmersionStatusBar.setStatusBarDark(activity, darkFont);
    }

    /** Puts the page's see-through status bar back (a tab page shown again calls it). */
    public static void refreshStatusBar(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ImmersionStatusBar.setTransparentStatusBar(activity.getWindow());
        }
    }
}
