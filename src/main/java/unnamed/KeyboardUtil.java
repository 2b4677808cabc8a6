package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for an input view, under the several names its callers use.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * Showing first gives the view the focus; hiding closes the keyboard of the view's window.
     */
    public static void setSoftInputVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (visible) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setKeyboardVisible(View view, boolean visible) {
        setSoftInputVisible(view, visible);
    }

    public static void setSoftKeyboardVisible(View view, boolean visible) {
        setSoftInputVisible(view, visible);
    }

    public static void showOrHide(View view, boolean visible) {
        setSoftInputVisible(view, visible);
    }

    public static void showOrHideSoftInput(View view, boolean visible) {
        setSoftInputVisible(view, visible);
    }

    public static void toggleSoftInput(View view, boolean visible) {
        setSoftInputVisible(view, visible);
    }

    public static void toggleSoftKeyboard(View view, boolean visible) {
        setSoftInputVisible(view, visible);
    }
}
