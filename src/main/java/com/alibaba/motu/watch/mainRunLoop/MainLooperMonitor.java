/*
 * Detects main-thread stalls: the constructor installs a Printer as the main Looper's message
 * logger, which stamps dispatchStartTime when a dispatch begins and resets it to zero when the
 * dispatch finishes. The run loop polls that stamp every half threshold while sampling is on, and
 * calls the listener once a dispatch has lasted at least threshold milliseconds. Sampling follows
 * paused and idle only through updateSampling, so that method must be called again after either of
 * them changes.
 */
package com.alibaba.motu.watch.mainRunLoop;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.util.Printer;

import com.alibaba.motu.watch.ApplicationIdleMonitor;
import com.alibaba.motu.watch.MotuWatch;
import com.alibaba.motu.watch.WatchConfig;

public class MainLooperMonitor extends Thread {
    final Printer messagePrinter;

    private static final MainLooperListener defaultListener = new MainLooperMonitor$1();

    private static final InterruptionListener defaultInterruptionListener = new MainLooperMonitor$2();

    private MainLooperListener listener = defaultListener;
    private InterruptionListener interruptionListener = defaultInterruptionListener;
    private String lastMessage = "";

    public long baseThreshold;
    public long threshold;
    /**
     * The printer writes this on the main thread and this thread reads it, hence volatile; zero
     * means no dispatch is in progress.
     */
    volatile long dispatchStartTime = 0l;

    public boolean sampling = false;
    public boolean paused = false;
    public boolean idle = false;
    public ApplicationIdleMonitor idleMonitor = null;

    public MainLooperMonitor(long threshold, Context context) {
        this.messagePrinter = new MainLooperMonitor$3(this);
        this.baseThreshold = threshold;
        this.threshold = baseThreshold;
        Looper.getMainLooper().setMessageLogging(messagePrinter);
    }

    public MainLooperMonitor setMainLooperListener(MainLooperListener listener) {
        if (null == listener) {
            // Null restores the no-op default, so onBlocked can be called without a null check.
            this.listener = defaultListener;
        } else {
            this.listener = listener;
        }
        return this;
    }

    public MainLooperMonitor clearLastMessage() {
        lastMessage = null;
        return this;
    }

    @Override
    public void run() {
        setName("MainLooper_Monitor");
        updateSampling();
        // Both conditions are checked on each pass, so setting closeMainLooperMonitor stops the
        // thread once the current sleep ends.
        while (!isInterrupted() && !MotuWatch.getInstance().getWatchConfig().closeMainLooperMonitor) {
            try {
                if (sampling) {
                    long elapsedTime = dispatchStartTime;

                    elapsedTime = Math.abs(System.currentTimeMillis() - elapsedTime);
                    if (dispatchStartTime > 0 && elapsedTime >= threshold) {
                        // Clearing the stamp makes one long dispatch report only once; the next
                        // dispatch sets it again.
                        dispatchStartTime = 0l;
                        listener.onBlocked(lastMessage);
                    }

                    // While the application is idle, back off for a random extra interval
                    if (idleMonitor != null && idleMonitor.isIdle()) {
                        long sleepTime = 0;

                        // For example, threshold 2000 picks a value from 2000 to 5000 ms; a pick
                        // of 3000 sleeps 2000 here plus 1000 below, so the whole pause equals the
                        // picked value.
                        if (threshold < 5000l) {
                            sleepTime = randomBetween((int) threshold, 5000);
                        } else {
                            sleepTime = randomBetween(5000, (int) threshold);
                        }
                        if (sleepTime > threshold / 2) {
                            Thread.sleep(sleepTime - threshold / 2);
                        }
                    }

                }
                // Checks run half a threshold apart, so with threshold 2000 a stall is seen
                // between 2000 and 3000 ms after its dispatch began.
                Thread.sleep(threshold / 2);
            } catch (InterruptedException e) {
                interruptionListener.onInterrupted(e);
                break;
            }
        }
    }

    /**
     * Sampling is on only when the monitor is neither paused nor idle.
     */
    public void updateSampling() {
        try {
            if (!paused) {
                if (!idle) {
                    sampling = true;
                } else {
                    sampling = false;
                }
            } else {
                sampling = false;
            }
        } catch (Exception err) {
            Log.e(WatchConfig.TAG, "sampling cal err", err);
        }
    }

    private int randomBetween(int min, int max) {
        int rand = 0;
        try {
            rand = (int) (Math.random() * (max - min + 1)) + min;
        } catch (Exception e) {
            Log.e(WatchConfig.TAG, "get random number err", e);
        }
        return rand;
    }

    public interface MainLooperListener {
        void onBlocked(String message);
    }

    public interface InterruptionListener {
        void onInterrupted(InterruptedException e);
    }
}
