/*
 * Tracks at most one task per type for an owning RequestManager2. Registering a task cancels the
 * previous task of that type. Finishing removes a task only if it is still the registered one for
 * its type. The owner is notified whenever the registry is empty after a finish, and on destroy.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.SparseArray;

/**
 * 记录 Task 任务状态
 */
public class TaskRegistry implements TaskManager2 {
    private static final String TAG = "SSK." + TaskRegistry.class.getSimpleName();
    private RequestManager2 owner;

    public TaskRegistry(@NonNull RequestManager2 owner) {
        this.owner = owner;
    }

    @NonNull
    private SparseArray<Task2> tasks = new SparseArray<>();

    @Override
    public void onTaskCreated(@NonNull Task2 task) {
        LogcatLogger.logInfo(TAG, "onTaskCreated,task=" + task);
        //将当前task和上一个相同type的task比较,若还没有结束,则取消上一个task,得到新的task
        Task2 preTask = tasks.get(task.getType());
        if (preTask != null) {
            LogcatLogger.logInfo(TAG, "onTaskCreated cancel preTask=" + preTask);
            preTask.cancel2();
        }
        // The new task replaces the old one even if the old one keeps running. When the old one
        // finishes later, the identity check below leaves this entry alone.
        tasks.put(task.getType(), task);
    }

    @Override
    public void onTaskFinished(@NonNull Task2 task) {
        LogcatLogger.logInfo(TAG, "onTaskFinish,task=" + task);
        // Removes by type only when this task still holds that type.
        if (tasks.get(task.getType()) == task) {
            tasks.remove(task.getType());
        }
        // Checked on every finish, including a replaced task's, so notifyAllTaskFinished can run
        // more than once while the registry is empty.
        if (tasks.size() == 0) {
            owner.notifyAllTaskFinished();
        }
    }

    @Override
    public void onOwnerDestroy() {
        LogcatLogger.logInfo(TAG, "onOwnerDestroy size=" + tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            int key = tasks.keyAt(i);
            LogcatLogger.logInfo(TAG, "onOwnerDestroy key=" + key);
            Task2 task = tasks.get(key);
            // A task that ignores cancel2 keeps running, but it is still dropped from the map
            // below.
            task.cancel2();
            LogcatLogger.logInfo(TAG, "onOwnerDestroy task=" + task);
        }
        tasks.clear();
        owner.notifyAllTaskFinished();
    }
}
