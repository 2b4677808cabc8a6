/*
 * One startup task class stands for fourteen named tasks chosen by taskType: getTaskName maps 0 to
 * 12 to their names and any other value to "TppInitOrangeTask". Only that last case does any work
 * in delegateInit.
 */
package unnamed;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ABTestDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppOrangeDelegate;

public class StartupTaskC extends BaseInitTask<ABTestDelegate> {
    public final int taskType;

    public StartupTaskC(int i) {
        this.taskType = i;
    }

    @Override
    public void delegateInit(Application application, HashMap hashMap) {
        switch (this.taskType) {
            // Task types 0 to 12 need no work in this delegate.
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
                // Reached for any taskType outside 0 to 12, negative values included. If
                // DelegateRuntime holds no orange delegate, the task ends without doing anything.
                TppOrangeDelegate tppOrangeDelegate = DelegateRuntime.orangeDelegate;
                if (tppOrangeDelegate != null) {
                    tppOrangeDelegate.initOrange();
                    return;
                }
                return;
        }
    }

    @Override
    public String getTaskName() {
        // The names line up with delegateInit's cases: the default name belongs to the one task
        // that runs initOrange.
        switch (this.taskType) {
            case 0:
                return "InitABTestDataChannelTask";
            case 1:
                return "InitAnalyticsMgrInitTask";
            case 2:
                return "InitColumbusTask";
            case 3:
                return "InitEMagexDatabaseTask";
            case 4:
                return "InitHavanaDependenciesSdkTask";
            case 5:
                return "InitLMagexConfigTask";
            case 6:
                return "InitMistAsyncTask";
            case 7:
                return "InitOrderSubApplicationTask";
            case 8:
                return "InitPrefetchExternalLinkTask";
            case 9:
                return "InitShareSubApplicationConfigTask";
            case 10:
                return "InitTrackerManagerClInitTask";
            case 11:
                return "InitWalleTask";
            case 12:
                return "TppInitAliHaTask";
            default:
                return "TppInitOrangeTask";
        }
    }
}
