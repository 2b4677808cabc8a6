/*
 * Contract for scoring an activity, the device hardware, the process and the system as integers,
 * each given the monitor.
 */
package com.taobao.onlinemonitor;

public interface EvaluateScore {
    int evaluateActivityScore(OnLineMonitor onLineMonitor, OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo);

    int evaluateDeviceScore(OnLineMonitor onLineMonitor, HardWareInfo hardWareInfo);

    int evaluatePidScore(OnLineMonitor onLineMonitor);

    int evaluateSystemScore(OnLineMonitor onLineMonitor);
}
