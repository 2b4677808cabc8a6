package com.youku.middlewareservice.provider.task;

/**
 * What the app gives TaskRunnerProviderProxy (found by name and made by reflection).
 */
public interface TaskRunnerProvider {

    void destroyGroup(String groupName);

    void execute(Runnable runnable);

    void initTaskGroup(String groupName, int initCoreCount);

    void runDelayedTask(String groupName, String taskName, long time, long delay, DelayType delayType, TaskType ttype, Priority priority, Runnable runnable);

    void runTask(String groupName, String taskName, TaskType ttype, Priority priority, Runnable runnable);
}
