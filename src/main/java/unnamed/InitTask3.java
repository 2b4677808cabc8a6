/*
 * One init-task class serves thirteen tasks chosen by taskId. getTaskName maps ids 0 to 11 to
 * fixed names and any other id to the login SDK task. delegateInit does work in only three cases.
 * Id 6 calls initialize(application) on the object from anet.channel.strategy.b.a(), and id 11
 * runs the ACCS pre-init delegate. Any id outside 0 to 11 runs the login SDK delegate, while the
 * remaining ids return at once.
 */
package unnamed;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.AliHaAdapterDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAccsPreDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppLoginSdkDelegate;

public class InitTask3 extends BaseInitTask<AliHaAdapterDelegate> {
    public final int taskId;

    public InitTask3(int i) {
        this.taskId = i;
    }

    @Override
    public void delegateInit(Application application, HashMap hashMap) {
        switch (this.taskId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 6:
                anet.channel.strategy.b.a().initialize(application);
                return;
            case 7:
            case 8:
            case 9:
            case 10:
                return;
            case 11:
                // Delegates are read from DelegateRuntime at call time; when one is unset, the
                // task returns without doing anything.
                TppAccsPreDelegate tppAccsPreDelegate = DelegateRuntime.accsPreDelegate;
                if (tppAccsPreDelegate != null) {
                    tppAccsPreDelegate.initAccsPre();
                    return;
                }
                return;
            default:
                TppLoginSdkDelegate tppLoginSdkDelegate = DelegateRuntime.loginSdkDelegate;
                if (tppLoginSdkDelegate != null) {
                    tppLoginSdkDelegate.initLoginSdk();
                    return;
                }
                return;
        }
    }

    @Override
    public String getTaskName() {
        // These names must stay aligned with the cases in delegateInit. For example, id 6 is
        // InitNetworkStrategyTask, and id 12, any higher id or a negative id is
        // TppInitLoginSdkTask.
        switch (this.taskId) {
            case 0:
                return "InitAliHaAdapterTask";
            case 1:
                return "InitBuildPhenixTask";
            case 2:
                return "InitDowngradeTask";
            case 3:
                return "InitGandalfAsyncTask";
            case 4:
                return "InitJarvisClientExperimentsTask";
            case 5:
                return "InitMAHeadAggregationTask";
            case 6:
                return "InitNetworkStrategyTask";
            case 7:
                return "InitPreSoTask";
            case 8:
                return "InitSecurityComponentTask";
            case 9:
                return "InitTLogProcessNameTask";
            case 10:
                return "InitUserAgentMustTask";
            case 11:
                return "TppInitAccsPreTask";
            default:
                return "TppInitLoginSdkTask";
        }
    }
}
