/*
 * Asks ActivityManager about this app's processes. It can give the importance of the process named
 * after the package, and the current process's name found by pid. The current process name is
 * cached in a static field after the first successful lookup. isInMainProc and isInSubProc compare
 * that name with the package name or with "package:suffix".
 */
package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import android.app.ActivityManager;
import android.app.Service;

import com.renretra.tv.lib.ali_tvsharelib.SharelibCtx;

import java.util.List;

public class ProcUtil {
    private String tag() {
        return LogEx.tag(this);
    }

    /**
     * Returns the importance of the process whose name equals the package name, whichever process
     * calls it. It returns -1 when the list is null or no entry matches.
     */
    public static int getAppImportance() {
        List<ActivityManager.RunningAppProcessInfo> procs =
                ((ActivityManager) SharelibCtx.ctx().
                        getSystemService(Service.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (null != procs) {
            for (ActivityManager.RunningAppProcessInfo info : procs) {
                if (info.processName.equals(SharelibCtx.ctx().getPackageName())) {
                    return info.importance;
                }
            }
        }

        return -1;
    }

    public static String getMyProcName() {
        // The cache stays "" when the lookup fails, so every later call retries the query until a
        // name is found.
        if (!StrUtil.isValidStr(s_mMyProcName)) {
            ActivityManager am =
                    (ActivityManager) SharelibCtx.ctx().getSystemService(Service.ACTIVITY_SERVICE);
            do {
                if (null == am) {
                    break;
                }

                List<ActivityManager.RunningAppProcessInfo> procInfos = null;
                // An exception from getRunningAppProcesses is logged and treated as an empty list.
                try {
                    procInfos = am.getRunningAppProcesses();
                } catch (Exception e) {
                    LogEx.e("", "Exception: " + e.toString());
                }
                if (null == procInfos || procInfos.isEmpty()) {
                    break;
                }

                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : procInfos) {
                    if (info.pid == pid) {
                        s_mMyProcName = info.processName;
                        break;
                    }
                }
                LogEx.i("", "my proc name: " + s_mMyProcName);
            } while (false);
        }
        return s_mMyProcName;
    }

    public static boolean isInMainProc() {
        // The comparison ignores case; an unresolved name "" never matches, so both checks return
        // false then.
        return getMyProcName().equalsIgnoreCase(SharelibCtx.ctx().getPackageName());
    }

    public static boolean isInSubProc(String procSuffix) {
        // For example, package "com.example.app" with suffix "push" gives "com.example.app:push".
        String procName = SharelibCtx.ctx().getPackageName() + ":" + procSuffix;
        return getMyProcName().equalsIgnoreCase(procName);
    }

    private static String s_mMyProcName = "";
}
