package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates a layout ahead of use, off the main thread, and keeps the views by layout id until
 * release drops them.
 */
public final class LayoutPreloader {

    public static final LayoutPreloader INSTANCE = new LayoutPreloader();

    private final Map<Integer, List<View>> views = new HashMap<>();

    private LayoutPreloader() {
    }

    public void preload(Context context, int layoutId, ViewGroup parent, int count) {
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(context);
        for (int i = 0; i < count; i++) {
            inflater.inflate(layoutId, parent, (view, resid, p) -> put(resid, view));
        }
    }

    private synchronized void put(int layoutId, View view) {
        List<View> list = views.get(layoutId);
        if (list == null) {
            list = new ArrayList<>();
            views.put(layoutId, list);
        }
        list.add(view);
    }

    public synchronized void release(int layoutId) {
        views.remove(layoutId);
    }
}
