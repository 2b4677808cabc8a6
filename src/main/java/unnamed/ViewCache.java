package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

/**
 * Inflates a layout with the application context, for views built before they have a parent;
 * views inflated ahead of time by preload (the home page, through ViewInflater) are handed out
 * first, each once.
 */
public final class ViewCache {

    public static final ViewCache INSTANCE = new ViewCache();
    public static final ViewCache instance = INSTANCE;

    private final SparseArray<LinkedList<View>> preloaded = new SparseArray<>();

    private ViewCache() {
    }

    /** A preloaded view of the layout, else the layout inflated now; null before the application context is known. */
    public View obtainView(int layoutId) {
        LinkedList<View> list = preloaded.get(layoutId);
        if (list != null && !list.isEmpty()) {
            return list.removeFirst();
        }
        Context context = XStateLoader.getContext();
        return context == null ? null : LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public View getView(int layoutId) {
        return obtainView(layoutId);
    }

    /** Inflates count views of the layout with the parent's layout params, not attached. */
    public void preload(Context context, int layoutId, ViewGroup parent, int count) {
        if (context == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        LinkedList<View> list = preloaded.get(layoutId);
        if (list == null) {
            list = new LinkedList<>();
            preloaded.put(layoutId, list);
        }
        for (int i = 0; i < count; i++) {
            list.add(inflater.inflate(layoutId, parent, false));
        }
    }
}
