package com.youku.arch.v3;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Holds the application for the one-arch framework and tells whether it is a debuggable build.
 */
public class OneContext {

    private static Application sApplication;

    public static void init(Application application) {
        setApplication(application);
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean isDebuggable() {
        return sApplication != null && sApplication.getApplicationInfo() != null
                && (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
