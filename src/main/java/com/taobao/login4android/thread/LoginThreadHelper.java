/*
 * Tells whether the caller is on the main thread by comparing loopers, and runs work there, at
 * once or by posting to a handler on the main looper. It also finds the current process name by
 * matching this pid among the running app processes.
 */
package com.taobao.login4android.thread;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Thread and process helpers of the login SDK. */
public class LoginThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUIThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            // Posted work runs later on the main thread, after the caller has returned; on the
            // main thread the work finishes before this method returns.
            MAIN.post(runnable);
        }
    }

    /** Name of the process this code runs in; "" when it can't be found. */
    public static String getCurProcessName(Context context) {
        if (context == null) {
            return "";
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service or a list, or with no matching pid, the answer is "".
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return "";
    }
}
