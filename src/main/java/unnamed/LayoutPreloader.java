package unnamed;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates a layout ahead of use, while the main thread is idle (one view a pass, as AsyncViewHelper
 * does), and keeps the views by layout id until a row takes one (getPreloadView) or release drops them.
 */
public final class LayoutPreloader {

    public static final LayoutPreloader INSTANCE = new LayoutPreloader();

    private final Map<Integer, List<View>> views = new HashMap<>();

    private LayoutPreloader() {
    }

    public void preload(Context context, int layoutId, ViewGroup parent, int count) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int[] left = {count};
        Looper.myQueue().addIdleHandler(() -> {
            try {
                put(layoutId, inflater.inflate(layoutId, parent, false));
            } catch (RuntimeException e) {
                return false;
            }
            return --left[0] > 0;
        });
    }

    private synchronized void put(int layoutId, View view) {
        List<View> list = views.get(layoutId);
        if (list == null) {
            list = new ArrayList<>();
            views.put(layoutId, list);
        }
        list.add(view);
    }

    /** One of the views preloaded for the layout, taken from the store, or null when none is left. */
    public synchronized View getPreloadView(int layoutId) {
        List<View> list = views.get(layoutId);
        return list == null || list.isEmpty() ? null : list.remove(0);
    }

    public synchronized void release(int layoutId) {
        views.remove(layoutId);
    }
}
