package unnamed;

import com.youku.middlewareservice.provider.task.DelayType;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskRunnerProviderProxy;
import com.youku.middlewareservice.provider.task.TaskType;

/**
 * Runs tasks in named groups through the task runner ({@link TaskRunnerProviderProxy}): a group
 * is set up with its number of threads, tasks run at once or after a delay (once or repeatedly),
 * and a group is cancelled by its name.
 */
public final class TaskDispatcher {

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    // ---- groups

    public static void init(String group, int threads) {
        TaskRunnerProviderProxy.initTaskGroup(group, threads);
    }

    public static void prepare(String group, int threads) {
        init(group, threads);
    }

    public static void configure(String group, int threads) {
        init(group, threads);
    }

    public static void setGroupConcurrency(String group, int threads) {
        init(group, threads);
    }

    /** Stops the group and its pending tasks. */
    public static void cancel(String group) {
        TaskRunnerProviderProxy.destroyGroup(group);
    }

    /** The task runner writes no log, so the level is not used. */
    public static void setLogLevel(String tag, int level) {
    }

    // ---- tasks

    public static void dispatch(Runnable task) {
        TaskRunnerProviderProxy.execute(task);
    }

    public static void runTask(String group, String name, TaskType type, Priority priority, Runnable task) {
        TaskRunnerProviderProxy.runTask(group, name, type, priority, task);
    }

    public static void submit(String group, String name, TaskType type, Priority priority, Runnable task) {
        runTask(group, name, type, priority, task);
    }

    public static void dispatch(String group, String name, TaskType type, Priority priority, Runnable task) {
        runTask(group, name, type, priority, task);
    }

    /** Runs the task after time ms, then (for a repeating delay type) every delay ms. */
    public static void schedule(String group, String name, long time, long delay, DelayType delayType,
                                TaskType type, Priority priority, Runnable task) {
        TaskRunnerProviderProxy.runDelayedTask(group, name, time, delay, delayType, type, priority, task);
    }

    public static void dispatch(String group, String name, long time, long delay, DelayType delayType,
                                TaskType type, Priority priority, Runnable task) {
        schedule(group, name, time, delay, delayType, type, priority, task);
    }
}
