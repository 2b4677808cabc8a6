/*
 * Measures how busy the main looper is and asks Captain to run work when it has idle gaps. A
 * Printer registered by reflection receives dispatch log lines. Each ">" and "<" pair becomes a
 * MetaData record, built on a private handler thread and kept in two bounded windows of 3 and 5
 * records. A self-rescheduling check every 100 ms compares the idle gaps with the busy time in
 * each window and calls Captain.go when the idle share passes 0.5 or 0.8. The started and stopped
 * flags are changed under the Captain.class lock, and 200 checks in a row with no success stop the
 * trigger until restartIfNeed runs.
 */
package com.alipay.mobile.framework.captain;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.aop.AopIgnore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class CaptainTrigger implements Printer {
    /**
     * Set once start passes its guards and never cleared here.
     */
    public static boolean sAfterLaunchStartup = false;
    private static HandlerThread loopThread;
    static Handler handler;
    private static CaptainTrigger instance = new CaptainTrigger();
    static Class<?> loggerClass;
    static Object loggerInstance;
    /**
     * Set from outside through setFirstTouchReady and read by WorkManager when it builds its
     * report, hence volatile.
     */
    private static volatile boolean firstTouchReady = false;
    /**
     * Uptime of the last start or restart; WorkManager uses it as the enqueue time when none was
     * set.
     */
    private static long startTime;

    private static class CaptainHandler extends Handler implements AopIgnore {
        CaptainHandler(Looper looper) {
            super(looper);
        }
    }

    private CaptainTrigger() {
    }

    // XXX 确保只一次Start
    static volatile boolean started;
    static volatile boolean stopped;

    /**
     * Only the main process starts the trigger. Because started is never cleared, a second call
     * returns at once, so after stop the only way back is restartIfNeed.
     */
    public static void start() {
        if (!LoggerFactory.getProcessInfo().isMainProcess()) {
            return;
        }
        synchronized (Captain.class) { // XXX locked on Captain.class
            if (started) {
                return;
            }
            started = true;
            stopped = false;
        }
        sAfterLaunchStartup = true;
        startTime = SystemClock.uptimeMillis();
        LoggerFactory.getTraceLogger().info("CaptainX", "Captain Trigger start!");
        instance.registerMessageLogging();
        startLoop();
    }

    /**
     * The thread and handler are created once under the class lock and reused on every restart;
     * each call posts a new check chain.
     */
    private static void startLoop() {
        synchronized (CaptainTrigger.class) {
            if (loopThread == null) {
                loopThread = new HandlerThread("Captain_trigger_loop");
                loopThread.start();
            }
            if (handler == null) {
                handler = new CaptainHandler(loopThread.getLooper());
            }
        }
        LoggerFactory.getTraceLogger().info("CaptainX", "Captain start loop");
        Captain.go(1);
        handler.post(instance.checkTask);
    }

    /**
     * Acts only when the trigger was started and later stopped, so it does nothing before start or
     * while the trigger is running.
     */
    public static void restartIfNeed() {
        synchronized (Captain.class) { // XXX locked on Captain.class
            if (!started) {
                return;
            }
            if (!stopped) {
                return;
            }
            stopped = false;
            startTime = SystemClock.uptimeMillis();
        }
        LoggerFactory.getTraceLogger().info("CaptainX", "Captain Trigger restart");
        startLoop();
    }

    /**
     * Leaves started true, so println and the check loop halt on stopped alone; uploadReport runs
     * outside the lock.
     */
    final void stop() {
        synchronized (Captain.class) { // XXX locked on Captain.class
            if (!started) {
                return;
            }
            stopped = true;
        }
        LoggerFactory.getTraceLogger().info("CaptainX", "Captain Trigger stop!");
        Captain.uploadReport();
    }

    private long beginTimestamp;
    static final long checkIntervalMillis = TimeUnit.MILLISECONDS.toMillis(100L);
    /**
     * Both windows are only read and written on the handler thread, because println posts its work
     * there.
     */
    Queue<MetaData> shortWindow = new LimitedQueue<>(3);
    Queue<MetaData> longWindow = new LimitedQueue<>(5);

    @Override
    public void println(String msg) {
        if (!started || stopped || TextUtils.isEmpty(msg)) {
            return;
        }
        // ">" marks the start of a dispatched message and "<" marks its end. Only the begin time
        // is kept on the calling thread.
        if (msg.startsWith(">")) {
            beginTimestamp = System.currentTimeMillis();
        } else if (msg.startsWith("<") && beginTimestamp != 0 && handler != null) {
            final long start = beginTimestamp;
            final long end = System.currentTimeMillis();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MetaData e = new MetaData(start, end);
                    shortWindow.add(e);
                    longWindow.add(e);
                    // Linking each record to the next lets calculate measure the idle gap after
                    // it.
                    if (lastMetaData != null) {
                        lastMetaData.next = e;
                    }
                    lastMetaData = e;
                }
            });
        }
    }

    MetaData lastMetaData;
    int failCount;
    Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            check();
            // 200 consecutive misses at one check every 100 ms means about 20 seconds with no
            // successful go before the trigger stops itself.
            if (failCount == 200) {
                failCount = 0;
                stop();
            }
            // Once stop has set stopped, the task is not posted again, which ends the loop.
            if (started && !stopped) {
                handler.postDelayed(checkTask, checkIntervalMillis);
            }
        }
    };

    /**
     * The short window is tried first; a successful go resets failCount and skips the long window.
     * A thrown error is logged without counting as a miss.
     */
    final void check() {
        try {
            if (isQueueOverThreshold(shortWindow, 3, 0.5f)) {
                if (Captain.go(2)) {
                    failCount = 0;
                    return;
                }
            }
            if (isQueueOverThreshold(longWindow, 5, 0.8f)) {
                if (Captain.go(3)) {
                    failCount = 0;
                    return;
                }
            }
            failCount++;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CaptainX", "trigger fail", e);
        }
    }

    /**
     * Needs a full window. For example, with durations 10, 10, 10 and gaps 20, 20, 0 the rate is
     * 40 / (30 + 40) ≈ 0.57, which passes 0.5.
     */
    private boolean isQueueOverThreshold(Queue<MetaData> metaDatas, int queueSize, float threshold) {
        if (metaDatas.size() >= queueSize) {
            List<MetaData> list = new ArrayList<>(metaDatas);
            for (MetaData d : list) {
                d.calculate();
            }
            double totalDuration = 0;
            double totalInterval = 0;
            for (MetaData d : list) {
                totalDuration += d.duration;
                totalInterval += d.interval;
            }
            // When every value is zero, 0/0 gives NaN, and NaN > threshold is false.
            double rate = totalInterval / (totalDuration + totalInterval);
            return rate > threshold;
        }
        return false;
    }

    /**
     * Keeps only the newest capacity elements by removing from the head after each add.
     */
    private class LimitedQueue<E> extends LinkedList<E> {
        private int capacity;

        LimitedQueue(int capacity) {
            this.capacity = capacity;
        }

        @Override
        public boolean add(E e) {
            boolean added = super.add(e);
            // 注意循环，有可能add后，队列大小自己变大了
            while (added && size() > capacity) {
                super.remove();
            }
            return added;
        }
    }

    static class MetaData {
        final long startTimestamp, stopTimestamp;
        long duration;
        long interval;
        MetaData next;

        MetaData(long startTimestamp, long stopTimestamp) {
            this.startTimestamp = startTimestamp;
            this.stopTimestamp = stopTimestamp;
        }

        void calculate() {
            duration = stopTimestamp - startTimestamp;
            if (next != null) {
                // The newest record has no next yet, so its interval stays at its previous value,
                // which is 0 for a fresh record.
                interval = next.startTimestamp - stopTimestamp;
            }
        }

    }

    /**
     * If any reflective step fails, the error is logged and start goes on without this printer
     * being registered.
     */
    private void registerMessageLogging() {
        try {
            loggerClass = Class.forName("com.alipay.android.phone.mobilesdk.apm.base.MainLooperLogger");
            Method getInstance = loggerClass.getDeclaredMethod("getInstance");
            loggerInstance = getInstance.invoke(null);
            Method addMessageLogging = loggerClass.getDeclaredMethod("addMessageLogging", Printer.class);
            addMessageLogging.invoke(loggerInstance, this);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CaptainX", "addMessageLogging fail", e);
        }
    }

    public static void setFirstTouchReady() {
        CaptainTrigger.firstTouchReady = true;
    }

    static boolean isFirstTouchReady() {
        return firstTouchReady;
    }

    static long getStartTime() {
        return startTime;
    }

    static boolean isStart() {
        return started;
    }

}
