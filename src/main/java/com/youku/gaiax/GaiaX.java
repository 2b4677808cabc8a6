// Stand-in for the GaiaX template engine (not part of this build): init(Application) only keeps the
// application; GaiaX.getInstance().stable() answers null: no engine, so no templates are synced.
package com.youku.gaiax;

import android.app.Application;

public class GaiaX {
    private static final GaiaX INSTANCE = new GaiaX();

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static GaiaX getInstance() {
        return INSTANCE;
    }

    /** The stable api of the engine: null, as there is no engine here. */
    public IStable stable() {
        return null;
    }
}
