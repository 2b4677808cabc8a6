/*
 * Queues Task objects in one shared static list and runs them on a single background worker thread
 * that polls every CHECK_INTERVAL ms. sendTaskDelayed sets each task's due time, appends it under
 * the list's monitor and calls checkOnce, which starts a fresh worker under lock when none is
 * running. On each pass the worker copies the list, runs the due tasks, reschedules repeating ones
 * by their repeatInterval, and removes cancelled and one-shot tasks. After MAX_IDLE_TIME of
 * back-to-back empty passes the thread stops and clears its static reference, so the next
 * submission starts a new thread.
 */
package anetwork.channel.task;

import android.os.SystemClock;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;

import mtopsdk.common.util.TBSdkLog;

/**
 * 延迟任务管理类
 */
public class DelayTaskMgr {
    private static final String TAG = "ANet.DelayTaskMgr";

    /**
     * Current worker thread, read and replaced only under lock; null before the first submission
     * and after an idle worker exits.
     */
    static CAsyncTask task;
    /**
     * Every read and write of this list is synchronized on the list itself; the worker iterates a
     * copy, so submitters never wait for a runnable to finish.
     */
    static ArrayList<Task> mTasks = new ArrayList<Task>();

    private static long MAX_IDLE_TIME = 60000l;//任务线程激活的最大空闲时间，间隔时间清理一次task任务的执行情况，如果空闲了60s，则退出线程；重新加入task是再重新创建线程
    /**
     * Poll period: a task runs on the first pass at or after its excuteTime, so it can start up to
     * about one interval late.
     */
    private static long CHECK_INTERVAL = 200L;

    /**
     * Guards the task field so that two concurrent submitters cannot both create and start a
     * worker.
     */
    static Object lock = new Object();

    /**
     * 推迟task线程的执行
     *
     * @param task
     * @param delay 单位: ms
     */
    public static void sendTaskDelayed(Task task, long delay) {
        //计算出该任务的可执行时间
        task.excuteTime = SystemClock.elapsedRealtime() + delay;
        // A delay of 0 makes the task due at once, and a negative delay makes it already overdue;
        // both run on the worker's next pass.
        synchronized (mTasks) {
            mTasks.add(task);
        }
        // Ensures a worker exists; if one is already running, this call does nothing.
        checkOnce();
    }

    public static void sendTask(Task task) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        sendTaskDelayed(task, 0l);
    }

    private static void checkOnce() {
        synchronized (lock) {
            // A Thread cannot be started twice, so a worker whose isRunning is false is replaced
            // by a new one rather than restarted.
            if (task == null || !task.isRunning) {
                task = new CAsyncTask("ANet.DelayTaskThread");
            }
            // At this point task is either a live worker or the fresh one just built; only the
            // fresh one is started.
            if (!task.isRunning) {
                task.isRunning = true;
                task.start();
            }
        }
    }

    static class CAsyncTask extends Thread {
        boolean isRunning = false;
        /**
         * Milliseconds spent in consecutive empty passes; any pass with queued tasks resets it.
         */
        private long sleepTime = 0;

        public CAsyncTask(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            try {
                while (isRunning) {
                    ArrayList<Task> snapshot;
                    synchronized (mTasks) {
                        // The copy lets tasks added during a pass wait until the next pass, and
                        // keeps removal on the shared list separate from iteration.
                        snapshot = new ArrayList<Task>(mTasks);
                    }
                    if (snapshot.size() > 0) {
                        // Any queued task, even one not yet due, counts as activity, so a worker
                        // holding a long-delayed task never times out.
                        sleepTime = 0;
                        ArrayList<Task> deleteList = null;
                        for (int i = 0; i < snapshot.size(); i++) {
                            Task t = snapshot.get(i);
                            // Cancelled tasks are dropped without running; cancelling does not
                            // stop a runnable that has already started.
                            if (t.isCancel) {
                                if (deleteList == null) {
                                    deleteList = new ArrayList<Task>();
                                }
                                deleteList.add(t);
                            } else {
                                if (t.excuteTime <= SystemClock.elapsedRealtime()) {
                                    // A throwing runnable is logged and then rescheduled or
                                    // removed like any other, so it does not halt the other tasks.
                                    try {
                                        t.runnable.run();
                                    } catch (Throwable e) {
                                        TBSdkLog.w(TAG, "task run error", e);
                                    }
                                    //执行后更新下一次的执行时间
                                    t.excuteTime = SystemClock.elapsedRealtime() + t.repeatInterval;
                                    // Example: with repeatInterval 1000 a repeating task runs
                                    // roughly every 1000–1200 ms; with 0 it runs on every pass.
                                    if (!t.isRepeat) {//不是要求重复执行
                                        if (deleteList == null) {
                                            deleteList = new ArrayList<Task>();
                                        }
                                        deleteList.add(t);
                                    }
                                }
                            }
                        }
                        if (deleteList != null && deleteList.size() > 0) {
                            synchronized (mTasks) {
                                // Task does not override equals, so removal is by identity, and
                                // every occurrence of an instance added twice is removed.
                                mTasks.removeAll(deleteList);
                            }
                        }
                        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                        try {
                            // Sleeping after a busy pass does not add to sleepTime; only empty
                            // passes count toward the idle limit.
                            Thread.sleep(CHECK_INTERVAL);
                        } catch (InterruptedException e) {
                            TBSdkLog.w(TAG, "thread sleep error", e);
                        }
                    } else {
                        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                        try {
                            Thread.sleep(CHECK_INTERVAL);
                            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                            sleepTime += CHECK_INTERVAL;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                    // Example: 60000 / 200 = 300 consecutive empty passes end the loop.
                    if (sleepTime >= MAX_IDLE_TIME) {
                        isRunning = false;
                    }
                }
                // The reference is cleared only if it still points to this thread, so a
                // replacement started by checkOnce after isRunning went false is kept.
                synchronized (lock) {
                    if (task == this) {
                        task = null;
                    }
                }
            } catch (Throwable e) {
                // A Throwable outside the runnables ends this thread; it is logged, not rethrown.
                TBSdkLog.w(TAG, "task thread error", e);
            }
        }
    }

}
