package unnamed;

import android.content.Context;

/**
 * Shows a short toast with the app's toast view.
 */
public final class ToastUtil2 {

    private ToastUtil2() {
    }

    public static void showToast(Context context, CharSequence text) {
        ToastHelper2.showToast(0, text, false);
    }
}
