/*
 * Runs one startup initialisation step chosen by the int id given at construction. run builds a
 * task object of one of four classes, passing it the id, and executes it with the application and
 * the shared map. Ids 0 to 5 and 12 use StartupInitTask, 6, 7, 8 and 11 use AppInitTask2, 9 uses
 * InitTask2 and 10 uses ModuleInitTask.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

public class StartupTask2 extends BaseStartupTask {
    /**
     * Fixed at construction; it selects both the task class and the id passed to it.
     */
    public final int taskId;

    public StartupTask2(String str, int i) {
        super(str);
        this.taskId = i;
    }

    @Override
    public void run(Application application, HashMap hashMap) {
        switch (this.taskId) {
            case 0:
                new StartupInitTask(0).execute(application, hashMap);
                return;
            case 1:
                new StartupInitTask(1).execute(application, hashMap);
                return;
            case 2:
                new StartupInitTask(2).execute(application, hashMap);
                return;
            case 3:
                new StartupInitTask(3).execute(application, hashMap);
                return;
            case 4:
                new StartupInitTask(4).execute(application, hashMap);
                return;
            case 5:
                new StartupInitTask(5).execute(application, hashMap);
                return;
            case 6:
                new AppInitTask2(6).execute(application, hashMap);
                return;
            case 7:
                new AppInitTask2(7).execute(application, hashMap);
                return;
            case 8:
                new AppInitTask2(8).execute(application, hashMap);
                return;
            case 9:
                new InitTask2(9).execute(application, hashMap);
                return;
            case 10:
                new ModuleInitTask(10).execute(application, hashMap);
                return;
            case 11:
                new AppInitTask2(11).execute(application, hashMap);
                return;
            case 12:
                new StartupInitTask(12).execute(application, hashMap);
                return;
            // Any other id, including negatives, runs AppInitTask2 with id 13, not the original
            // id; for example taskId 20 becomes AppInitTask2(13).
            default:
                new AppInitTask2(13).execute(application, hashMap);
                return;
        }
    }
}
