/*
 * A startup init task whose behaviour is chosen by an index fixed at construction. getTaskName
 * maps indices 0 to 12 to fixed task names and gives a default name for any other index.
 * delegateInit does work only for index 11, where it starts A/B test setup through the static
 * abTestDelegate field of DelegateRuntime when that field is non-null.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;
import me.ele.altriax.launcher.biz.bridge.delegate.AgooDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppABTestDelegate;

public class AppInitTask3 extends BaseInitTask<AgooDelegate> {
    /**
     * Picks both the reported name and the init work, so a single class serves as many distinct
     * tasks.
     */
    public final int taskIndex;
    public AppInitTask3(int index) {
        super();
        taskIndex = index;
    }
    @Override
    public void delegateInit(Application context, HashMap params) {
        // Only index 11 has a case, so initialization is a no-op for every other index.
        switch (taskIndex) {
            case 11:
                TppABTestDelegate tppABTestDelegate = DelegateRuntime.abTestDelegate;
                // A null delegate means the A/B test step is skipped without error.
                if (tppABTestDelegate != null) {
                    tppABTestDelegate.initABTest();
                    break;
                }
                break;
        }
    }

    @Override
    public String getTaskName() {
        String str;
        switch (taskIndex) {
            case 0:
                str = "InitAgooTask";
                break;
            case 1:
                str = "InitBookingSubApplicationTask";
                break;
            case 2:
                str = "InitDisplayFlexNodeClInitTask";
                break;
            case 3:
                str = "InitFoundationTask";
                break;
            case 4:
                str = "InitJSONClInitTask";
                break;
            case 5:
                str = "InitMACSoTask";
                break;
            case 6:
                str = "InitNetworkDetectorTask";
                break;
            case 7:
                str = "InitPreSharePreferenceTask";
                break;
            case 8:
                str = "InitSecurityComponentAsyncTask";
                break;
            case 9:
                str = "InitTLogInitializerTask";
                break;
            case 10:
                str = "InitUserAgentAsyncTask";
                break;
            case 11:
                str = "TppInitABTestTask";
                break;
            case 12:
                str = "TppInitLockScreenTask";
                break;
            // Any index outside 0 to 12, including a negative one, lands here and gets this name
            // rather than failing.
            default:
                str = "TppPatronsTask";
                break;
        }
        return str;
    }
}
