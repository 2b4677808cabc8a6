package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Choreographer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches the main thread's frames while a page (the scan page) starts: refresh() resets the
 * figures and starts a capture on the main thread (DoFrameWatcherStartCapture); each frame that comes later
 * than one frame interval counts as a skip and its duration is kept; a long skip may ask for a
 * diagnosis (DiagnosePlan, plan A or B by the configured thresholds). The capture ends after
 * CAPTURE_MILLIS (DoFrameWatcherEndCapture), the summary (skip count, average of the 10 longest skips) is
 * printed once (DoFrameWatcherSummaryPrinter), and the watch stops (DoFrameWatcherStopWatch).
 */
public class DoFrameWatcher implements Choreographer.FrameCallback {

    private static final String TAG = "UeoFullLink.DoFrameWatcher";

    /** How long a capture lasts. */
    private static final long CAPTURE_MILLIS = 10000L;

    /** A frame later than this (in ms, about one 60 Hz frame) counts as a skip. */
    private static final long FRAME_INTERVAL_MILLIS = 17L;

    static final List<Long> skipDurations = new ArrayList<Long>();
    static int skipCount;
    static final StringBuilder performanceLog = new StringBuilder();
    static volatile boolean summaryPrinted;
    static final AtomicBoolean diagnosing = new AtomicBoolean(false);
    static final AtomicBoolean diagnosePending = new AtomicBoolean(false);

    private static DoFrameWatcher sWatcher;
    private static Handler sWorkHandler;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final DiagnosePlan mDiagnosePlan = new DiagnosePlan();
    private boolean mCapturing;
    private long mLastFrameNanos;

    /** Resets the figures and starts a new capture. */
    public static synchronized void refresh() {
        if (sWatcher != null) {
            sWatcher.mMainHandler.post(new DoFrameWatcherStopWatch(sWatcher));
        }
        synchronized (skipDurations) {
            skipDurations.clear();
            skipCount = 0;
            performanceLog.setLength(0);
            summaryPrinted = false;
        }
        sWatcher = new DoFrameWatcher();
        sWatcher.mMainHandler.post(new DoFrameWatcherStartCapture(sWatcher));
        sWatcher.mMainHandler.postDelayed(new DoFrameWatcherEndCapture(sWatcher), CAPTURE_MILLIS);
    }

    static synchronized Handler getWorkHandler() {
        if (sWorkHandler == null) {
            HandlerThread thread = new HandlerThread("DoFrameWatcher");
            thread.start();
            sWorkHandler = new Handler(thread.getLooper());
        }
        return sWorkHandler;
    }

    /** Runs on the main thread. */
    void startCapture() {
        if (mCapturing) {
            return;
        }
        mCapturing = true;
        mLastFrameNanos = 0L;
        performanceLog.append("frame capture start");
        Choreographer.getInstance().postFrameCallback(this);
    }

    /** Runs on the main thread: ends the capture and prints the summary once. */
    void endCapture() {
        if (!mCapturing) {
            return;
        }
        mCapturing = false;
        Choreographer.getInstance().removeFrameCallback(this);
        if (!summaryPrinted) {
            getWorkHandler().post(new DoFrameWatcherSummaryPrinter(this));
        }
        mMainHandler.post(new DoFrameWatcherStopWatch(this));
    }

    /** Runs on the main thread: no more frames and no pending capture steps of this watcher. */
    void stopWatch() {
        mCapturing = false;
        Choreographer.getInstance().removeFrameCallback(this);
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!mCapturing) {
            return;
        }
        if (mLastFrameNanos != 0L) {
            long duration = (frameTimeNanos - mLastFrameNanos) / 1000000L;
            if (duration > FRAME_INTERVAL_MILLIS) {
                synchronized (skipDurations) {
                    skipCount++;
                    skipDurations.add(duration);
                }
                mDiagnosePlan.onFrameSkipped(duration);
            }
        }
        mLastFrameNanos = frameTimeNanos;
        Choreographer.getInstance().postFrameCallback(this);
    }

    /**
     * Diagnoses a long frame skip once at a time: when the config switch allows it, the main
     * thread's stack is written to the trace log (plan A for a skip over threshold A, plan B with
     * the stack of every thread, at most the given limit of threads, over threshold B).
     */
    static class DiagnosePlan {

        static boolean isDoDiagnoseOnFrameSkipped() {
            return "yes".equals(TianyanLoggingStatus.getConfigValueByKey("diagnoseOnFrameSkipped", "no"));
        }

        void onFrameSkipped(long skipTime) {
            if (diagnosing.compareAndSet(false, true)) {
                getWorkHandler().post(new DiagnosePlanThresholdCheck(this, skipTime));
            }
        }

        void doDiagnose(boolean planA, String limit, long skipTime) {
            try {
                StringBuilder builder = new StringBuilder(planA ? "planA" : "planB").append(", skipTime = ")
                        .append(skipTime);
                appendStack(builder, Looper.getMainLooper().getThread());
                if (!planA) {
                    appendOtherStacks(builder, parseLimit(limit));
                }
                LoggerFactory.getTraceLogger().info(TAG, builder.toString());
            } finally {
                diagnosing.set(false);
            }
        }
    }

    /**
     * The same diagnosis for callers that schedule it themselves (DiagnoseSchedulerThresholdCheck),
     * one pending at a time.
     */
    static class DiagnoseScheduler {

        static boolean isDoDiagnoseOnFrameSkipped() {
            return DiagnosePlan.isDoDiagnoseOnFrameSkipped();
        }

        void schedule(long skipTime) {
            if (diagnosePending.compareAndSet(false, true)) {
                getWorkHandler().post(new DiagnoseSchedulerThresholdCheck(this, skipTime));
            }
        }

        void diagnose(boolean planA, String limit, long skipTime) {
            try {
                StringBuilder builder = new StringBuilder(planA ? "planA" : "planB").append(", skipTime = ")
                        .append(skipTime);
                appendStack(builder, Looper.getMainLooper().getThread());
                if (!planA) {
                    appendOtherStacks(builder, parseLimit(limit));
                }
                LoggerFactory.getTraceLogger().info(TAG, builder.toString());
            } finally {
                diagnosePending.set(false);
            }
        }
    }

    private static int parseLimit(String limit) {
        try {
            return limit == null ? 10 : Integer.parseInt(limit);
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    private static void appendOtherStacks(StringBuilder builder, int max) {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (count >= max) {
                break;
            }
            if (thread != Looper.getMainLooper().getThread()) {
                appendStack(builder, thread);
                count++;
            }
        }
    }

    private static void appendStack(StringBuilder builder, Thread thread) {
        builder.append("\n").append(thread.getName()).append(":");
        for (StackTraceElement element : thread.getStackTrace()) {
            builder.append("\n\tat ").append(element);
        }
    }
}
