package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Inflates layouts ahead of time (the home page does it when its looper is idle) into ViewCache,
 * which hands each view out once.
 */
public final class ViewInflater {

    public static final ViewInflater preload = new ViewInflater();

    private ViewInflater() {
    }

    public void preload(Context context, int layoutId, ViewGroup parent, int count) {
        ViewCache.INSTANCE.preload(context, layoutId, parent, count);
    }
}
