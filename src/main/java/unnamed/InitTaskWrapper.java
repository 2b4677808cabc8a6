/*
 * Launcher task that, on each run, builds a fresh delegate chosen by taskType and runs it with the
 * same application and parameter map.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

public class InitTaskWrapper extends LauncherTask {
    public final int taskType;

    /**
     * taskName goes to LauncherTask, and taskType stays fixed for the task's lifetime.
     */
    public InitTaskWrapper(String taskName, int taskType) {
        super(taskName);
        this.taskType = taskType;
    }

    @Override
    public void run(Application application, HashMap params) {
        // The number passed to the delegate is not always taskType. Types 0–5 pass their own
        // value, while 6–12 pass one less: type 7 uses AppInitTask4 with 6, and the others use
        // DelayedInitTask. So types 5 and 6 both pass 5, to different classes, and any other
        // value, such as 13 or −1, runs InitTaskDelegate(13).
        switch (taskType) {
            case 0:
                new InitTaskDelegate(0).run(application, params);
                break;
            case 1:
                new InitTaskDelegate(1).run(application, params);
                break;
            case 2:
                new InitTaskDelegate(2).run(application, params);
                break;
            case 3:
                new StartupTaskDelegate(3).run(application, params);
                break;
            case 4:
                new InitTaskDelegate(4).run(application, params);
                break;
            case 5:
                new StartupTaskDelegate(5).run(application, params);
                break;
            case 6:
                new DelayedInitTask(5).run(application, params);
                break;
            case 7:
                new AppInitTask4(6).run(application, params);
                break;
            case 8:
                new DelayedInitTask(7).run(application, params);
                break;
            case 9:
                new DelayedInitTask(8).run(application, params);
                break;
            case 10:
                new DelayedInitTask(9).run(application, params);
                break;
            case 11:
                new DelayedInitTask(10).run(application, params);
                break;
            case 12:
                new DelayedInitTask(11).run(application, params);
                break;
            default:
                new InitTaskDelegate(13).run(application, params);
                break;
        }
    }
}
