package com.taobao.downloader.manager.task;

/**
 * Groups a task with finished and total counts; state stays -99 until assigned.
 */
public class UnifiedTask {
    public Task task;
    public int finishedCount;
    public int totalCount;
    /** 状态值, 默认为 -99 */
    public int state = -99;
    /** Highest priority among the task's requests; below any real one until set. */
    public int priority = Integer.MIN_VALUE;
    /** The item's place in the winning request. */
    public int order;
    /** Allowed network types of the winning request. */
    public int network;
}
