/*
 * Lazily created singleton Skinnable for the loading indicator: it registers no views, and on each
 * resource update it asks SkinBitmapLoader for the bitmaps of the loading-state style and hands
 * them to a new LoadingFrameCallback.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.commonui.skin.definition.SkinType;

import java.util.Map;

public class LoadingStateSkin implements Skinnable {
    private static LoadingStateSkin instance;

    public synchronized static LoadingStateSkin getInstance() {
        if (instance == null) {
            instance = new LoadingStateSkin();
        }
        return instance;
    }

    private LoadingStateSkin() {
    }

    @Override
    public Map<View, Map<Integer, SkinType.Style>> registerRenderView() {
        // Null means there are no views to register.
        return null;
    }

    @Override
    public void onResourceUpdate() {
        String key = SkinType.Style.LoadingState.getDesc();
        LoadingFrameCallback loadingFrameCallback = new LoadingFrameCallback(this);
        SkinBitmapLoader.getInstance()
                .loadBitmaps(key, loadingFrameCallback);
    }
}
