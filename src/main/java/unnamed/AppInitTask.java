/*
 * A single task class whose integer index picks both its reported name and its init work. Indices
 * 0 through 11 only carry a name. Index 12 starts crash reporting through DelegateRuntime, and
 * every other value starts the solid delegate. getTaskName and delegateInit share the same index
 * table, so a change to one needs the matching change in the other.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;
import me.ele.altriax.launcher.biz.bridge.delegate.APMDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppCrashReporterDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppSolidDelegate;

public class AppInitTask extends BaseInitTask<APMDelegate> {
    /**
     * Set once at construction and selects both the name and the init branch. Values below 0 or
     * above 13 fall into the default branches, the same as 13.
     */
    public final int taskIndex;

    public AppInitTask(int i) {
        this.taskIndex = i;
    }

    @Override
    public void delegateInit(Application application, HashMap hashMap) {
        // For indices 0 to 11, delegateInit returns at once, so these tasks do no work in this
        // method.
        switch (this.taskIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return;
            case 12:
                // The delegate is read from DelegateRuntime when the task runs; if it is still
                // null, the task ends quietly with no error.
                TppCrashReporterDelegate tppCrashReporterDelegate = DelegateRuntime.crashReporterDelegate;
                if (tppCrashReporterDelegate != null) {
                    tppCrashReporterDelegate.initCrashReporter();
                    return;
                }
                return;
            default:
                // Reached for 13 and for any other unlisted index, including negatives; a null
                // solidDelegate is skipped silently.
                TppSolidDelegate tppSolidDelegate = DelegateRuntime.solidDelegate;
                if (tppSolidDelegate != null) {
                    tppSolidDelegate.initSolid();
                    return;
                }
                return;
        }
    }

    @Override
    public String getTaskName() {
        switch (this.taskIndex) {
            case 0:
                return "InitAPMTask";
            case 1:
                return "InitAppSubApplicationTask";
            case 2:
                return "InitDeadpoolClInitTask";
            case 3:
                return "InitElemeAppRuntimeTask";
            case 4:
                return "InitHawkRegistryCentralTask";
            case 5:
                return "InitLaunchServiceTask";
            case 6:
                return "InitMtopTask";
            case 7:
                return "InitPoplayerTask";
            case 8:
                return "InitRestReqSendListenerTask";
            case 9:
                return "InitSubApplicationOnAttachBaseContextTask";
            case 10:
                return "InitUCLaunchBoostTask";
            case 11:
                return "InitWindVaneTask";
            case 12:
                return "TppInitCrashReporterTask";
            // This default matches the default in delegateInit, so index 13 or any unlisted value
            // is named as the solid task.
            default:
                return "TppInitSolidTask";
        }
    }
}
