package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets a view's background drawable, skipping a missing view.
 */
public final class ViewBackgroundUtils {

    private ViewBackgroundUtils() {
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewUtil.setBackground(view, drawable);
    }
}
