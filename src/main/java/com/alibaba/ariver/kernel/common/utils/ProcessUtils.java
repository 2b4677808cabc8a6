/*
 * getContext keeps the first context it gets in a static field, either the one from setContext or
 * the current Application found by reflection. isMainProcess and isTinyProcess both pass that
 * context to getProcessName. The process name is not cached, so each check looks it up again.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The application context and which process this is: the main one, or a mini-app (":lite")
 * process.
 */
public final class ProcessUtils {

    private static Context sContext;

    private ProcessUtils() {
    }

    public static void setContext(Context context) {
        // The application context is stored, so an activity passed in is not kept alive by this
        // field.
        sContext = context == null ? null : context.getApplicationContext();
    }

    /** The context set, else the current application. */
    public static Context getContext() {
        if (sContext == null) {
            try {
                // Read by reflection. On failure it is logged, sContext stays null, and the next
                // call tries again.
                Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                Application app = (Application) method.invoke(null);
                sContext = app;
            } catch (Exception e) {
                RVLogger.e("ProcessUtils", "getContext", e);
            }
        }
        return sContext;
    }

    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // From API 28 the name comes from the static Application method, and the context is
            // only checked for null.
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess() {
        Context context = getContext();
        String name = getProcessName(context);
        // An unknown name (null) still counts as the main process when a context exists; with no
        // context the result is false.
        return context != null && (name == null || name.equals(context.getPackageName()));
    }

    public static boolean isTinyProcess() {
        String name = getProcessName(getContext());
        // Any name containing ":lite" matches, e.g. "pkg:lite1". An unknown name gives false.
        return name != null && name.contains(":lite");
    }
}
