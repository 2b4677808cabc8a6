/*
 * Launcher task that, when run, builds one initializer chosen by a fixed type number and calls
 * execute on it with the application and the shared bundle map. Three initializer classes split
 * the numbers: InitTaskRunner takes 0, 1, 3, 7 and 8, InitTaskExecutor takes 2, 4, 5 and 6, and
 * InitTaskHandler takes 9, 10 and 11. Each is built with its own number.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

/** 执行指定任务 **/
public class StartupTaskType2 extends LauncherTask {

    /**
     * Set once in the constructor; it selects the same initializer on every run of this task.
     */
    public final int type;

    public StartupTaskType2(String key,
                           int type) {
        super(key);
        this.type = type;
    }

    /**
     * Each call builds a new initializer instance rather than reusing one from an earlier run.
     */
    @Override
    public void run(Application application, HashMap bundleMap) {
        switch (type) {
            case 0:
                InitTaskRunner initTask0 = new InitTaskRunner(0);
                initTask0.execute(application, bundleMap);
                break;
            case 1:
                InitTaskRunner initTask1 = new InitTaskRunner(1);
                initTask1.execute(application, bundleMap);
                break;
            case 2:
                InitTaskExecutor initTask2 = new InitTaskExecutor(2);
                initTask2.execute(application, bundleMap);
                break;
            case 3:
                InitTaskRunner initTask3 = new InitTaskRunner(3);
                initTask3.execute(application, bundleMap);
                break;
            case 4:
                InitTaskExecutor initTask4 = new InitTaskExecutor(4);
                initTask4.execute(application, bundleMap);
                break;
            case 5:
                InitTaskExecutor initTask5 = new InitTaskExecutor(5);
                initTask5.execute(application, bundleMap);
                break;
            case 6:
                InitTaskExecutor initTask6 = new InitTaskExecutor(6);
                initTask6.execute(application, bundleMap);
                break;
            case 7:
                InitTaskRunner initTask7 = new InitTaskRunner(7);
                initTask7.execute(application, bundleMap);
                break;
            case 8:
                InitTaskRunner initTask8 = new InitTaskRunner(8);
                initTask8.execute(application, bundleMap);
                break;
            case 9:
                InitTaskHandler initTask9 = new InitTaskHandler(9);
                initTask9.execute(application, bundleMap);
                break;
            case 10:
                InitTaskHandler initTask10 = new InitTaskHandler(10);
                initTask10.execute(application, bundleMap);
                break;
            case 11:
                InitTaskHandler initTask11 = new InitTaskHandler(11);
                initTask11.execute(application, bundleMap);
                break;
            // Any number outside 0 to 11, such as -1 or 15, lands here and runs an
            // InitTaskExecutor built with 12.
            default:
                InitTaskExecutor initTask12 = new InitTaskExecutor(12);
                initTask12.execute(application, bundleMap);
                break;
        }
    }
}
