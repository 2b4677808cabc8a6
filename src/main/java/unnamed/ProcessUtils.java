package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

/** The app's context and which of its processes the code runs in. */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static Context getContext() {
        return AppContext2.getContext();
    }

    /** The name of the process with this pid, or "" when the system does not list it. */
    public static String getProcessName(int pid) {
        Context context = getContext();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    public static String currentProcessName(Application application) {
        return getProcessName(android.os.Process.myPid());
    }

    /** The main process is the one named after the package. */
    public static boolean isMainProcess() {
        Context context = getContext();
        return context != null && context.getPackageName().equals(getProcessName(android.os.Process.myPid()));
    }

    /** The process that runs mini programs ("...:lite" and the like). */
    public static boolean isTinyProcess() {
        return getProcessName(android.os.Process.myPid()).contains(":lite");
    }
}
