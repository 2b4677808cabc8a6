/*
 * Routes every change through ViewUtil.setVisibility, which skips null views and calls
 * setVisibility only when the value differs.
 */
package unnamed;

import android.view.View;

/**
 * Sets the visibility of views, skipping missing ones.
 */
public final class ViewVisibilityUtil {

    private ViewVisibilityUtil() {
    }

    public static void setVisibility(View view, int visibility) {
        ViewUtil.setVisibility(view, visibility);
    }

    /**
     * A null array is ignored, and null entries are skipped one by one.
     */
    public static void setVisibilities(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View v : views) {
            ViewUtil.setVisibility(v, visibility);
        }
    }

    public static void gone(View view) {
        ViewUtil.setVisibility(view, View.GONE);
    }
}
