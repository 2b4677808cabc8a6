// Stand-in for the file-upload SDK's global setup (com.brinoro; no registry serves it): it keeps the
// context, the app key of each environment and the dependencies it is given.
package com.brinoro.export;

import android.content.Context;
import android.util.SparseArray;

public final class UploaderGlobal {
    private static Context context;
    private static final SparseArray<String> APP_KEYS = new SparseArray<>();
    private static IUploaderDependency dependency;

    private UploaderGlobal() {
    }

    /** Keeps the application context. */
    public static void f(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /** Keeps the app key of an environment (0 online, 1 pre-release, 2 daily). */
    public static void d(int environment, String appKey) {
        APP_KEYS.put(environment, appKey);
    }

    /** Keeps the dependencies. */
    public static void c(IUploaderDependency dep) {
        dependency = dep;
    }
}
