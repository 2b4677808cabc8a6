/*
 * Ordinary tasks with a group name run on that group's fixed pool, and tasks without one run on a
 * shared cached pool. Delayed tasks first go to one scheduler thread, which only hands each task
 * to its group's pool when the time comes. Repeating tasks of named groups are remembered so
 * destroyGroup can cancel them before shutting that group's pool. Groups come into being on first
 * use with one thread, or earlier through initTaskGroup with a chosen count.
 */
package com.youku.middlewareservice_impl.provider.task;

import com.youku.middlewareservice.provider.task.DelayType;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskRunnerProvider;
import com.youku.middlewareservice.provider.task.TaskType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a pool of its own per named group (one thread unless the group was made with more),
 * and delayed tasks on one scheduler. Types and priorities pick nothing here.
 */
public class TaskRunnerProviderImpl implements TaskRunnerProvider {

    /**
     * Read without locking. Creation is guarded by the synchronized initTaskGroup, so two racing
     * callers still get one pool per name.
     */
    private final Map<String, ExecutorService> groups = new ConcurrentHashMap<>();
    /**
     * Grows threads as needed. Used for execute and for any task whose group name is null.
     */
    private final ExecutorService common = Executors.newCachedThreadPool();
    /**
     * Its one thread does no real work, only handing tasks to pools, so a long task cannot hold up
     * other timers.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Only repeating tasks with a group name are recorded here; one-shot tasks and repeats without
     * a group are not.
     */
    private final Map<String, List<ScheduledFuture<?>>> repeats = new ConcurrentHashMap<>();

    /**
     * A null name maps to the common pool. An unknown name gets a new one-thread pool, and the
     * second get picks up whichever pool initTaskGroup kept.
     */
    private ExecutorService group(String groupName) {
        if (groupName == null) {
            return common;
        }
        ExecutorService executor = groups.get(groupName);
        if (executor == null) {
            initTaskGroup(groupName, 1);
            executor = groups.get(groupName);
        }
        return executor;
    }

    @Override
    public void destroyGroup(String groupName) {
        List<ScheduledFuture<?>> futures;
        // Locked on the same object as the list updates in runDelayedTask, so removing the list
        // cannot interleave with an add to it.
        synchronized (repeats) {
            futures = repeats.remove(groupName);
        }
        if (futures != null) {
            for (ScheduledFuture<?> future : futures) {
                // Passing false lets a run already under way finish, but no further runs are
                // scheduled.
                future.cancel(false);
            }
        }
        ExecutorService executor = groups.remove(groupName);
        if (executor != null) {
            // shutdown lets queued tasks finish while refusing new ones. A later task under the
            // same name makes a fresh pool through group().
            executor.shutdown();
        }
    }

    @Override
    public void execute(Runnable runnable) {
        common.execute(runnable);
    }

    @Override
    public synchronized void initTaskGroup(String groupName, int initCoreCount) {
        // An existing group keeps its pool and thread count. Counts below 1 become 1, so 0 or -3
        // give one thread.
        if (!groups.containsKey(groupName)) {
            groups.put(groupName, Executors.newFixedThreadPool(Math.max(1, initCoreCount)));
        }
    }

    /**
     * Runs the task after the delay; FIXED_DELAY runs it again every "time" ms after that.
     */
    @Override
    public void runDelayedTask(final String groupName, String taskName, long time, long delay, DelayType delayType,
                               TaskType ttype, Priority priority, final Runnable runnable) {
        // The group is looked up when the timer fires, not now, so the work runs on whatever pool
        // carries that name at that moment.
        Runnable submit = new Runnable() {
            @Override
            public void run() {
                group(groupName).execute(runnable);
            }
        };
        // A repeat needs a positive period, since scheduleWithFixedDelay rejects zero or less. For
        // example, delay 500 and time 1000 hand the task over after 500 ms and then 1000 ms after
        // each hand-off ends.
        if (delayType == DelayType.FIXED_DELAY && time > 0) {
            ScheduledFuture<?> future = scheduler.scheduleWithFixedDelay(submit, delay, time, TimeUnit.MILLISECONDS);
            if (groupName != null) {
                synchronized (repeats) {
                    List<ScheduledFuture<?>> futures = repeats.get(groupName);
                    if (futures == null) {
                        futures = new ArrayList<>();
                        repeats.put(groupName, futures);
                    }
                    futures.add(future);
                }
            }
        } else {
            // ONE, or FIXED_DELAY with time 0 or less, runs once; a negative delay is treated as
            // zero by schedule.
            scheduler.schedule(submit, delay, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void runTask(String groupName, String taskName, TaskType ttype, Priority priority, Runnable runnable) {
        group(groupName).execute(runnable);
    }
}
