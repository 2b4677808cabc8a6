/*
 * Reads the default display's height and width once, at class load; later size or rotation changes
 * are not picked up.
 */
package unnamed;

import android.view.Display;
import android.view.WindowManager;

public class ScreenSize {
    public static final int height;
    public static final int width;

    static {
        Display defaultDisplay = ((WindowManager) AppContext.getInstance().getContext().getSystemService("window")).getDefaultDisplay();
        height = defaultDisplay.getHeight();
        width = defaultDisplay.getWidth();
    }
}
