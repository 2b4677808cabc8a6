/*
 * Runs one startup task picked by the index fixed at construction. For indexes 0 to 10,
 * delegateInit does nothing. Index 11 starts Agoo through DelegateRuntime's delegate, and any
 * other index starts the Mtop SDK the same way. getTaskName maps the same index to the task's
 * name, so both switches must stay in step.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;
import me.ele.altriax.launcher.biz.bridge.delegate.AliPrivacyDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAgooDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppMtopSdkDelegate;

public class AppInitTask4 extends BaseInitTask<AliPrivacyDelegate> {
    /**
     * Read by both delegateInit and getTaskName, so one index fixes both the work done and the
     * name reported.
     */
    public final int taskIndex;

    public AppInitTask4(int i) {
        this.taskIndex = i;
    }

    @Override
    public void delegateInit(Application application, HashMap hashMap) {
        // No branch reads the application or the map, and indexes 0 to 10 return at once.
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
                return;
            // A null Agoo delegate in DelegateRuntime is skipped without error, so the task simply
            // does nothing.
            case 11:
                TppAgooDelegate tppAgooDelegate = DelegateRuntime.agooDelegate;
                if (tppAgooDelegate != null) {
                    tppAgooDelegate.initAgoo();
                    return;
                }
                return;
            // Every index outside 0 to 11 lands here, negatives included; for example, 12 and -1
            // both run initMtopSdk when a delegate is set.
            default:
                TppMtopSdkDelegate tppMtopSdkDelegate = DelegateRuntime.mtopSdkDelegate;
                if (tppMtopSdkDelegate != null) {
                    tppMtopSdkDelegate.initMtopSdk();
                    return;
                }
                return;
        }
    }

    @Override
    public String getTaskName() {
        int i = this.taskIndex;
        switch (i) {
            case 0:
                return "InitAliPrivacyTask";
            case 1:
                return "InitCartSubApplicationTask";
            case 2:
                return "InitDynamicTask";
            case 3:
                return "InitGrandClInitTask";
            case 4:
                return "InitJarvisTask";
            case 5:
                return "InitMATailSoTask";
            case 6:
                return "InitOrangeRestIdleTask";
            case 7:
                return "InitPrefTask";
            case 8:
                return "InitSecurityManagerTask";
            case 9:
                return "InitTabRenderModelArrayTask";
            case 10:
                return "InitUtdidTask";
            case 11:
                return "TppInitAgooTask";
            // Matches delegateInit's default, so any index outside 0 to 11 is reported as the Mtop
            // SDK task.
            default:
                return "TppInitMtopSdkTask";
        }
    }
}
