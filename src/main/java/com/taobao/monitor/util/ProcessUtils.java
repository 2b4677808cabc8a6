/*
 * Resolves the current process name and caches it in a static field. It first reads
 * /proc/<pid>/cmdline, then falls back to matching the pid among ActivityManager's running
 * processes. If both fail the result is null.
 */
package com.taobao.monitor.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.List;

import unnamed.AppContext;

/**
 * 进程帮助类
 *
 */
public final class ProcessUtils {
    /**
     * Null or empty means unresolved, and the next call tries the lookup again.
     */
    private static String processName = null;
    
    /**
     * 获取当前进程名字<br>
     * 获取规则: <br>
     * 1.先从pid文件获取 <br>
     * 2.如果没有获取到就根据pid用ActivityManager获取 <br>
     * @return 如果获取不到, 是会返回null
     */
    public static String getProcessName() {
        Context context = AppContext.getContext();
        if (TextUtils.isEmpty(processName)) {
            String cmdlineStr = null;
            int pid = android.os.Process.myPid();
            String cmdlineFilePath = "/proc/" + pid + "/cmdline";
            // 最多1k
            byte[] cmdlineContent = new byte[1024];
            int len = 0;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(cmdlineFilePath);
                // A single read of at most 1024 bytes, so longer content is cut off. An exception
                // leaves len at 0 and end of file gives -1, so either skips parsing.
                len = fis.read(cmdlineContent);
            } catch (Exception e) {
                // do nothing
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        // do nothing
                    }
                }
            }
            if (len > 0) {
                // trim() strips leading and trailing characters at or below space, NUL included,
                // so a trailing terminator is removed; NULs between arguments stay.
                cmdlineStr = new String(cmdlineContent,0,len).trim();
            }
            
            // Fallback runs only when the file gave nothing and a context exists.
            if (TextUtils.isEmpty(cmdlineStr) && context != null) {
                // Inside the outer guard a non-null value here is an empty string, which is reused
                // as is without querying ActivityManager.
                if (processName != null) {
                    cmdlineStr = processName;
                } else {
                    int pid2 = android.os.Process.myPid();
                    String packageName = null;
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am != null) {
                        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
                        if (appList != null) {
                            for (ActivityManager.RunningAppProcessInfo proc : appList) {
                                if (proc != null && proc.pid == pid2) {
                                    packageName = proc.processName;
                                    processName = proc.processName;
                                    break;
                                }
                            }
                        }
                    }
                    cmdlineStr = packageName;
                }
            }
            // Cached even when null or empty, so a failed lookup is retried on the next call.
            processName = cmdlineStr;
        }
        return processName;
    }
}
