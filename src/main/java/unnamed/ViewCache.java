package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates a layout with the application context, for views built before they have a parent.
 */
public final class ViewCache {

    public static final ViewCache INSTANCE = new ViewCache();
    public static final ViewCache instance = INSTANCE;

    private ViewCache() {
    }

    /** The layout's view, or null before the application context is known. */
    public View obtainView(int layoutId) {
        Context context = XStateLoader.getContext();
        return context == null ? null : LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public View getView(int layoutId) {
        return obtainView(layoutId);
    }
}
