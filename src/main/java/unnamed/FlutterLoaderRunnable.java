/*
 * Packages a FlutterLoader call so it can be run later as a Runnable: the loader, context,
 * argument array, handler and callback are captured at construction and passed unchanged when it
 * runs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterLoaderRunnable implements Runnable {
    public final int index;

    public final FlutterLoader loader;

    public final Context context;

    public final String[] args;

    public final Handler handler;

    public final Runnable callback;

    public FlutterLoaderRunnable(FlutterLoader flutterLoader, Context context, String[] args, Handler handler, Runnable runnable, int i) {
        this.index = i;
        this.loader = flutterLoader;
        this.context = context;
        this.args = args;
        this.handler = handler;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        // Index 0 calls FlutterLoader.a and any other value calls FlutterLoader.b, both with the
        // same five captured arguments.
        switch (this.index) {
            case 0:
                FlutterLoader.a(this.loader, this.context, this.args, this.handler, this.callback);
                return;
            default:
                FlutterLoader.b(this.loader, this.context, this.args, this.handler, this.callback);
                return;
        }
    }
}
