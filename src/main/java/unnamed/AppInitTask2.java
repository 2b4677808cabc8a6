/*
 * Names one startup task per numeric id and, for id 12 alone, also runs work: it initializes the
 * data board through the delegate held statically in DelegateRuntime. The id is fixed at
 * construction and drives both delegateInit and getTaskName, so the name and the behavior of one
 * instance always agree.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.DelegateRuntime;
import me.ele.altriax.launcher.biz.bridge.delegate.ImageLoaderDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppDataBoardDelegate;

public class AppInitTask2 extends BaseInitTask<ImageLoaderDelegate>
{

    /**
     * 任务id
     */
    public final int taskId;

    /**
     * Any int is accepted; ids outside 0 to 12 still construct and simply fall to the default name
     * with no init work.
     */
    public AppInitTask2(int taskId)
    {
        this.taskId = taskId;
    }

    @Override
    public void delegateInit(Application app, HashMap configs)
    {
        // Every id other than 12 leaves delegateInit as a no-op.
        switch (taskId)
        {
            // TppInitDataBoardTask
            case 12:
                TppDataBoardDelegate tppDataBoardDelegate = DelegateRuntime.dataBoardDelegate;
                // The static delegate is read once into a local, and init is skipped while it is
                // unset.
                if (tppDataBoardDelegate != null)
                {
                    tppDataBoardDelegate.initDataBoard();
                }
                break;
        }
    }

    @Override
    public String getTaskName()
    {
        switch (taskId)
        {
            case 0:
                return "InitAPngDecoderClInitTask";
            case 1:
                return "InitApplicationsTask";
            case 2:
                return "InitDebugUtilTask";
            case 3:
                return "InitElemeConfigTask";
            case 4:
                return "InitHawkTask";
            case 5:
                return "InitLaunchSharedPreferencesTask";
            case 6:
                return "InitNaiveToastTask";
            case 7:
                return "InitPops2SubApplicationTask";
            case 8:
                return "InitRetailSubApplicationTask";
            case 9:
                return "InitTBNetworkAsyncTask";
            case 10:
                return "InitUTABTestTask";
            case 11:
                return "InitZCacheTask";
            case 12:
                return "TppInitDataBoardTask";
            // Catches every unlisted id, so 13 and -1 both yield "TppInitTinyTask".
            default:
                return "TppInitTinyTask";
        }
    }
}
