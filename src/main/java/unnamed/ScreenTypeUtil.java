package unnamed;

import android.app.Activity;
import android.content.Context;

import com.taobao.movie.android.utils.DisplayCutoutSupport;

/**
 * The screen type that ad requests report: a tablet or a phone, and whether the screen has a
 * special shape (a notch or cutout).
 */
public class ScreenTypeUtil {
    public static final ScreenTypeUtil INSTANCE = new ScreenTypeUtil();

    public boolean isPad(Context context) {
        return ScreenUtil2.isLargeScreen(context);
    }

    /**
     * A cutout can only be read from an activity's window, so any other context (the application,
     * at start) answers false.
     */
    public static boolean hasSpecialShape(Context context) {
        return context instanceof Activity && DisplayCutoutSupport.hasNotch((Activity) context);
    }
}
