/*
 * Declares a sink for monitoring data: three activity lifecycle hooks receive the activity with
 * the shared OnLineStat and its ActivityRuntimeInfo, and four report methods pass single values,
 * performance peaks, named counters and thread-pool state.
 */
package com.taobao.onlinemonitor;

import android.app.Activity;

import java.util.concurrent.ThreadPoolExecutor;

public interface OnlineStatistics {
    void onActivityCreate(Activity activity, OnLineMonitor.OnLineStat stat, OnLineMonitor.ActivityRuntimeInfo info);
    void reportStat(OnLineMonitor.OnLineStat stat, long value, long totalValue, boolean isActivityRun, int totalActivityCount);
    void reportPeak(OnLineMonitor.OnLineStat stat, TraceDetail.PerformancePeak peak);
    void reportCount(OnLineMonitor.OnLineStat stat, String name, int increment, int value, int totalActivityCount);
    /**
     * Receives the executor object itself alongside a task description string, so an
     * implementation can read the pool's state directly.
     */
    void reportThreadPool(OnLineMonitor.OnLineStat stat, String name, ThreadPoolExecutor executor, String taskDetail);
    void onActivityResume(Activity activity, OnLineMonitor.OnLineStat stat, OnLineMonitor.ActivityRuntimeInfo info);
    void onActivityPause(Activity activity, OnLineMonitor.OnLineStat stat, OnLineMonitor.ActivityRuntimeInfo info);
}
