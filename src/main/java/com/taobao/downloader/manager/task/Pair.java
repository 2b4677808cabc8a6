/*
 * Holds a task together with the parameters it was requested with.
 */
package com.taobao.downloader.manager.task;

public class Pair {
    public Task task;
    public TaskParam param;
    public Pair(Task task, TaskParam param) {
        this.task = task;
        this.param = param;
    }
}
