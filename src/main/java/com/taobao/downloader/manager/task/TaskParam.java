package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;

import java.util.List;

/**
 * One download request as the task manager holds it.
 */
public class TaskParam {
    public int taskId;
    public Param userParam;
    public List<Item> inputItems;
    /** The request's items in order; a task's order is its item's place here. */
    public List<Item> itemList;
    public TaskListener listener;
    /** 0 active, 1 paused, 2 to be cancelled. */
    public int status;

    @Override
    public String toString() {
        return "TaskParam{taskId=" + taskId + ", status=" + status + ", param=" + userParam + '}';
    }
}
