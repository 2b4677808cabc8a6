package unnamed;

import android.view.View;

/** Makes an input view take focus from a touch. */
public class InputFocusHelper {
    public static void prepareFocus(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
        }
    }
}
