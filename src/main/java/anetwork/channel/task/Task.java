/*
 * A schedulable unit of work for DelayTaskMgr, holding a runnable, its due time in elapsedRealtime
 * milliseconds, a repeat flag with its interval, and a cancel flag. The worker reads excuteTime to
 * decide when to run the task, and rewrites it after each run.
 */
package anetwork.channel.task;

import android.os.SystemClock;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 异步任务类
 *
 */
public class Task {
    public long excuteTime;// execute start time for each runnable

    Runnable runnable;

    /**
     * 重复执行的间隔
     */
    public long repeatInterval;
    /**
     * volatile so that the worker thread sees a cancel made on another thread; the worker removes
     * the task on its next pass.
     */
    public volatile boolean isCancel = false;


    /**
     * 是否重复执行
     */
    boolean isRepeat;

    public Task(Runnable r, boolean isRepeat, int repeatInterval) {
        runnable = r;
        this.isRepeat = isRepeat;
        this.repeatInterval = repeatInterval;
        // sendTaskDelayed overwrites this value on submission, so this initial due time only
        // matters before the task is queued.
        this.excuteTime = SystemClock.elapsedRealtime();
    }

    public Task(Runnable r) {
        // One-shot task with a zero repeat interval.
        this(r, false, 0);
    }

    /**
     * 更新执行时间
     */
    public void updateExcuteTime() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        updateExcuteTime(0L);
    }

    /**
     * 更新执行时间
     */
    public void updateExcuteTime(long delay) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Calling this on a queued task moves its due time relative to now, but the worker
        // overwrites it with now + repeatInterval after each run.
        this.excuteTime = SystemClock.elapsedRealtime() + delay;
    }

    public void updateRepeatInterval(long repeatInterval) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.repeatInterval = repeatInterval;
    }


    public synchronized void cancel() {
        isCancel = true;
    }

    @Override
    public String toString() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return "Task [runnable=" + runnable + ", excuteTime=" + excuteTime
                + ", repeatInterval=" + repeatInterval + ", isCancel=" + isCancel + ", isRepeat=" + isRepeat + "]";
    }


}
