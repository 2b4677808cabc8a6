package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Strings, colours and drawables of the app's resources, by id (through {@link ResourceUtils}).
 */
public final class StringResUtils {

    private StringResUtils() {
    }

    public static String getString(int resId) {
        return ResourceUtils.getString4(resId);
    }

    /** The string with its format arguments filled in. */
    public static String getString(int resId, Object... formatArgs) {
        return ResourceUtils.getFormattedString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static int getColor(int colorId) {
        return ResourceUtils.getColor(colorId);
    }

    public static Drawable getDrawable(int resId) {
        return ResourceUtils.getDrawable(resId);
    }
}
