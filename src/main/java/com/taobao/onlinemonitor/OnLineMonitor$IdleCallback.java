/*
 * Measures how long the current activity takes to settle by timing main-thread idle moments, then
 * hands the result to the work thread and lifecycle listeners. Measurement runs only while
 * isLoading is false and an activity name is set, and setting isLoading on completion makes later
 * calls skip it. A measuring call returns false, which removes this handler from its queue. Until
 * completion, each such call posts message 1 to mainHandler 10 ms later.
 */
package com.taobao.onlinemonitor;

import android.os.MessageQueue;
import android.util.Log;

import com.pnf.dex2jar0;

class OnLineMonitor$IdleCallback implements MessageQueue.IdleHandler {
    final OnLineMonitor monitor;

    OnLineMonitor$IdleCallback(OnLineMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public boolean queueIdle() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean z = false;
        if (!(this.monitor.isLoading || this.monitor.activityName == null)) {
            long nowTime = System.currentTimeMillis();
            this.monitor.lastActiveTime = nowTime;
            // Zero marks the first idle of a measurement: both timestamps start there, and
            // secondFrameTime keeps that first-idle moment.
            if (this.monitor.firstFrameTime == 0) {
                this.monitor.firstFrameTime = nowTime;
                this.monitor.secondFrameTime = this.monitor.firstFrameTime;
            } else {
                long waitTime = nowTime - this.monitor.firstFrameTime;
                // firstFrameTime moves forward only when the gap since it reaches pidCpuThreshold,
                // and resumeTime keeps the largest gap seen; e.g. idles at 10000 and 10300 with a
                // threshold of 200 move it to 10300 and set resumeTime to 300.
                if (waitTime >= this.monitor.pidCpuThreshold) {
                    this.monitor.firstFrameTime = nowTime;
                }
                if (this.monitor.resumeTime < waitTime) {
                    this.monitor.resumeTime = waitTime;
                }
            }
            OnLineMonitor onLineMonitor2 = this.monitor;
            onLineMonitor2.idleCheckCount++;
            // Completion needs firstFrameTime to be at least 1000 ms past the first idle; both
            // timestamps then become durations from startTime, or from activityStartTime when
            // isFirstStart is set.
            if (this.monitor.firstFrameTime - this.monitor.secondFrameTime >= 1000) {
                this.monitor.mainHandler.removeMessages(1);
                if (!this.monitor.isFirstStart) {
                    this.monitor.firstFrameTime -= this.monitor.startTime;
                    this.monitor.secondFrameTime -= this.monitor.startTime;
                } else {
                    this.monitor.firstFrameTime -= this.monitor.activityStartTime;
                    this.monitor.secondFrameTime -= this.monitor.activityStartTime;
                }
                this.monitor.isLoading = true;
                // During boot the work thread is asked for the boot report (message 13), with any
                // earlier copy dropped first so it runs once.
                if (this.monitor.isBooting && this.monitor.workHandler != null) {
                    this.monitor.workHandler.removeMessages(13);
                    this.monitor.workHandler.sendEmptyMessage(13);
                }
                this.monitor.notifyActivityLifeCycle(this.monitor.lifecycleCallback.currentActivity, 0);
                if (this.monitor.workHandler != null) {
                    // Starts the sampling cycle (message 2) on the work thread 200 ms later.
                    this.monitor.workHandler.sendEmptyMessageDelayed(2, 200);
                }
                if (OnLineMonitor.debugEnabled) {
                    Log.e("OnLineMonitor", OnLineMonitor.getSimpleName(this.monitor.activityName) + " is idle，use time=" + this.monitor.firstFrameTime + ",idleNotifyCount=" + this.monitor.idleCheckCount + ", FistIdleTime=" + this.monitor.secondFrameTime + ",MaxBlockIdletime=" + this.monitor.resumeTime);
                }
                if (this.monitor.activityRuntimeInfo != null) {
                    this.monitor.activityRuntimeInfo.idleTime = (int) this.monitor.firstFrameTime;
                    this.monitor.activityRuntimeInfo.checkIdleTimes = (short) this.monitor.idleCheckCount;
                }
            } else {
                this.monitor.mainHandler.sendEmptyMessageDelayed(1, 10);
            }
            return z;
        }
        z = true;
        return z;
    }
}
