// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.common.fgbg;

import android.app.ActivityManager;
import android.content.Context;

/** Whether the app is in the background: no process of it is in the foreground. */
public class FgBgMonitor {

    private static FgBgMonitor instance;

    public static synchronized FgBgMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new FgBgMonitor();
        }
        return instance;
    }

    public boolean isInBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
