package com.alibaba.pictures.cornerstone.util;

import androidx.lifecycle.LifecycleOwner;

import unnamed.RunnableTask;

/**
 * 主线程延时或者立即执行
 */

public class ThreadHelper {

    public static void postDelayed(LifecycleOwner lifecycleOwner, Runnable runnable, long delayMillis){
        CoroutineExtKt.c(lifecycleOwner, delayMillis, new RunnableTask(runnable, 0));
    }

    /**
     * Same call as postDelayed with zero delay; postImmediately goes through a different call.
     */
    public static void post(LifecycleOwner lifecycleOwner, Runnable runnable){
        CoroutineExtKt.c(lifecycleOwner, 0L, new RunnableTask(runnable, 1));
    }

    public static void postImmediately(LifecycleOwner lifecycleOwner, Runnable runnable){
        CoroutineExtKt.a(lifecycleOwner, 0L, new RunnableTask(runnable, 2));
    }

}
