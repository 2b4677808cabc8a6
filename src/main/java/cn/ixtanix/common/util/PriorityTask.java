package cn.ixtanix.common.util;

import android.content.Context;

/**
 * A background task run by {@link PriorityExecutor}: tasks with a higher priority leave the queue
 * first. Subclasses put their work in doTask().
 */
public abstract class PriorityTask implements Runnable, Comparable<PriorityTask> {

    protected final String name;
    protected final Context context;
    protected final int priority;

    public PriorityTask(String name, Context context) {
        this(name, context, 0);
    }

    public PriorityTask(String name, Context context, int priority) {
        this.name = name;
        this.context = context;
        this.priority = priority;
    }

    public abstract void doTask();

    @Override
    public void run() {
        doTask();
    }

    @Override
    public int compareTo(PriorityTask other) {
        return Integer.compare(other.priority, priority);
    }

    @Override
    public String toString() {
        return name;
    }
}
