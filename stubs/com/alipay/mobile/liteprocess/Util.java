// Stand-in for the mini-app container (lite processes): no lite process runs here.
// Lite processes are not supported (needSupportLiteProcess is false); this process is the main one (lpid 0).
package com.alipay.mobile.liteprocess;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public final class Util {
    private static Context context;

    private Util() {
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static int getLpid() {
        return 0;
    }

    public static boolean needSupportLiteProcess() {
        return false;
    }

    public static boolean hasIpcException() {
        return false;
    }

    public static MicroApplicationContext getMicroAppContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    public static void moveTaskToFront(ActivityManager am, Activity activity, ActivityManager.RunningTaskInfo taskInfo,
            boolean a, boolean b, Bundle options, boolean c) {
        am.moveTaskToFront(taskInfo.id, 0, options);
    }
}
