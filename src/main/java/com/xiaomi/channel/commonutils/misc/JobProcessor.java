/*
 * Runs queued tasks one at a time on a lazily started background thread and posts each task's
 * onStart and onFinish callbacks to the main thread through MainThreadHandler. enqueue creates the
 * worker when none exists. When an idle timeout is set, the worker clears itself after a timeout
 * with nothing queued, so a later enqueue starts a fresh one. Because the callbacks are posted
 * rather than awaited, execute may begin before onStart has run on the main thread.
 */
package com.xiaomi.channel.commonutils.misc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.channel.commonutils.logger.Logger2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class JobProcessor {
    private volatile boolean stopped = false;
    private int idleTimeout = 0;
    private final boolean daemon;
    private ProcessorThread thread;
    private Handler handler = null;
    private volatile Task2 currentTask;

    public static abstract class Task2 {
        public void onStart() {}

        public abstract void execute();

        public void onFinish() {}
    }

    class ProcessorThread extends Thread {
        private final LinkedBlockingQueue<Task2> queue = new LinkedBlockingQueue<>();

        public ProcessorThread() {
            super("PackageProcessor");
        }

        public void enqueue(Task2 task) {
            this.queue.add(task);
        }

        @Override
        public void run() {
            // Poll wait in seconds: idleTimeout when positive, otherwise 1, so with no timeout the
            // loop wakes every second and keeps running.
            int i = 1;
            if (JobProcessor.this.idleTimeout > 0) {
                i = JobProcessor.this.idleTimeout;
            }
            while (!JobProcessor.this.stopped) {
                try {
                    JobProcessor.this.currentTask = (Task2) this.queue.poll((long) i, TimeUnit.SECONDS);
                    if (JobProcessor.this.currentTask == null) {
                        // With an idle timeout, the thread ends once no task arrived in time.
                        if (JobProcessor.this.idleTimeout > 0) {
                            // Locking the processor makes this check atomic with enqueue. A task
                            // added before the check leaves the queue non-empty and the loop goes
                            // on, while one added after it finds thread null and starts a new
                            // worker.
                            synchronized (JobProcessor.this) {
                                if (this.queue.isEmpty()) {
                                    JobProcessor.this.stopThread();
                                    break;
                                }
                            }
                        }
                    } else {
                        Message obtainMessage = JobProcessor.this.handler.obtainMessage(0, JobProcessor.this.currentTask);
                        JobProcessor.this.handler.sendMessage(obtainMessage);
                        JobProcessor.this.currentTask.execute();
                        obtainMessage = JobProcessor.this.handler.obtainMessage(1, JobProcessor.this.currentTask);
                        JobProcessor.this.handler.sendMessage(obtainMessage);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop continues until stopped is set.
                    Logger2.error(e);
                }
            }
        }
    }

    public JobProcessor() {
        this(false);
    }

    public JobProcessor(boolean daemon) {
        this(daemon, 0);
    }

    public JobProcessor(boolean daemon, int idleTimeout) {
        this.handler = new MainThreadHandler(this, Looper.getMainLooper());
        this.daemon = daemon;
        this.idleTimeout = idleTimeout;
    }

    /**
     * Called by the worker itself when idle, with its queue empty. Its loop then exits.
     */
    private synchronized void stopThread() {
        this.thread = null;
        this.stopped = true;
    }

    public synchronized void enqueue(Task2 task) {
        if (this.thread == null) {
            this.thread = new ProcessorThread();
            this.thread.setDaemon(this.daemon);
            // stopped is reset before start because a worker that idled out left it true.
            this.stopped = false;
            this.thread.start();
        }
        this.thread.enqueue(task);
    }
}
