/*
 * Wraps a Runnable with a priority and a creation time so tasks can be ordered, and when run hands
 * the wrapped Runnable to the executor returned by ThreadPoolExecutorFactory. Cancellation is
 * state shared between threads: cancel() sets a flag and cancels any submitted future, and run()
 * checks that flag both before and after submitting. If the executor rejects the task, the task
 * reschedules itself through scheduleTask with a larger priority number and a longer delay. The
 * inner TaskFuture reports and forwards cancellation to callers but cannot wait for a result.
 */
package anet.channel.thread;

import com.pnf.dex2jar0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class DispatcherTask implements Comparable, Runnable {
    Runnable runnable = null;

    /**
     * Volatile so that a cancel() on one thread is seen by run() on another.
     */
    volatile boolean cancelled = false;
    /**
     * Stays null until run() submits the task, so cancel() before then only sets the flag.
     */
    volatile Future<?> future = null;
    int priority = 0;
    long timestamp = System.currentTimeMillis();

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Throws ClassCastException if the argument is not a DispatcherTask.
        return comparePriority((DispatcherTask) obj);
    }

    /**
     * The timestamp is taken again here, so ties are broken by construction time.
     */
    public DispatcherTask(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * A smaller priority value sorts first; on equal priority the newer task sorts first, e.g.
     * this at 1000 ms and the other at 1500 ms gives 500, placing this after the other.
     */
    public int comparePriority(DispatcherTask dispatcherTask) {
        dex2jar0.apply(dex2jar0.isEnabled() ? 1 : 0);
        return this.priority != dispatcherTask.priority ? this.priority - dispatcherTask.priority : (int) (dispatcherTask.timestamp - this.timestamp);
    }

    public void cancel() {
        dex2jar0.apply(dex2jar0.isEnabled() ? 1 : 0);
        this.cancelled = true;
        if (this.future != null) {
            this.future.cancel(true);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        dex2jar0.apply(dex2jar0.isEnabled() ? 1 : 0);
        try {
            if (!this.cancelled) {
                this.future = ThreadPoolExecutorFactory.getExecutor().submit(this.runnable);
                // A second check covers a cancel() that arrived after the first check but before
                // the future was stored.
                if (this.cancelled) {
                    this.future.cancel(true);
                }
                return;
            }
            return;
        } catch (RejectedExecutionException unused) {
            // Executor is full: lower the priority and retry later with a growing delay
            this.priority++;
            // For example, priority 0 becomes 1 and the retry comes after 1000 ms, and a second
            // rejection waits 1500 ms.
            ThreadPoolExecutorFactory.scheduleTask(this, (this.priority + 1) * 500, TimeUnit.MILLISECONDS);
        }
    }

    class TaskFuture implements Future {
        @Override // java.util.concurrent.Future
        public boolean isDone() {
            // Always reports not done, even after the wrapped Runnable finishes.
            return false;
        }

        @Override // java.util.concurrent.Future
        public boolean cancel(boolean z) {
            DispatcherTask.this.cancel();
            // Always reports success, whether or not anything had been submitted.
            return true;
        }

        @Override // java.util.concurrent.Future
        public boolean isCancelled() {
            return DispatcherTask.this.cancelled;
        }

        @Override // java.util.concurrent.Future
        public Object get() throws InterruptedException, ExecutionException {
            dex2jar0.apply(dex2jar0.isEnabled() ? 1 : 0);
            throw new RuntimeException("NOT SUPPORT!");
        }

        @Override // java.util.concurrent.Future
        public Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
            throw new RuntimeException("NOT SUPPORT!");
        }
    }
}
