/*
 * Holds the app's version name, read from the package manager once when createInstance first runs,
 * and answers whether the build is debuggable from the application flags. createInstance must run
 * before getInstance, which otherwise returns null.
 */
package com.alipay.mobile.common.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** The app's own facts, read once from the package manager. */
public class AppInfo {
    private static AppInfo instance;

    private final Context context;
    private String productVersion;

    private AppInfo(Context context) {
        // Prefers the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            productVersion = info.versionName;
        } catch (Exception e) {
            productVersion = null;
        }
    }

    public static synchronized AppInfo createInstance(Context context) {
        // Later calls ignore their context and return the first instance.
        if (instance == null) {
            instance = new AppInfo(context);
        }
        return instance;
    }

    public static AppInfo getInstance() {
        return instance;
    }

    /** True when the app is built debuggable. */
    public boolean isDebuggable() {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The app's version name. */
    public String getmProductVersion() {
        return productVersion;
    }
}
