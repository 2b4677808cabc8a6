/*
 * Holds the tasks of one classify type as a list of PriorityList groups, one group per priority
 * value, kept in ascending priority order when push is asked to sort. push merges each task into
 * the group with an equal priority, or creates that group, and drops or replaces a task whose
 * class has the same TaskAlias code as one already there. pop takes the head of a group chosen by
 * its position.
 */
package com.taobao.movie.android.overlay;

import androidx.annotation.Nullable;

import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OverlayTaskQueue {

    private static final String TAG = "OverlayTaskQueue";
    private List<PriorityList<OverlayTask>> taskQueue = new ArrayList<>();

    public boolean isEmpty() {
        // True only when no group exists; groups emptied by pop or remove still count.
        return taskQueue.isEmpty();
    }

    @Nullable
    public OverlayTask pop(int priority) {
        // The argument is a position in the group list, not a priority value; after sorting, 0 is
        // the lowest priority value, a position out of range throws, and an empty group yields
        // null.
        if (taskQueue.size() > 0) {
            List<OverlayTask> tasks = taskQueue.get(priority);
            return tasks.remove(0);
        }
        return null;
    }

    public synchronized void push(OverlayTask task) {
        push(task, true);
    }

    public synchronized void push(OverlayTask task, boolean sort) {
        if (taskQueue.size() >= 1) {
            List<OverlayTask> taskList = new ArrayList<>();
            boolean isRepeat = false;
            // Only the first group with an equal priority is examined, since the loop breaks after
            // handling it.
            for (PriorityList<OverlayTask> list : taskQueue) {
                if (list.getPriority() == task.priority()) {
                    TaskAlias taskAlias = task.getClass().getAnnotation(TaskAlias.class);
                    List<OverlayTask> removeItems = null;
                    // removeItems exists only for keepSelf tasks, so only they replace an existing
                    // duplicate; other duplicates are simply dropped.
                    if (task.keepSelf()) {
                        removeItems = new ArrayList<>();
                    }
                    if(taskAlias != null){
                        for (OverlayTask overlayTask : list) {
                            TaskAlias alias = overlayTask.getClass().getAnnotation(TaskAlias.class);
                            // Equal codes mean a duplicate, e.g. group 5 holding A with code 7:
                            // pushing B with code 7 drops B, or with keepSelf removes A and
                            // appends B.
                            if(alias != null && taskAlias.code() == alias.code()){
                                ShawshankLog.c(TAG, "task 重复 -> " + task);
                                isRepeat = true;
                                if(removeItems != null){
                                    removeItems.add(overlayTask);
                                }
                                break;
                            }
                        }
                    }
                    if(!isRepeat){
                        list.add(task);
                        taskList = list;
                        ShawshankLog.c(TAG, "push: " + task);
                    }else if(removeItems != null && removeItems.size() > 0){
                        list.removeAll(removeItems);
                        list.add(task);
                        ShawshankLog.c(TAG, "push: " + task);
                    }
                    break;
                }
            }
            // An empty taskList here means no group with this priority was found, so a new group
            // is appended.
            if (!isRepeat && taskList.size() == 0) {
                PriorityList<OverlayTask> list = new PriorityList<>(task.priority());
                list.add(task);
                taskList = list;
                taskQueue.add(list);
                ShawshankLog.c(TAG, "push: " + task);
            }

            if (sort) {
                // Sorts groups ascending by priority; with sort false a new group stays at the
                // end.
                Collections.sort(taskQueue, (o1, o2) -> o1.priority - o2.priority);
            }
        } else {
            // First task: a new group needs no duplicate check or sorting.
            PriorityList<OverlayTask> list = new PriorityList<>(task.priority());
            list.add(task);
            taskQueue.add(list);
            ShawshankLog.c(TAG, "push: " + task);
        }
    }

    public boolean remove(@Nullable OverlayTask task) {
        if (task != null) {
            for (PriorityList<OverlayTask> list : taskQueue) {
                // Looks only in the group with the task's priority, removing its first equal
                // element; false when there is no such group.
                if (list != null && list.getPriority() == task.priority()) {
                    return list.remove(task);
                }
            }
        }
        return false;
    }

    public int size() {
        // Counts groups, not tasks.
        return taskQueue.size();
    }
}
