/*
 * A single init task class stands for many named startup tasks, each picked by a task id.
 * getTaskName maps the id to a name, and delegateInit does that id's work. Only id 0, id 12 and
 * the default branch run any code; ids 1 to 11 carry a name but do nothing on init. An id outside
 * 0 to 12 reaches the default branch in both methods, so it acts as the UT task.
 */
package unnamed;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;

import android.app.Application;

import com.taobao.alivfsadapter.AVFSAdapterManager;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.TppGaiaxDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppUtDelegate;

public class InitTask2 extends BaseInitTask {
    public final int taskId;

    public InitTask2(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void delegateInit(Application application, HashMap hashMap) {
        // Id 0 passes the application to AVFSAdapterManager; the hashMap argument is not read for
        // any id.
        switch (taskId) {
            case 0:
                AVFSAdapterManager.g().c(application);
                return;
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
                // The DelegateRuntime delegates may be null, and a null delegate turns the task
                // into a no-op instead of a failure.
                TppGaiaxDelegate tppGaiaxDelegate = DelegateRuntime.gaiaxDelegate;
                if (tppGaiaxDelegate != null) {
                    tppGaiaxDelegate.initGaiax();
                }
                return;
            default:
                // The default branch serves id 13 and every id outside 0 to 12, so 20 and -1 both
                // run the UT init.
                TppUtDelegate tppUtDelegate = DelegateRuntime.utDelegate;
                if (tppUtDelegate != null) {
                    tppUtDelegate.initUt();
                }
                return;
        }
    }

    @Override
    public String getTaskName() {
        // Names follow the same id mapping as delegateInit, so the default name matches the
        // default work.
        switch (taskId) {
            case 0:
                return "InitAVFSTask";
            case 1:
                return "InitBayonetTask";
            case 2:
                return "InitDeviceInfoForUserAgentTask";
            case 3:
                return "InitErisTask";
            case 4:
                return "InitIMTask";
            case 5:
                return "InitLegoServiceSingletonTask";
            case 6:
                return "InitNetServiceAsyncTask";
            case 7:
                return "InitPreLaunchTask";
            case 8:
                return "InitRiverTask";
            case 9:
                return "InitTBNetworkTask";
            case 10:
                return "InitUTSettingSharedPreferencesImplTask";
            case 11:
                return "TppAlihaHelperTask";
            case 12:
                return "TppInitGaiaxTask";
            default:
                return "TppInitUtTask";
        }
    }
}
