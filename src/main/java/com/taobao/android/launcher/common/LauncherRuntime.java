/*
 * Holds launcher state for the whole process in static fields that init fills in. init must run
 * before postToMain, because the main-thread Handler is only created there. init also records a
 * processStartTime system property.
 */
package com.taobao.android.launcher.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.StringBuilderUtil2;

public class LauncherRuntime {
    public static Application application;

    public static OnDemandReceiver onDemandReceiver;

    /**
     * 进程启动时间
     */
    public static long startTime;

    public static Context context;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LaunchType {
    }

    /**
     * 进程类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LauncherProcess {
    }

    /**
     * versionName 当前应用版本
     */
    public static String versionName;

    /**
     * channelId 当前渠道ID
     */
    public static String channelId;

    // 主线程handler
    private static Handler mainHandler;

    /**
     * 启动框架初始化
     * @param application *application*
     * @param versionName *versionName*
     * @param channelId *channel*
     * @param startTime *启动时间*
     */
    public static void init(Application application, String versionName, String channelId, long startTime) {
        // Both application and context point to the same object. Each call to init overwrites
        // every field.
        LauncherRuntime.application = application;
        context = application;
        LauncherRuntime.versionName = versionName;
        LauncherRuntime.channelId = channelId;
        LauncherRuntime.startTime = startTime;
        //初始化主线程handler
        LauncherRuntime.mainHandler = new Handler(Looper.getMainLooper());
        // The property stores SystemClock.uptimeMillis() at the moment init runs, as a decimal
        // string. It is taken separately from the startTime argument, which is stored unchanged.
        System.setProperty("processStartTime", StringBuilderUtil2.createBuilder("")
                .append(SystemClock.uptimeMillis()).toString());
    }

    /**
     * runTask到主线程
     * @param runnable 要在主线程执行的任务
     */
    public static void postToMain(Runnable runnable) {
        // mainHandler stays null until init has run, so an earlier call throws
        // NullPointerException. The runnable is queued on the main looper and never runs inline.
        mainHandler.post(runnable);
    }
}
