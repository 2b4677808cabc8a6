/*
 * Runs a task repeatedly at a fixed delay through the task dispatcher until it is cancelled. A
 * generation counter lets cancel stop chains that are already queued.
 */
package com.youku.vpm.utils;

import com.youku.middlewareservice.provider.task.DelayType;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import unnamed.TaskDispatcher;

public class TimerWrap {
    private long mDelay;
    private Runnable mTask;

    private final String mName;
    /**
     * Each chain captures the value current when it was scheduled. Incrementing it in cancel makes
     * every queued chain stop before its next run.
     */
    private volatile int mGeneration;

    public TimerWrap(String name) {
        mName = name;
    }

    public void cancel() {
        mGeneration++;
        mTask = null;
    }

    public void schedule(Runnable runnable, long delay) {
        mTask = runnable;
        mDelay = delay;

        // The first run waits delay, and each run then queues the next.
        TaskDispatcher.dispatch(mName, mName, delay, delay, DelayType.ONE, TaskType.NORMAL, Priority.HIGH, newChain(mGeneration));
    }

    /**
     * Reschedules itself after each run, so the task repeats every mDelay until cancel clears it
     * or a later cancel ends this chain's generation.
     */
    private Runnable newChain(final int generation) {
        return new Runnable() {
            @Override
            public void run() {
                Runnable task = mTask;
                if (task == null || generation != mGeneration) {
                    return;
                }

                task.run();

                // mDelay is read again on each run, so a later schedule call changes the interval
                // of a chain that is still live.
                TaskDispatcher.dispatch(mName, mName, mDelay, mDelay, DelayType.ONE, TaskType.NORMAL, Priority.HIGH, this);
            }
        };
    }
}
