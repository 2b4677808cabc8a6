package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window helpers.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /** Paints the window's background in this colour value. */
    public static void setWindowColor(int color, Window window) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
