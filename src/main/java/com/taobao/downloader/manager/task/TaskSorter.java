package com.taobao.downloader.manager.task;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders the runnable tasks: higher priority first, then the item's place in its request.
 */
public class TaskSorter {
    public void sort(List<UnifiedTask> tasks) {
        Collections.sort(tasks, new Comparator<UnifiedTask>() {
            @Override
            public int compare(UnifiedTask a, UnifiedTask b) {
                if (a.priority != b.priority) {
                    return a.priority > b.priority ? -1 : 1;
                }
                return a.order < b.order ? -1 : (a.order == b.order ? 0 : 1);
            }
        });
    }
}
