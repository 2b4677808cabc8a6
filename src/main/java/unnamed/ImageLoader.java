package unnamed;

import android.content.Context;
import android.view.View;

/**
 * 获取单例的图片加载器
 */
public abstract class ImageLoader {

    private static boolean initialized = false;

    public static ImageLoader getInstance(Context context) {
        if (!initialized) {
            synchronized (ImageLoader.class) {
                if (!initialized) {
                    ViewEngineFactory.init(context.getApplicationContext());
                    initialized = true;
                }
            }
        }
        ImageLoader helper = ViewEngineFactory.getHelper();
        return helper;
    }

    public abstract void load(View view, Object state, ImageListener loader);
}
