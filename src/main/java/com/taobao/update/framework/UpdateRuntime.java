package com.taobao.update.framework;

import android.app.Application;

/** What the update client runs in: the application it was set up with. */
public class UpdateRuntime {
    private static Application application;

    /** The application, or null before the update client is set up. */
    public static Application c() {
        return application;
    }

    public static void init(Application app) {
        application = app;
    }
}
