/*
 * Keeps a shared list of pending IPC timeouts and checks it on the timer handler thread. addTimer
 * records a start time with a listener and makes sure daemonTask is posted with a delay of
 * daemonCycle. removeTimer takes the entry out and returns the elapsed time. daemonTask removes
 * each entry older than outOfTime, calls its onTimeout once, and reposts itself when an unexpired
 * entry remains and the last post is stale. Every access to timers happens under the list's own
 * lock, while lastPostTime is read and written without it.
 */
package com.alipay.mobile.monitor.ipc.daemon;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.ipc.config.IpcMonitorConfig;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来实现定时器功能，专门用来处理ipc所需要的超时检测
 **/
public class IpcMonitorDaemon {

    /**
     * Pending timers in insertion order, guarded by synchronizing on the list itself; entries are
     * matched by listener identity.
     */
    static final List<Timer> timers = new ArrayList<Timer>();
    /**
     * 具体任务执行载体
     */
    static final Runnable daemonTask = new Runnable() {
        @Override
        public final void run() {
            // One timestamp for the whole scan, so every entry is aged against the same moment.
            long from = System.currentTimeMillis();
            List<Timer> expired = new ArrayList<Timer>();
            synchronized (timers) {
                for (int i = 0; i < timers.size(); i++) {
                    Timer timer = timers.get(i);
                    if (from - timer.startTime > IpcMonitorConfig.getConfig().outOfTime) {//如果存在超时
                        // The listener runs on the timer handler thread after the lock is released,
                        // so addTimer and removeTimer on other threads do not wait for it.
                        expired.add(timer);
                        // The timer is removed before firing, so onTimeout runs at most once per
                        // addTimer.
                        timers.remove(timer);
                        // Step back so the entry that slid into index i after the removal is not
                        // skipped.
                        i--;
                    } else {
                        //如果当前系统时间已经超过上次post时间（容忍最多有100ms的误差），则下次继续post一个任务
                        if (System.currentTimeMillis() - lastPostTime > (IpcMonitorConfig.getConfig().daemonCycle - 100)) {
                            lastPostTime = System.currentTimeMillis();
                            // Posting only when the last post is older than daemonCycle minus 100
                            // ms avoids a new task for every entry scanned; with a daemonCycle of
                            // 1000, a repost happens only after more than 900 ms. When every entry
                            // has expired nothing is reposted, and the next addTimer restarts the
                            // cycle.
                            HandlerThreadFactory.getTimerThreadHandler().postDelayed(daemonTask, IpcMonitorConfig.getConfig().daemonCycle);
                        }
                    }
                }
            }
            // Listeners are called in the order their entries were found expired.
            for (int i = 0; i < expired.size(); i++) {
                expired.get(i).listener.onTimeout();
            }
        }
    };
    /**
     * Time of the last postDelayed, shared by addTimer and daemonTask; starting at -1 makes the
     * first addTimer post the task.
     */
    static volatile long lastPostTime = -1;

    // ----------------------public method----------------------------

    /**
     * 添加一个超时检测，超过outOfTime毫秒仍未调用removeTimer时回调一次onTimeout
     */
    public static void addTimer(TimeLimitExceededListener listener) {

        /**-------------------------------------------性能监控---------------------------------------------------*/
        long from = System.currentTimeMillis();
        // t1 and t2 split the cost into waiting for the lock, adding to the list and posting; a
        // warning is logged only when addTimer takes more than 10 ms in total.
        long t1 = -1;
        long t2 = -1;
        /**-------------------------------------------性能监控---------------------------------------------------*/

        synchronized (timers) {
            t1 = System.currentTimeMillis();
            // The start time is taken before the lock, so time spent waiting for the lock counts
            // toward the timeout.
            timers.add(new Timer(from, listener));
            t2 = System.currentTimeMillis();
        }

        //如果当前系统时间已经超过上次post时间（容忍最多有100ms的误差），则下次继续post一个任务
        if (System.currentTimeMillis() - lastPostTime > (IpcMonitorConfig.getConfig().daemonCycle - 100)) {
            lastPostTime = System.currentTimeMillis();
            HandlerThreadFactory.getTimerThreadHandler().postDelayed(daemonTask, IpcMonitorConfig.getConfig().daemonCycle);
        }
        /**-------------------------------------------性能监控---------------------------------------------------*/
        long to = System.currentTimeMillis();
        if (to - from > 10) {
            LoggerFactory.getTraceLogger().warn("IpcMonitor.IpcMonitorDaemon", "addTimer performance:" + (t1 - from) + ", " + (t2 - t1) + ", " + (to - t2) + ", total:" + (to - from));
        }
        /**-------------------------------------------性能监控---------------------------------------------------*/

    }

    /**
     * 取消指定listener的超时回调，返回从添加到取消所经过的毫秒数
     */
    public static long removeTimer(TimeLimitExceededListener listener) {
        synchronized (timers) {
            for (int i = 0; i < timers.size(); i++) {
                Timer timer = timers.get(i);
                // Identity comparison; only the first matching entry is removed.
                if (listener == timer.listener) {
                    long from = timer.startTime;
                    long now = System.currentTimeMillis();
                    timers.remove(timer);
                    return now - from;
                }
            }
        }

        // Also returned when daemonTask has already expired and removed the entry, so a call that
        // timed out gets Integer.MAX_VALUE as its cost.
        return Integer.MAX_VALUE;//没找到返回整型最大值
    }

    /**
     * Start time in milliseconds paired with the listener to fire; the constructor sets both
     * fields.
     */
    public static class Timer {
        public long                   startTime;
        public TimeLimitExceededListener listener;

        public Timer(long t, TimeLimitExceededListener l) {
            startTime = t;
            listener = l;
        }
    }

    public interface TimeLimitExceededListener {
        /**
         * 如果使用addTimer加上超时检测，那么在超时的时候会回调这个方法，必须在这个方法内实现超时逻辑
         */
        void onTimeout();
    }
}
