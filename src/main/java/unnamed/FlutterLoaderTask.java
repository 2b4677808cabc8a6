/*
 * Wraps a call to one of two static FlutterLoader methods as a Runnable. It holds the loader,
 * context, shell arguments, handler and callback until run() passes all of them on. The id fixed
 * at construction picks the method, and since every field is final, a task always makes the same
 * call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterLoaderTask implements Runnable {
    // 0 runs FlutterLoader.a, anything else FlutterLoader.b.
    public final int id;
    public final Runnable callback;
    public final Context context;
    public final Handler handler;
    public final FlutterLoader loader;
    public final String[] shellArgs;

    public FlutterLoaderTask(FlutterLoader loader, Context context, String[] shellArgs, Handler handler, Runnable callback, int id) {
        this.id = id;
        this.loader = loader;
        this.context = context;
        this.shellArgs = shellArgs;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Any id other than 0, negative ones included, takes the default branch.
        switch (this.id) {
            case 0:
                FlutterLoader.a(this.loader, this.context, this.shellArgs, this.handler, this.callback);
                return;
            default:
                FlutterLoader.b(this.loader, this.context, this.shellArgs, this.handler, this.callback);
                return;
        }
    }
}
