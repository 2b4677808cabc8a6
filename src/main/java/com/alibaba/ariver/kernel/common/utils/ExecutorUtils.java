package com.alibaba.ariver.kernel.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs the container's tasks on the main thread or on a pool of the given kind: the
 * RVExecutorService set through RVProxy, else a shared pool of this class.
 */
public final class ExecutorUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private static volatile ScheduledExecutorService sScheduled;

    private ExecutorUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs now when on the main thread, else posts to it. */
    public static void runOnMain(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void execute(ExecutorType type, Runnable runnable) {
        if (type == ExecutorType.UI) {
            MAIN.post(runnable);
            return;
        }
        executor(type).execute(runnable);
    }

    /** Runs now when off the main thread, else on a pool of the kind. */
    public static void runNotOnMain(ExecutorType type, Runnable runnable) {
        if (isMainThread()) {
            execute(type == ExecutorType.UI ? ExecutorType.NORMAL : type, runnable);
        } else {
            runnable.run();
        }
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        if (sScheduled == null) {
            synchronized (ExecutorUtils.class) {
                if (sScheduled == null) {
                    sScheduled = Executors.newScheduledThreadPool(1);
                }
            }
        }
        return sScheduled;
    }

    /** The name of the current thread's kind: "UI" on the main thread, else "NORMAL". */
    public static String getCurrentScheduleType() {
        return (isMainThread() ? ExecutorType.UI : ExecutorType.NORMAL).name();
    }

    private static Executor executor(ExecutorType type) {
        RVExecutorService service = RVProxy.get(RVExecutorService.class, true);
        Executor executor = service != null ? service.getExecutor(type) : null;
        return executor != null ? executor : POOL;
    }
}
