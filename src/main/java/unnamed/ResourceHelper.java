/*
 * Reads drawables, colors, dimensions and strings through AppContext2's context, so that context
 * must be set before any call; getDrawable goes through INSTANCE while the rest are static.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resources of the app by id, read from the app's context. */
public final class ResourceHelper {

    public static final ResourceHelper INSTANCE = new ResourceHelper();

    private ResourceHelper() {
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(AppContext2.getContext(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(AppContext2.getContext(), id);
    }

    /**
     * getDimension gives pixels for the current display, e.g. 8dp at density 2 gives 16.0.
     */
    public static float getDimen(int id) {
        return AppContext2.getContext().getResources().getDimension(id);
    }

    public static String getString(int id) {
        return AppContext2.getContext().getString(id);
    }
}
