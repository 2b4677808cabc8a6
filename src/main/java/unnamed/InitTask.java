/*
 * Maps one integer task id to a task name and to the startup work run in delegateInit. The id is
 * fixed at construction and is the only state, so both methods branch on it the same way: ids 0 to
 * 12 each have their own name, and every other id shares the last name and the
 * pre-shared-preference work. Work is done by calling delegates read from static fields of
 * DelegateRuntime at the moment delegateInit runs.
 */
package unnamed;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.APFAnswersDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAsyncDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppMFrontDelegate;

public class InitTask extends BaseInitTask<APFAnswersDelegate> {
    public final int taskId;

    /**
     * The id picks both the name from getTaskName and the action in delegateInit, so the two must
     * stay in step when ids are added.
     */
    public InitTask(int i) {
        this.taskId = i;
    }

    /**
     * Only id 12 and ids outside 0 to 12 do work here. Ids 0 to 11 return at once. A delegate
     * missing from DelegateRuntime is skipped without error.
     */
    @Override
    public void delegateInit(Application application, HashMap hashMap) {
        int i = this.taskId;
        if (i != 0) {
            if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 8) {
                return;
            }
            switch (i) {
                case 9:
                case 10:
                case 11:
                    return;
                case 12:
                    // The static field is read on each call, so a delegate registered after this
                    // task is built is still used.
                    TppAsyncDelegate tppAsyncDelegate = DelegateRuntime.asyncDelegate;
                    if (tppAsyncDelegate != null) {
                        tppAsyncDelegate.initAsync();
                        return;
                    }
                    return;
                default:
                    // Reached for any id below 0 or above 12, e.g. 13 or -1.
                    TppMFrontDelegate tppMFrontDelegate = DelegateRuntime.mFrontDelegate;
                    if (tppMFrontDelegate != null) {
                        tppMFrontDelegate.initPreSharedPreferenceAsync();
                        return;
                    }
                    return;
            }
        }
    }

    @Override
    public String getTaskName() {
        // For example id 5 gives "InitLaunchAsyncTasksTask", while 13 and -1 both fall to the
        // default name, matching the default branch of delegateInit.
        switch (this.taskId) {
            case 0:
                return "InitAPFAnswersTask";
            case 1:
                return "InitAppRegistryTask";
            case 2:
                return "InitCrashReportTask";
            case 3:
                return "InitEleLiveSubApplicationTask";
            case 4:
                return "InitHavanaUITask";
            case 5:
                return "InitLaunchAsyncTasksTask";
            case 6:
                return "InitMotuNickNameTask";
            case 7:
                return "InitPexodeSingletonClInitTask";
            case 8:
                return "InitRPCTask";
            case 9:
                return "InitSlimLadyTask";
            case 10:
                return "InitUCCTask";
            case 11:
                return "InitWhiteScreenTBConfigureTask";
            case 12:
                return "TppInitAsyncTask";
            default:
                return "TppInitPreSharedPreferenceAsyncTask";
        }
    }
}
