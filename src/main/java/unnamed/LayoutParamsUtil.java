package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view new layout params of the given width and height.
 */
public final class LayoutParamsUtil {

    private LayoutParamsUtil() {
    }

    public static void setSize(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public static void applyLayoutParams(int width, int height, View view) {
        setSize(width, height, view);
    }

    public static void setLayoutSize(int width, int height, View view) {
        setSize(width, height, view);
    }
}
