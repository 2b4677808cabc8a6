/*
 * Singleton map from each Skinnable to the views it registered, with each view carrying its own
 * integer-keyed styles; entries are added and dropped per Skinnable.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.commonui.skin.definition.SkinType;

import java.util.HashMap;
import java.util.Map;

public class RenderViewRegistry {
    private static RenderViewRegistry instance;
    private Map<Skinnable, Map<View, Map<Integer, SkinType.Style>>> renderViews = new HashMap<>();

    private RenderViewRegistry() {
    }

    public synchronized static RenderViewRegistry getInstance() {
        if (instance == null) {
            instance = new RenderViewRegistry();
        }
        return instance;
    }

    void putRenderViews(Skinnable skin, Map<View, Map<Integer, SkinType.Style>> views) {
        try {
            // A null map is ignored, which leaves any earlier registration for that Skinnable in
            // place.
            if (views != null) {
                renderViews.put(skin, views);
            }
        } catch (Exception e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }

    void removeRenderViews(Skinnable skin) {
        try {
            if (renderViews.containsKey(skin)) {
                Map<View, Map<Integer, SkinType.Style>> views = renderViews.get(skin);
                // Clears the stored map itself, which is the same object that was passed to
                // putRenderViews, before dropping the entry.
                views.clear();
                renderViews.remove(skin);
            }
        } catch (Exception e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }
}
