package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/** Names of the app's main process and of the process the code runs in. */
public final class ProcessHelper {

    private ProcessHelper() {
    }

    /** The main process is named after the application's process name, the package by default. */
    public static String getMainProcessName() {
        Context context = AppContext2.getContext();
        if (context == null) {
            return null;
        }
        String name = context.getApplicationInfo().processName;
        return name != null ? name : context.getPackageName();
    }

    /** The name of this process, or null when it cannot be found. */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        String name = ProcessUtils.getProcessName(android.os.Process.myPid());
        return name.isEmpty() ? null : name;
    }
}
