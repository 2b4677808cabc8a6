/*
 * Keeps every scheduled InnerOneTask keyed by its FutureTask, on one shared instance. It adds a
 * task to its named group in a GroupScheduler and removes it from both the map and the group when
 * the task is dropped. The constructor connects itself to TaskEventDispatcher as the finished-task
 * listener and the task tools, so those events come back to this manager.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.onescheduler.TaskType;
import com.alibaba.android.onescheduler.group.Group;
import com.alibaba.android.onescheduler.scheduler.SimpleScheduler;
import com.alibaba.android.onescheduler.task.InnerOneTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

public class OneTaskManager {

    @NonNull
    Map<FutureTask, InnerOneTask> tasks = new ConcurrentHashMap<>();

    GroupScheduler scheduler;

    private static class InstanceHolder {
        private static final OneTaskManager INSTANCE = new OneTaskManager();
    }

    @NonNull
    public static OneTaskManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    OneTaskManager() {
        scheduler = new GroupScheduler((new SimpleScheduler()));
        // These hooks are registered once, when the holder first builds the single instance.
        TaskEventDispatcher.getInstance().setTaskFinishedListener(new GroupTaskFinishListener(this));
        TaskEventDispatcher.getInstance().setTaskTools(new TaskCallback(this));
    }

    /**
     * 返回指定类型的任务名称列表，type为空时返回null
     */
    static List getTaskNamesByType(OneTaskManager manager, TaskType type) {
        Objects.requireNonNull(manager);
        ArrayList names;
        if (type == null) {
            names = null;
        } else {
            names = new ArrayList<>();
            // Iterates over a copy of the values, so tasks added or removed during the loop do not
            // affect it. Names are listed in no set order.
            for (InnerOneTask task : new ArrayList<>(manager.tasks.values())) {
                if (type == task.getTaskType()) {
                    names.add(task.getName());
                }
            }
        }
        return names;
    }

    public void removeTask(@NonNull InnerOneTask task) {
        String groupName = task.getGroupName();
        TextUtils.isEmpty(groupName);
        // The map entry is removed even when scheduler.d returns null, so the task stops being
        // tracked whether or not a group is found.
        tasks.remove(task.getFutureTask());
        Group group = scheduler.d(groupName);
        if (group == null) {
            return;
        }
        group.removeCanceledTask(task);
    }

    public GroupScheduler getScheduler() {
        return scheduler;
    }

    public void addTask(@NonNull InnerOneTask task) {
        String groupName = task.getGroupName();
        // A task with an empty or null group name, or one for which scheduler.d returns null, is
        // neither tracked nor added to a group.
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        Group group = scheduler.d(groupName);
        if (group == null) {
            return;
        }
        tasks.put(task.getFutureTask(), task);
        group.addTask(task);
    }
}
