/*
 * Process-wide hub that fans out scheduler task events to listeners. For each lifecycle event the
 * task's own tracker is notified first, then every globally registered tracker. A pool-full event
 * goes only to exception handlers. Events that arrive as a FutureTask need taskTools to map them
 * back to a task. They are dropped silently until setTaskTools is called, and also when that
 * mapping yields null. Cancel and start events already carry the task and do not depend on
 * taskTools.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.onescheduler.OneCommonTask;
import com.alibaba.android.onescheduler.OneSchedulerExceptionHandler;
import com.alibaba.android.onescheduler.TaskTracker;
import com.alibaba.android.onescheduler.TaskType;
import com.alibaba.android.onescheduler.event.OnTaskFinishedListener;
import com.alibaba.android.onescheduler.group.ITaskTools;
import com.alibaba.android.onescheduler.task.InnerOneTask;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.FutureTask;

public class TaskEventDispatcher {

    /**
     * Copy-on-write sets ignore duplicate registrations and let each dispatch loop over a
     * snapshot. Adding a tracker during a dispatch therefore does not throw, and it takes effect
     * from the next event.
     */
    @NonNull
    private CopyOnWriteArraySet<TaskTracker> taskTrackers = new CopyOnWriteArraySet<>();

    @NonNull
    private CopyOnWriteArraySet<OneSchedulerExceptionHandler> exceptionHandlers = new CopyOnWriteArraySet<>();

    /**
     * Single slot: setting a new listener replaces the old one, and null turns it off.
     */
    private OnTaskFinishedListener taskFinishedListener;

    /**
     * Maps FutureTasks back to tasks and supplies task names. Until it is set, FutureTask-based
     * events and pool-full events are ignored.
     */
    private ITaskTools taskTools;

    /**
     * The builder is ignored; the only instance is created by InstanceHolder with null.
     */
    TaskEventDispatcher(TaskEventDispatcherBuilder builder) {

    }

    /**
     * 获取一个实例
     *
     * @return 全局唯一实例
     */
    @NonNull
    public static TaskEventDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 调度取消事件
     *
     * @param onTask 当前任务
     */
    public void dispatchCanceled(@NonNull final OneCommonTask onTask) {
        // Every task passed here must be an InnerOneTask, or the cast throws ClassCastException.
        final TaskTracker taskTracker = ((InnerOneTask) onTask).getTaskTracker();
        if (null != taskTracker) {
            taskTracker.onCanceled(onTask);
        }
        for (TaskTracker tracker : taskTrackers) {
            tracker.onCanceled(onTask);
        }
    }

    /**
     * 任务执行事件
     *
     * @param task 当前任务
     */
    public void dispatchExecute(@NonNull final FutureTask task) {
        if (null == taskTools) {
            return;
        }
        final OneCommonTask onTask = taskTools.convert(task);
        if (null == onTask) {
            return;
        }
        final TaskTracker taskTracker = ((InnerOneTask) onTask).getTaskTracker();
        if (null != taskTracker) {
            taskTracker.onExecute(onTask);
        }
        for (TaskTracker tracker : taskTrackers) {
            tracker.onExecute(onTask);
        }
    }

    /**
     * 任务执行完成事件
     *
     * @param task 当前任务
     */
    public void dispatchFinished(@NonNull final FutureTask task) {
        if (null == taskTools) {
            return;
        }
        final OneCommonTask onTask = taskTools.convert(task);
        if (null == onTask) {
            return;
        }
        // The finished listener receives the raw FutureTask and runs before any tracker.
        if (null != taskFinishedListener) {
            taskFinishedListener.onFinished(task);
        }
        final TaskTracker taskTracker = ((InnerOneTask) onTask).getTaskTracker();
        if (null != taskTracker) {
            taskTracker.onFinished(onTask);
        }
        for (TaskTracker tracker : taskTrackers) {
            tracker.onFinished(onTask);
        }
    }

    /**
     * 任务插入线程调度队列事件
     *
     * @param task 当前任务
     */
    public void dispatchSchedule(@NonNull final FutureTask task) {
        if (null == taskTools) {
            return;
        }
        final OneCommonTask onTask = taskTools.convert(task);
        if (null == onTask) {
            return;
        }
        final TaskTracker taskTracker = ((InnerOneTask) onTask).getTaskTracker();
        if (null != taskTracker) {
            taskTracker.onSchedule(onTask);
        }
        for (TaskTracker tracker : taskTrackers) {
            tracker.onSchedule(onTask);
        }
    }

    /**
     * 任务开始调度事件
     *
     * @param onTask 当前任务
     */
    public void dispatchStart(@NonNull final OneCommonTask onTask) {
        final TaskTracker taskTracker = ((InnerOneTask) onTask).getTaskTracker();
        if (null != taskTracker) {
            taskTracker.onStart(onTask);
        }
        for (TaskTracker tracker : taskTrackers) {
            tracker.onStart(onTask);
        }
    }

    /**
     * 线程池满事件
     *
     * @param taskType 任务类型
     * @param count    超额个数
     */
    public void dispatchThreadPoolFull(@NonNull final TaskType taskType, int count) {
        if (null == taskTools) {
            return;
        }
        for (OneSchedulerExceptionHandler handler : exceptionHandlers) {
            // Each handler gets the excess count plus the names of tasks of that type as reported
            // by taskTools.
            handler.onThreadPoolFull(taskType, count, taskTools.getTaskNames(taskType));
        }
    }

    /**
     * 添加异常处理器
     *
     * @param exceptionHandler 调度异常处理器
     */
    public void addExceptionHandler(@NonNull final OneSchedulerExceptionHandler exceptionHandler) {
        exceptionHandlers.add(exceptionHandler);
    }

    /**
     * 添加任务跟踪器
     *
     * @param taskTracker 任务跟踪器
     */
    public void addTaskTracker(@NonNull TaskTracker taskTracker) {
        taskTrackers.add(taskTracker);
    }

    /**
     * 设置任务完成监听器
     *
     * @param taskFinishedListener 任务完成监听器
     */
    public void setTaskFinishedListener(OnTaskFinishedListener taskFinishedListener) {
        this.taskFinishedListener = taskFinishedListener;
    }

    /**
     * 设置任务工具类
     *
     * @param taskTools 任务工具类
     */
    public void setTaskTools(ITaskTools taskTools) {
        this.taskTools = taskTools;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first call to getInstance, and class
     * initialization ensures it is created once.
     */
    private static class InstanceHolder {
        private static final TaskEventDispatcher INSTANCE = new TaskEventDispatcher(null);
    }

}
