package unnamed;

import android.content.res.Resources;
import android.os.Build;

/** The system version, the status bar height and the screen height in dp. */
public class DisplayUtils6 {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : (int) (25 * res.getDisplayMetrics().density + 0.5f);
    }

    /** The screen height in dp ("div": density-independent), rounded down. */
    public static int getHeightDiv() {
        android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }
}
