/*
 * Startup task whose integer type picks which concrete init task to run; each call to run builds
 * one new task and hands it the same application and shared map.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

public class StartupTaskType extends StartupTask {
    public final int type;

    public StartupTaskType(String name, int type) {
        super(name);
        this.type = type;
    }

    @Override
    public void run(Application application, HashMap map) {
        // Types 0, 1, 2, 4 and 7 run AppInitTask3; 3, 5, 8 and 11 run ModuleInitTask; 6 and 10 run
        // InitTask2; 9 runs ServiceInitTask; each of these gets its own type number.
        switch (type) {
            case 0:
                new AppInitTask3(0).run(application, map);
                return;
            case 1:
                new AppInitTask3(1).run(application, map);
                return;
            case 2:
                new AppInitTask3(2).run(application, map);
                return;
            case 3:
                new ModuleInitTask(3).run(application, map);
                return;
            case 4:
                new AppInitTask3(4).run(application, map);
                return;
            case 5:
                new ModuleInitTask(5).run(application, map);
                return;
            case 6:
                new InitTask2(6).run(application, map);
                return;
            case 7:
                new AppInitTask3(7).run(application, map);
                return;
            case 8:
                new ModuleInitTask(8).run(application, map);
                return;
            case 9:
                new ServiceInitTask(9).run(application, map);
                return;
            case 10:
                new InitTask2(10).run(application, map);
                return;
            case 11:
                new ModuleInitTask(11).run(application, map);
                return;
            case 12:
                // Type 12 builds ComponentInitTask with 11 as its number.
                new ComponentInitTask(11).run(application, map);
                return;
            default:
                // Any other type, negative ones included, runs ModuleInitTask with 13.
                new ModuleInitTask(13).run(application, map);
        }
    }
}
