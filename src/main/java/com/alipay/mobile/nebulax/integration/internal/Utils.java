/*
 * Static helpers that reach the app framework through LauncherApplicationAgent. Service lookup and
 * app starts go through the agent's micro-application context. The application context also comes
 * from the agent, and getActivityManager and getTopTask build on it. Each call reads the agent's
 * instance anew and keeps no state of its own.
 */
package com.alipay.mobile.nebulax.integration.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * The application context and the client's version, as the container's integration reads them.
 */
public final class Utils {

    /**
     * Every member is static, so the class is never instantiated.
     */
    private Utils() {
    }

    public static <T> T findServiceByInterface(String name) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(name);
    }

    public static ActivityManager getActivityManager() {
        return (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** The task on top, or null when none is listed. */
    public static ActivityManager.RunningTaskInfo getTopTask() {
        // Asking for at most one entry limits the list to the top task.
        List<ActivityManager.RunningTaskInfo> tasks = getActivityManager().getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0);
    }

    public static void startApp(String sourceAppId, String targetAppId, Bundle params) {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(sourceAppId, targetAppId, params);
    }

    public static Context getApplicationContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /** The package's version name; "" when it can't be read. */
    public static String getClientVersion() {
        try {
            Context context = getApplicationContext();
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package whose manifest gives no versionName yields null here. It is mapped to ""
            // the same way as a failed lookup, so callers never receive null.
            return version == null ? "" : version;
        } catch (Exception e) {
            return "";
        }
    }
}
