/*
 * A replacement message loop for the current thread's Looper: it takes each message from the
 * queue, dispatches it itself, and times the dispatch. A WatchDog posted to the shared handler
 * thread captures the main thread's stack if a dispatch is still running after 500 ms, and
 * messages taking longer than that are reported with that stack through ViolationSubject.
 */
package com.taobao.monitor.olympic.plugins.block;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

import unnamed.Reflector;
import unnamed.ViolationInfo;

/**
 * 在耗时任务前后打点
 */
public class MessageLooper implements Runnable {

    /**
     * 监控超过500以上的
     */
    private final static int WATCH_DURATION = 500;

    private static void analysisMessage(Message message, StackTraceElement[] stackTraceElements, long duration) {
        Throwable throwable = new LongCostMessageViolation(message.toString(), stackTraceElements, duration);
        ViolationSubject.getInstance().report(createError(throwable));
    }

    private static ViolationInfo createError(Throwable throwable) {
        ViolationInfo.Builder builder = new ViolationInfo.Builder("HA_MAIN_THREAD_BLOCK");
        builder.setCause(throwable);
        return builder.build();
    }

    private static void loop() {
        final Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new RuntimeException(
                    "No Looper; Looper.prepare() wasn't called on this thread.");
        }

        // Reads the looper's mQueue field so its next() can be invoked directly in place of
        // Looper.loop().
        Reflector queue = Reflector.of(looper).getField("mQueue");

        for (; ; ) {
            Reflector messageEditor = queue.invokeMethod("next");
            Message msg = (Message) messageEditor.get();

            // The queue's next() returns null once it is quitting, which ends this loop.
            if (msg == null) {
                return;
            }

            long startTime = SystemClock.uptimeMillis();

            WatchDog watchDog = new WatchDog();

            MonitorContext.getInstance().getHandler().postDelayed(watchDog, WATCH_DURATION);

            // 消息分发
            try {
                msg.getTarget().dispatchMessage(msg);
            } finally {
                // Removal in finally keeps the watchdog from firing during a later message when
                // this dispatch throws.
                MonitorContext.getInstance().getHandler().removeCallbacks(watchDog);
            }

            // 耗时偏大的任务需要进行分析
            long endTime = SystemClock.uptimeMillis();

            long duration = endTime - startTime;
            // Example: a 700 ms dispatch is reported with the stack taken near 500 ms; a 499 ms
            // one is not, and its watchdog was removed unfired.
            if (duration > WATCH_DURATION) {
                // 耗时偏大需要分析
                analysisMessage(msg, watchDog.elements, duration);
            }

            // The message goes back to the pool only after analysis has read it through toString.
            messageEditor.invokeMethod("recycleUnchecked");
        }
    }

    @Override
    public void run() {
        loop();
    }

    private static class WatchDog implements Runnable {

        private StackTraceElement[] elements;

        @Override
        public void run() {
            elements = Looper.getMainLooper().getThread().getStackTrace();
        }
    }

}
