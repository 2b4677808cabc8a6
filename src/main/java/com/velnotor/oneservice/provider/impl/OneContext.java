package com.velnotor.oneservice.provider.impl;

import android.app.Application;

/**
 * The application this module runs in, set once at start.
 */
public class OneContext {

    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
