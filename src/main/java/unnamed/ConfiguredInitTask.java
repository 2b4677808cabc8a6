/*
 * Bundles several startup tasks into one class chosen by an integer id. getTaskName maps ids 0 to
 * 12 to fixed names, and any other id gets the last name. delegateInit does work only for ids 2
 * and 12. The id is final, so an instance always reports the same name and runs the same work.
 */
package unnamed;

import android.app.Application;

import anetwork.channel.cookie.CookieManager;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;
import me.ele.altriax.launcher.biz.bridge.delegate.APFAnswersDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppApmDelegate;

public class ConfiguredInitTask extends BaseInitTask<APFAnswersDelegate> {
    public final int taskId;

    public ConfiguredInitTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskName() {
        switch (taskId) {
            case 0:
                return "InitAPFAnswersCurrentProcessTask";
            case 1:
                return "InitAppPushManagerTask";
            case 2:
                return "InitCookieManagerTask";
            case 3:
                return "InitENetCoreTask";
            case 4:
                return "InitHavanaSubApplicationTask";
            case 5:
                return "InitLTrafficTask";
            case 6:
                return "InitMistTask";
            case 7:
                return "InitParserConfigClInitTask";
            case 8:
                return "InitPreparePhenixTask";
            case 9:
                return "InitShoppingSubApplicationTask";
            case 10:
                return "InitUBTTask";
            case 11:
                return "InitWeexTask";
            case 12:
                return "TppInitApmTask";
            // Every id outside 0 to 12, negatives included, shares this name.
            default:
                return "TppInitPhaTask";
        }
    }

    @Override
    public void delegateInit(Application app, HashMap params) {
        // Ids other than 2 and 12 match no case, so their init does nothing even though
        // getTaskName gives them distinct names.
        switch (taskId) {
            case 2:
                CookieManager.setup(app);
                break;

            case 12: {
                TppApmDelegate apmDelegate = DelegateRuntime.apmDelegate;
                // The APM delegate is read from a static runtime slot; when it is null, the task
                // skips APM setup without error.
                if (apmDelegate != null) {
                    apmDelegate.initApm();
                }
                break;
            }
        }
    }
}
