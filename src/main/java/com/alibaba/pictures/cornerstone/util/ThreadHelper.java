/*
 * Adapts Java Runnables to the coroutine helpers in CoroutineExtKt and ties each task to a
 * LifecycleOwner. postDelayed passes the caller's delay, post passes zero, and postImmediately
 * uses the Immediately variant with zero delay.
 */
package com.alibaba.pictures.cornerstone.util;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

/**
 * 主线程延时或者立即执行
 */

public class ThreadHelper {

    public static void postDelayed(LifecycleOwner lifecycleOwner, Runnable runnable, long delayMillis){
        // Each lambda runs the Runnable and returns Unit.INSTANCE, the value a Unit-returning
        // Kotlin function needs from Java.
        CoroutineExtKt.runOnMainThread(lifecycleOwner, delayMillis, (scope, continuation) -> {
            runnable.run();
            return Unit.INSTANCE;
        });
    }

    public static void post(LifecycleOwner lifecycleOwner, Runnable runnable){
        CoroutineExtKt.runOnMainThread(lifecycleOwner, 0L, (scope, continuation) -> {
            runnable.run();
            return Unit.INSTANCE;
        });
    }

    public static void postImmediately(LifecycleOwner lifecycleOwner, Runnable runnable){
        CoroutineExtKt.runOnMainThreadImmediately(lifecycleOwner, 0L, (scope, continuation) -> {
            runnable.run();
            return Unit.INSTANCE;
        });
    }

}
