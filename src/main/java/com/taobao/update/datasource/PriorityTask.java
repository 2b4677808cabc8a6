/*
 * Pairs a PatchRunnable with a PatchType, which gives the task its sort priority and its thread
 * names. asyncRun starts a new thread and returns, while syncRun starts one and blocks until it
 * ends. Tasks sort, compare equal and hash by patch type alone, so a hash set keeps one task per
 * type.
 */
package com.taobao.update.datasource;

import com.taobao.update.types.PatchType;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityTask implements Task, Comparable {
    private PatchRunnable runnable;
    private PatchType patchType;
    /**
     * Each task has its own factory, so thread numbers count only this task's runs.
     */
    private final PatchThreadFactory threadFactory;
    private boolean enabled;
    private String key;

    public PriorityTask(PatchType patchType, PatchRunnable runnable, String key,boolean enabled) {
        this.runnable = runnable;
        this.patchType = patchType;
        this.key = key;
        this.enabled = enabled;
        threadFactory = new PatchThreadFactory(patchType);
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public void asyncRun() {
        threadFactory.newThread(runnable).start();
    }

    public PatchType getPatchType() {
        return patchType;
    }

    public PatchRunnable getRunnable() {
        return runnable;
    }

    public int compareTo(Object obj) {
        PriorityTask another = (PriorityTask) obj;
        // Sorts ascending by priority: priorities 1 and 3 give -2, so 1 comes first. Passing a
        // non-PriorityTask throws ClassCastException.
        return this.patchType.getPriority() - another.patchType.getPriority();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PriorityTask)) {
            return false;
        }

        PriorityTask another = (PriorityTask) o;
        // Key, runnable and enabled are ignored, so two tasks with the same type are equal.
        return this.patchType != another.patchType ? false : true;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the type; a null type hashes to 0.
        return this.patchType != null ? this.patchType.hashCode() : 0;
    }

    static class PatchThreadFactory implements ThreadFactory {
        private PatchType patchType;
        private AtomicInteger counter = new AtomicInteger();

        public PatchThreadFactory(PatchType patchType) {
            this.patchType = patchType;
        }

        public Thread newThread(Runnable r) {
            // incrementAndGet starts at 1, giving names such as "<key>-thread-1".
            return new Thread(r, patchType.getKey() + "-thread-" + counter.incrementAndGet());
        }
    }

    @Override
    public void syncRun() {
        Thread task = threadFactory.newThread(runnable);
        task.start();
        try {
            // Blocks the caller until the runnable returns. If the caller is interrupted, the
            // trace is printed and the wait ends while the thread keeps running.
            task.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
