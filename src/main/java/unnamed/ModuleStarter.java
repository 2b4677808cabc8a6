/*
 * Launcher task that, when run, builds one of four init task classes tagged with an index and
 * executes it with the application and config map.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

public class ModuleStarter extends LauncherTask {
    public final int index;

    public ModuleStarter(String s, int i) {
        super(s);
        this.index = i;
    }

    @Override
    public void run(Application app, HashMap configs) {
        // Indexes 0 to 12 each pick a fixed class: 0 InitTask; 1 to 5 and 12 ConfiguredInitTask;
        // 6, 8, 9 and 10 InitTaskDelegate; 7 and 11 StartupTaskDelegate. Any other index runs
        // StartupTaskDelegate tagged 13, not the given index.
        switch (index) {
            case 0: new InitTask(0).execute(app,configs);break;
            case 1: new ConfiguredInitTask(1).execute(app,configs);break;
            case 2: new ConfiguredInitTask(2).execute(app,configs);break;
            case 3: new ConfiguredInitTask(3).execute(app,configs);break;
            case 4: new ConfiguredInitTask(4).execute(app,configs);break;
            case 5: new ConfiguredInitTask(5).execute(app,configs);break;
            case 6: new InitTaskDelegate(6).execute(app,configs);break;
            case 7: new StartupTaskDelegate(7).execute(app,configs);break;
            case 8: new InitTaskDelegate(8).execute(app,configs);break;
            case 9: new InitTaskDelegate(9).execute(app,configs);break;
            case 10: new InitTaskDelegate(10).execute(app,configs);break;
            case 11: new StartupTaskDelegate(11).execute(app,configs);break;
            case 12: new ConfiguredInitTask(12).execute(app,configs);break;
            default: new StartupTaskDelegate(13).execute(app,configs);break;
        }
    }
}
