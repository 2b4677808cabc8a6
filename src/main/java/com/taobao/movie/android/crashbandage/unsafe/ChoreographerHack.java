/*
 * Replaces Choreographer's per-thread instance holder, via reflection, with a subclass that
 * reports when a Choreographer is first requested on a non-main looper thread. It then returns the
 * instance from the saved original holder. hookChoreographer must run before those threads first
 * ask for their Choreographer, because initialValue only fires on a thread's first get. The saved
 * original lives in a static field shared by the hook and getThreadLocal.
 */
package com.taobao.movie.android.crashbandage.unsafe;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;

import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPointKt;
import com.taobao.movie.android.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import unnamed.MapFactory;

public class ChoreographerHack {

    /**
     * Holds the ThreadLocal that was in sThreadInstance before replacement; it stays null until
     * hookChoreographer gets past the marker check.
     */
    private static ThreadLocal<Choreographer> originalThreadLocal;

    public static void hookChoreographer() {
        LogUtil.logInfo("ChoreographerHack", "hack");

        try {
            @SuppressLint("PrivateApi")
            Class<?> choreographer = Choreographer.class;
            Field threadInstanceField = choreographer.getDeclaredField("sThreadInstance");
            threadInstanceField.setAccessible(true);
            Object threadInstanceValue = threadInstanceField.get(choreographer);
            // Checking for the marker type makes repeated calls return early, so
            // originalThreadLocal keeps the real holder instead of being overwritten with the hook
            // itself.
            if (threadInstanceValue instanceof ThreadLocalHack) {
                LogUtil.logInfo("ChoreographerHack", "hack already");
                // 已经被 Hook 过了
                return;
            }
            originalThreadLocal = (ThreadLocal<Choreographer>) threadInstanceValue;

            // 去掉 final 修饰后替换 sThreadInstance
            final Field accessFlags = Field.class.getDeclaredField("accessFlags");
            accessFlags.setAccessible(true);
            // Clearing FINAL in the Field's accessFlags lets the following set write the static
            // final field; the flag is put back right after the write.
            accessFlags.setInt(threadInstanceField, threadInstanceField.getModifiers() & ~Modifier.FINAL);

            threadInstanceField.set(choreographer, new ThreadLocalHack() {
                @Override
                protected Object initialValue() {
                    LogUtil.logDebug("ChoreographerHack", "loop=" + Looper.myLooper());
                    // 非主线程创建 Choreographer 时上报，已知的系统线程除外
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        final String threadName = Thread.currentThread().getName();
                        LogUtil.logDebug(new StringBuilder("ChoreographerHack").toString(), "threadName=" + threadName);
                        // Threads with these names are skipped; any other non-main thread produces
                        // a monitor report with the captured stack trace and an error log.
                        if (!"InsetsAnimations".equals(threadName) &&
                                !"1.vsync".equals(threadName) &&
                                !"VSyncThread".equals(threadName) &&
                                !"VizCompositor".equals(threadName) &&
                                !"VizVSync".equals(threadName) &&
                                !"ResizeFrame".equals(threadName)) {
                            // The exception is never thrown; it only captures the current call
                            // stack for the report and the log.
                            RuntimeException exception = new RuntimeException("ChoreographerHack " + "threadName=" + threadName);
                            HashMap<String, String> extraMap = MapFactory.of("threadName", threadName);
                            extraMap.put("stacktrace", Log.getStackTraceString(exception));
                            TPPGeneralMonitorPointKt.reportWithExtra("2300004", "threadName=" + threadName, extraMap);
                            LogUtil.logErrorWithCause("ChoreographerHack", "threadName=" + threadName, exception);
                        }
                    }
                    // Delegates to the original holder, whose own initialValue builds the
                    // Choreographer for this thread, so the hook observes creation without
                    // choosing the instance returned.
                    return originalThreadLocal.get();
                }
            });
            accessFlags.setInt(threadInstanceField, threadInstanceField.getModifiers() | Modifier.FINAL);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtil.logErrorWithCause("ChoreographerHack", "hack fail: ", e);
        } catch (Exception e) {
            LogUtil.logErrorWithCause("ChoreographerHack", "unknown exception: ", e);
        }
    }

    /**
     * Marker subclass used to recognise an already-installed hook.
     */
    public static class ThreadLocalHack<T> extends ThreadLocal<T> {
    }

    /**
     * Returns the saved original holder, or null if hookChoreographer never stored one.
     */
    static ThreadLocal getThreadLocal() {
        return originalThreadLocal;
    }
}
