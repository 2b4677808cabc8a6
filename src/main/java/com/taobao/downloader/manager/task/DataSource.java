package com.taobao.downloader.manager.task;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tasks and, for each, the requests that wait on it. Two requests for the same url into the
 * same folder share one task.
 */
public class DataSource {
    public final Map<Task, List<TaskParam>> taskMap = new LinkedHashMap<Task, List<TaskParam>>();

    public interface TaskHandler {
        void handle(Task task, TaskParam param);
    }

    public synchronized void add(List<Task> tasks, TaskParam param) {
        for (Task task : tasks) {
            if (task.storeDir == null && param.userParam != null) {
                task.storeDir = param.userParam.fileStorePath;
            }
            Task existing = find(task);
            if (existing == null) {
                existing = task;
                taskMap.put(task, new ArrayList<TaskParam>());
            }
            List<TaskParam> params = taskMap.get(existing);
            if (!params.contains(param)) {
                params.add(param);
            }
        }
    }

    private Task find(Task task) {
        for (Task t : taskMap.keySet()) {
            if (t.item != null && task.item != null && TextUtils.equals(t.item.url, task.item.url)
                    && TextUtils.equals(t.storeDir, task.storeDir)) {
                return t;
            }
        }
        return null;
    }

    /** Calls the handler once per task, with its first request. */
    public void iterateAll(TaskHandler handler) {
        List<Map.Entry<Task, List<TaskParam>>> entries;
        synchronized (this) {
            entries = new ArrayList<Map.Entry<Task, List<TaskParam>>>(taskMap.entrySet());
        }
        for (Map.Entry<Task, List<TaskParam>> entry : entries) {
            List<TaskParam> params = entry.getValue();
            handler.handle(entry.getKey(), params.isEmpty() ? null : params.get(0));
        }
    }

    /** Calls the handler for each request that waits on the task. */
    public void iterateTask(Task task, TaskHandler handler) {
        List<TaskParam> params;
        synchronized (this) {
            List<TaskParam> list = taskMap.get(task);
            if (list == null) {
                return;
            }
            params = new ArrayList<TaskParam>(list);
        }
        for (TaskParam param : params) {
            handler.handle(task, param);
        }
    }

    /** Sets the status of every request with this id. */
    public synchronized void modifyStatus(int taskId, int status) {
        for (List<TaskParam> params : taskMap.values()) {
            for (TaskParam param : params) {
                if (param.taskId == taskId) {
                    param.status = status;
                }
            }
        }
    }

    /** The request no longer waits on the task; a task nobody waits on is dropped. */
    public synchronized void removeTask(Task task, TaskParam param) {
        List<TaskParam> params = taskMap.get(task);
        if (params == null) {
            return;
        }
        params.remove(param);
        if (params.isEmpty()) {
            taskMap.remove(task);
        }
    }

    /** A finished task is dropped with all its requests (they have been told). */
    public synchronized void finishTask(Task task) {
        taskMap.remove(task);
    }
}
