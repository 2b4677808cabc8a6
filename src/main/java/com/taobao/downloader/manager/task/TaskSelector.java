package com.taobao.downloader.manager.task;

import com.taobao.downloader.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the tasks that may run now: the first Configuration.maxTaskCount of the sorted list.
 */
public class TaskSelector {
    public List<Task> select(List<Task> sortedTasks) {
        int max = Math.max(1, Configuration.maxTaskCount);
        List<Task> selected = new ArrayList<Task>();
        for (Task task : sortedTasks) {
            if (selected.size() >= max) {
                break;
            }
            selected.add(task);
        }
        return selected;
    }
}
