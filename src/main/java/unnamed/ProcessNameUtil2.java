/*
 * Finds the current process's name and the part after its colon, caching both in static fields for
 * the life of the process. The name is looked up through ActivityThread by reflection, then the
 * ActivityManager's running-process list, then /proc/<pid>/cmdline, stopping at the first
 * non-empty answer. Every lookup swallows its own errors. getProcessSuffix builds on
 * getProcessName. Each method first hands off to surgeon$dispatch when InstrumentAPI.support
 * accepts its key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 获取进程名
 *
 */
@SuppressLint("PrivateApi")
public class ProcessNameUtil2 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * A stored empty name counts as not cached, so all three lookups run again on the next call.
     */
    private static String processName;
    private static String processSuffix;

    /**
     * 获取进程名后缀
     *
     */
    public static String getProcessSuffix(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{context});
        }
        if (!TextUtils.isEmpty(processSuffix)) {
            return processSuffix;
        }
        String name = getProcessName(context);
        if (!TextUtils.isEmpty(name)) {
            String[] split = name.split(":");
            // Example: "app:push" splits into two parts and gives "push". A name with no colon,
            // with two colons, or an empty name gives "MAIN".
            if (split.length == 2) {
                processSuffix = split[1];
                return processSuffix;
            }
        }
        // "MAIN" is cached like any other suffix, so later calls return it without looking up the
        // name again.
        processSuffix = "MAIN";
        return processSuffix;
    }

    /**
     * 获取进程名
     *
     */
    private static String getProcessName(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{context});
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getCurrentProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameByActivityManager(context);
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameByCmdLine();
        // When all three lookups fail, the result is the empty string rather than null, so this
        // path never returns null.
        if (processName == null) {
            processName = "";
        }
        return processName;
    }

    private static String getCurrentProcessName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        String currentProcessName = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            @SuppressLint("DiscouragedPrivateApi")
            Method declaredMethod = activityThread.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            // currentProcessName is static, so it is invoked with a null receiver. A missing class
            // or method, or an access failure, yields null.
            currentProcessName = (String) declaredMethod.invoke(null);
        } catch (Throwable e) {
            // ignore
        }
        return currentProcessName;
    }

    private static String getProcessNameByActivityManager(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{context});
        }
        String processName1 = null;
        // A null context or a missing ActivityManager skips this lookup and returns null.
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                try {
                    int pid = android.os.Process.myPid();
                    List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                    if (processInfoList != null) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                            // Takes the first entry whose pid matches this process; with no match
                            // the result stays null.
                            if (null != processInfo && processInfo.pid == pid) {
                                processName1 = processInfo.processName;
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
        return processName1;
    }

    private static String getProcessNameByCmdLine() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        String processName2 = null;
        BufferedReader reader = null;
        try {
            int pid = android.os.Process.myPid();
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String cmdLineProcessName = reader.readLine();
            // The cmdline file ends in NUL bytes rather than a newline, so readLine can return the
            // name followed by NULs. trim removes them because they are below the space character.
            if (!TextUtils.isEmpty(cmdLineProcessName)) {
                cmdLineProcessName = cmdLineProcessName.trim();
            }
            processName2 = cmdLineProcessName;
        } catch (Throwable e) {
            // ignore
        } finally {
            // The reader is closed whether or not reading succeeded, and a failure to close is
            // ignored.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable e) {
                // ignore
            }
        }
        return processName2;
    }
}
