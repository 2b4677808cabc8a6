/*
 * Runs a caller's Runnable repeatedly on the shared TaskDispatcher under this timer's name. The
 * dispatcher always runs the fixed trampoline mRunnable, which reads mTask on each tick. So
 * cancel, which clears mTask after cancelling by name, also turns any tick already in flight into
 * a no-op. Calling schedule again swaps in the new task and schedules the same name again.
 */
package com.youku.playerservice.axp.utils;

import com.youku.middlewareservice.provider.task.DelayType;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import unnamed.StringBuilderUtil2;
import unnamed.TaskDispatcher;

public class TimerWrap {
    public static final String TAG = "TimerWrap";
    private Runnable mTask = null;
    /**
     * Reads mTask once into a local, so a cancel on another thread between the null check and run
     * cannot cause a null call.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Runnable runnable = TimerWrap.this.mTask;
            if (Logger.DEBUG) {
                StringBuilder sb = StringBuilderUtil2.newBuilder("tick ");
                sb.append(runnable != null);
                sb.append(" ");
                sb.append(TimerWrap.this.toString());
                Logger.d(TimerWrap.TAG, sb.toString());
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    };
    private final String mName;

    public TimerWrap(String str) {
        this.mName = str;
    }

    /**
     * True from schedule until cancel. It does not reflect whether the dispatcher is still firing.
     */
    public boolean isRun() {
        return this.mTask != null;
    }

    /**
     * Both j and j2 are passed straight to TaskDispatcher.schedule with FIXED_DELAY, HIGH
     * priority, and the timer name as both group and task name.
     */
    public void schedule(Runnable runnable, long j, long j2) {
        this.mTask = runnable;
        if (Logger.DEBUG) {
            StringBuilder sb = StringBuilderUtil2.newBuilder("start ");
            sb.append(toString());
            Logger.d(TAG, sb.toString());
        }
        // Sets up the named dispatcher group before scheduling into it.
        TaskDispatcher.prepare(this.mName, 1);
        TaskDispatcher.schedule(this.mName, this.mName, j, j2, DelayType.FIXED_DELAY, TaskType.NORMAL, Priority.HIGH, this.mRunnable);
    }

    public void cancel() {
        if (Logger.DEBUG) {
            StringBuilder sb = StringBuilderUtil2.newBuilder("cancel ");
            sb.append(toString());
            Logger.d(TAG, sb.toString());
        }
        // Cancels by name, so any other TimerWrap built with the same name is cancelled too.
        TaskDispatcher.cancel(this.mName);
        this.mTask = null;
    }

    /**
     * Shows identity hash codes of the timer, the current task (or null) and the trampoline, so
     * debug logs can tell instances and tasks apart.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtil2.newBuilder("TimerWrap=");
        sb.append(hashCode());
        String str = ", ";
        sb.append(str);
        sb.append("mTask=");
        Runnable runnable = this.mTask;
        sb.append(runnable != null ? Integer.valueOf(runnable.hashCode()) : null);
        sb.append(str);
        sb.append("mRunnable=");
        sb.append(this.mRunnable.hashCode());
        return sb.toString();
    }
}
