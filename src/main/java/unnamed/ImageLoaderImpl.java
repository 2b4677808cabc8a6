package unnamed;

import android.view.View;

/** The ImageLoader that ViewEngineFactory hands out: passes each value to the listener. */
public class ImageLoaderImpl extends ImageLoader {

    @Override
    public void load(View view, Object state, ImageListener loader) {
        if (loader == null) {
            return;
        }
        if (state instanceof Integer) {
            loader.onBindResource(view, (Integer) state);
        } else if (state instanceof String) {
            if (!loader.shouldLoadUrl(view, state, (String) state)) {
                loader.onBindData(view, state);
            }
        } else {
            loader.onBindData(view, state);
        }
    }
}
