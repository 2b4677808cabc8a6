/*
 * Launcher init task whose kind selects both its name and its work. Kinds 0 to 11 only supply a
 * task name and do nothing on init. Kind 12 starts the Aus delegate, and any other kind starts the
 * security delegate, both read from DelegateRuntime. Names and behaviour must stay aligned: kind
 * 12 is TppInitAusTask, and every kind outside 0 to 12 is TppInitSecurityTask.
 */
package unnamed;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.APMDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAusDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppSecurityDelegate;

public class StartupInitTask extends BaseInitTask<APMDelegate> {

    public final int kind;

    public StartupInitTask(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void delegateInit(Application application, HashMap extraArgs) {
        switch (kind) {
            // these task kinds have nothing to initialize here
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
                break;
            case 12:
                TppAusDelegate bridge = DelegateRuntime.ausDelegate;

                // A delegate not yet set in DelegateRuntime is skipped without error, so the task
                // still completes.
                if (bridge != null) {
                    bridge.initAus();
                }
                break;
            default:
                TppSecurityDelegate securityDelegate = DelegateRuntime.securityDelegate;

                if (securityDelegate != null) {
                    securityDelegate.initSecurity();
                }

        }
    }

    @Override
    public String getTaskName() {
        switch (this.kind) {
            case 0:
                return "InitAPMProxyTask";
            case 1:
                return "InitAppSettingManagerTask";
            case 2:
                return "InitDNTTask";
            case 3:
                return "InitElemeAdapterTask";
            case 4:
                return "InitHawkRCMapTask";
            case 5:
                return "InitLaunchLogTask";
            case 6:
                return "InitMotuWatchTask";
            case 7:
                return "InitPizzaTask";
            case 8:
                return "InitReadTabContainerConfigTask";
            case 9:
                return "InitSplashUsecaseNewAdCacheTask";
            case 10:
                return "InitUCKernelTask";
            case 11:
                return "InitWhiteScreenTask";
            case 12:
                return "TppInitAusTask";
        }
        // Any unlisted kind, including negative values, falls through to this name, matching the
        // default branch of delegateInit.
        return "TppInitSecurityTask";
    }
}
