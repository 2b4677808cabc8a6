// Stand-in for the cross-platform UI toolkit's native-library loader (io.flutter.embedding.engine.loader): nothing is loaded; the waiting callback runs on the given handler.
package io.flutter.embedding.engine.loader;

import android.content.Context;
import android.os.Handler;

public class FlutterLoader {
    private boolean initialized;

    /** Finishes initialisation and posts the callback to the handler. */
    public static void a(FlutterLoader loader, Context context, String[] args, Handler handler, Runnable callback) {
        if (loader != null) {
            loader.initialized = true;
        }
        if (callback != null) {
            if (handler != null) {
                handler.post(callback);
            } else {
                callback.run();
            }
        }
    }

    /** The second entry point of the same step: same effect. */
    public static void b(FlutterLoader loader, Context context, String[] args, Handler handler, Runnable callback) {
        a(loader, context, args, handler, callback);
    }
}
