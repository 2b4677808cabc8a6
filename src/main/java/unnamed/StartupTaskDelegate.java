/*
 * Lets one class stand in for fourteen named startup tasks, chosen by the taskId given at
 * construction. getTaskName and delegateInit switch on the same id. Ids 0 to 12 map to fixed names
 * and do nothing on init. Any other id, negatives included, is the patch task, whose init calls
 * the patch delegate found in DelegateRuntime. For example, taskId 13 and -1 both report
 * TppInitPatchTask and attempt patch init.
 */
package unnamed;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ABTestDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppPatchDelegate;

public class StartupTaskDelegate
        extends BaseInitTask<ABTestDelegate> {
    /**
     * Fixed at construction, so a task's name and its init behaviour always come from the same
     * case.
     */
    public final int taskId;

    public StartupTaskDelegate(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskName() {
        String taskName;
        // Names follow taskId order, so reordering the cases changes which task an existing id
        // refers to.
        switch (taskId) {
            case 0:
                taskName = "InitABTestIdleTask";
                break;
            case 1:
                taskName = "InitApmLoggerClInitTask";
                break;
            case 2:
                taskName = "InitContextImplFilesDirTask";
                break;
            case 3:
                taskName = "InitEMagexTask";
                break;
            case 4:
                taskName = "InitHavanaLoginEnvTypeClInitTask";
                break;
            case 5:
                taskName = "InitLMagexTask";
                break;
            case 6:
                taskName = "InitMistSoTask";
                break;
            case 7:
                taskName = "InitPaganiniSoTask";
                break;
            case 8:
                taskName = "InitPrefetchTask";
                break;
            case 9:
                taskName = "InitShareSubApplicationTask";
                break;
            case 10:
                taskName = "InitTrackerTask";
                break;
            case 11:
                taskName = "InitWebContainerTask";
                break;
            case 12:
                taskName = "TppInitAliPayLogger";
                break;
            default:
                taskName = "TppInitPatchTask";
                break;
        }
        return taskName;
    }

    @Override
    public void delegateInit(Application application, HashMap map) {
        switch (taskId) {
            // only the patch task does work here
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
            case 12:
                return;
            default:
                // The delegate is read from DelegateRuntime when this runs. If none is registered
                // yet, patch init is skipped and not retried here.
                TppPatchDelegate patchDelegate = DelegateRuntime.patchDelegate;
                if (patchDelegate != null)
                    patchDelegate.initPatch();
                return;
        }
    }
}
