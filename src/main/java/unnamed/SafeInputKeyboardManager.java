/*
 * Single shared helper that asks the system input method to show the soft keyboard for a view or
 * hide it from the activity's focused window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the keyboard of the password input; the system keyboard stands in for the pay SDK's own. */
public class SafeInputKeyboardManager {
    private static final SafeInputKeyboardManager INSTANCE = new SafeInputKeyboardManager();

    public static SafeInputKeyboardManager getInstance() {
        return INSTANCE;
    }

    public void showKeyboard(View input, boolean simplePassword, View anchor, View decorView, boolean fullScreen) {
        // A null input has no context to reach the input method service, so nothing happens.
        if (input == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard(Activity activity) {
        // Hiding needs the window token of the focused view; with none focused the call returns.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
