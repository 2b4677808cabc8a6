/*
 * Keeps the first Application it is given in a process-wide volatile field and registers the video
 * activity lifecycle callbacks on that application.
 */
package com.taobao.movie.android.videocache.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;

public class VideoCacheApplicationUtils {
    private static transient ISurgeon $surgeonFlag;
    public static volatile Context sApplication;

    private VideoCacheApplicationUtils() {
    }

    public static void setApplicationOnce(Application application) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{application});
            return;
        }
        // Double-checked locking on the volatile field keeps only the first application, and later
        // calls never replace it.
        if (sApplication == null) {
            synchronized (VideoCacheApplicationUtils.class) {
                if (sApplication == null) {
                    sApplication = application;
                }
            }
        }
        // Registration runs on every call, including calls that left the stored field unchanged.
        application.registerActivityLifecycleCallbacks(VideoActivityManager.getInstance().getLifecyclerCallbacks());
    }
}
