/*
 * Static facade for running tasks and managing named task groups, forwarding each call unchanged
 * to an implementation that jOOR creates by class name on first use and holds in the shared
 * provider field. All methods return void and catch every Throwable, so a caller never learns
 * whether a task was scheduled. The proxy imposes no order between initTaskGroup, runTask,
 * runDelayedTask and destroyGroup; any such rules belong to the implementation.
 */
package com.youku.middlewareservice.provider.task;

import org.joor.Reflect;

public class TaskRunnerProviderProxy {
    // Implementation is instantiated reflectively on first use.
    private static TaskRunnerProvider provider;

    public static void destroyGroup(String groupName) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.task.TaskRunnerProviderImpl").create().get();
            }
            provider.destroyGroup(groupName);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public static void execute(Runnable runnable) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.task.TaskRunnerProviderImpl").create().get();
            }
            // If the implementation cannot be created, runnable is never run and the call still
            // returns normally.
            provider.execute(runnable);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public static void initTaskGroup(String groupName, int initCoreCount) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.task.TaskRunnerProviderImpl").create().get();
            }
            provider.initTaskGroup(groupName, initCoreCount);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public static void runDelayedTask(String groupName, String taskName, long time, long delay, DelayType delayType, TaskType ttype, Priority priority, Runnable runnable) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.task.TaskRunnerProviderImpl").create().get();
            }
            // All eight arguments pass through unchecked, so null enums or a negative delay reach
            // the provider as given.
            provider.runDelayedTask(groupName, taskName, time, delay, delayType, ttype, priority, runnable);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public static void runTask(String groupName, String taskName, TaskType ttype, Priority priority, Runnable runnable) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.task.TaskRunnerProviderImpl").create().get();
            }
            provider.runTask(groupName, taskName, ttype, priority, runnable);
        } catch (Throwable t) {
            t.toString();
        }
    }
}
