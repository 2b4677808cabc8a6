/*
 * Builds template engines and holds the shared image loader helper, which init creates once under
 * a double-checked lock; getHelper returns null until init has run.
 */
package unnamed;

import android.content.Context;

public abstract class ViewEngineFactory {

    private static ImageLoaderImpl helper;

    private static volatile boolean initialized = false;

    public static TemplateInflater createEngine(Context context) {
        // Each call returns a new engine; reuse per context happens in TemplateInflater.
        return new ViewEngineImpl(context);
    }

    public static ImageLoaderImpl getHelper() {
        return helper;
    }

    public static void init(Context context) {
        if (!initialized) {
            synchronized (ViewEngineFactory.class) {
                if (!initialized) {
                    initHelper(context);
                    initialized = true;
                }
            }
        }
    }

    private final static void initHelper(Context context) {
            helper = new ImageLoaderImpl();
    }
}
