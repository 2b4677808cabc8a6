/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.module.appstatus;

import android.app.Activity;

public class UTAppStatusMonitor {
    private static final UTAppStatusMonitor INSTANCE = new UTAppStatusMonitor();
    private int started;

    public static UTAppStatusMonitor getInstance() {
        return INSTANCE;
    }

    public void onActivityStarted(Activity activity) {
        started++;
    }
}
