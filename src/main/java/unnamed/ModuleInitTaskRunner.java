/*
 * A launcher task that, when run with the Application and parameter map, builds one init task
 * chosen by index and calls its b method with the same two arguments. Indexes 1 to 11 each have
 * their own case, 0 breaks out to a ModuleInitTask(0) after the switch, and any other value runs
 * InitTask3(12).
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

public class ModuleInitTaskRunner extends LauncherTask {
  public final int index;
  
  public ModuleInitTaskRunner(String name, int index) {
    super(name);
    this.index = index;
  }
  
  @Override
  public void run(Application application, HashMap params) {
    switch (this.index) {
      // Listed first, but it only matches indexes outside 0 to 11, e.g. 12 or -1, which run
      // InitTask3 with 12.
      default:
        (new InitTask3(12)).b(application, params);
        return;
      case 11:
        (new ModuleInitTask(11)).b(application, params);
        return;
      case 10:
        (new AppInitTask3(10)).b(application, params);
        return;
      case 9:
        (new ModuleStartTask(9)).b(application, params);
        return;
      case 8:
        (new AppInitTask3(8)).b(application, params);
        return;
      case 7:
        (new InitTask3(7)).b(application, params);
        return;
      case 6:
        (new InitTask3(6)).b(application, params);
        return;
      case 5:
        (new InitTask3(5)).b(application, params);
        return;
      case 4:
        (new InitTask3(4)).b(application, params);
        return;
      case 3:
        (new InitTask3(3)).b(application, params);
        return;
      case 2:
        (new AppInitTask4(2)).b(application, params);
        return;
      case 1:
        (new ModuleInitTask(1)).b(application, params);
        return;
      // Index 0 leaves the switch, so the call after it runs ModuleInitTask with 0.
      case 0:
        break;
    } 
    (new ModuleInitTask(0)).b(application, params);
  }
}
