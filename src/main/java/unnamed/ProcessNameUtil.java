/*
 * Finds the current process name once and caches it in a static field. It reads
 * /proc/<pid>/cmdline into a 1024-byte buffer and trims the result. If that yields nothing and a
 * context is available, it scans the activity manager's running processes for the matching pid. A
 * null or empty result leaves the cache empty, so a later call tries again.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.monitor.ProcedureGlobal;

import java.io.FileInputStream;
import java.util.List;

public final class ProcessNameUtil {
    private static String processName;

    public static String getProcessName() {
        // The context is only needed for the activity manager fallback.
        Context context = ProcedureGlobal.e().a();
        // Work is done only while the cache is null or empty.
        if (TextUtils.isEmpty(processName)) {
            String path = StringHelper.concat("/proc/", android.os.Process.myPid(), "/cmdline");
            // A single read of at most 1024 bytes, so any longer command line is cut off.
            byte[] buffer = new byte[1024];
            FileInputStream fileInputStream = null;
            String fallbackName = null;
            int read;
            readCmdline: {
                try {
                    fileInputStream = new FileInputStream(path);
                    read = fileInputStream.read(buffer);
                } catch (Exception e) {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // Zero bytes read sends control to the fallback path below.
                    read = 0;
                    break readCmdline;
                } catch (Throwable th) {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // Non-Exception throwables still close the stream and then propagate.
                    throw th;
                }
                try {
                    fileInputStream.close();
                } catch (Exception ignored) {
                }
            }
            String str;
            if (read > 0) {
                // trim also drops the trailing NUL characters that separate cmdline arguments,
                // since they are below the space character.
                str = new String(buffer, 0, read).trim();
            } else {
                str = null;
            }
            // Fall back to the activity manager when /proc gives no name
            if (TextUtils.isEmpty(str) && context != null) {
                String cached = processName;
                if (cached != null) {
                    fallbackName = cached;
                } else {
                    int myPid = android.os.Process.myPid();
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    if (activityManager != null) {
                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                        if (runningAppProcesses != null) {
                            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                                // Null entries are skipped, and the first entry whose pid equals
                                // ours sets the cached name.
                                if (runningAppProcessInfo != null && runningAppProcessInfo.pid == myPid) {
                                    processName = runningAppProcessInfo.processName;
                                    break;
                                }
                            }
                            // With no match, the cache is unchanged, so the fallback stays null.
                            fallbackName = processName;
                        }
                    }
                }
                str = fallbackName;
            }
            // Storing the result here makes later calls return it without rereading.
            processName = str;
        }
        return processName;
    }
}
