/*
 * Runs on the monitor's background thread and dispatches work messages by their what code. The
 * codes cover periodic CPU, IO, score and memory sampling (2), notify timing (4), a main-thread
 * ANR watchdog (5), foreground and background switches (8), going to sleep (11), load-average
 * polling (12) and boot completion (13). All cases share the enclosing OnLineMonitor's fields
 * through thread.this$0 and report through showToast and sendMessageWhat codes. Messages 2, 5 and
 * 12 repost themselves; 8 in the background queues 11 and an immediate 2, and 11 clears all
 * pending work and stops the loops.
 */
package com.taobao.onlinemonitor;

import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.Map;

class OnLineMonitor$MyHandlerThread$MessageHandler extends Handler {
    final OnLineMonitor.MyHandlerThread thread;

    OnLineMonitor$MyHandlerThread$MessageHandler(OnLineMonitor.MyHandlerThread thread) {
        this.thread = thread;
    }

    @Override
    public void handleMessage(Message message) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        int current;
        Map<Thread, StackTraceElement[]> map;
        // One catch covers every case, so an exception prints its trace, skips the rest of that
        // case and leaves the looper running.
        try {
            int checkTimes;
            long now;
            OnLineMonitor.OnLineMonitorNotify callback;
            long t0;
            long costTime;
            int maxCanUseMemory;
            switch (message.what) {
                case 2:
                    now = System.currentTimeMillis();
                    // lastCpuTimeB is the start of the last full sampling round, set below once
                    // the spacing check passes.
                    long nowTime = now - this.thread.this$0.lastCpuTimeB;
                    checkTimes = this.thread.this$0.pidCpuWindow;
                    // The whole round is skipped once isFirstActivity has been set by the sleep
                    // message 11.
                    if (!this.thread.this$0.isFirstActivity) {
                        // The first three samples and the immediate request from message 8 (arg1
                        // 400) ignore the pidCpuWindow spacing; otherwise an early call is
                        // reposted for the rest of the window, e.g. a 3000 ms window with 1000 ms
                        // elapsed waits 2000 ms more.
                        if (this.thread.this$0.sampleCount < 3 || message.arg1 == 400) {
                            checkTimes = 0;
                        }
                        if (nowTime < ((long) checkTimes)) {
                            this.thread.this$0.workHandler.removeMessages(2);
                            this.thread.this$0.workHandler.sendEmptyMessageDelayed(2, ((long) checkTimes) - nowTime);
                            return;
                        }
                        // Pending copies of message 2 are dropped so only the repost at the end of
                        // this round remains.
                        this.thread.this$0.workHandler.removeMessages(2);
                        this.thread.this$0.lastCpuTimeB = now;
                        this.thread.this$0.updateLoadAverage();
                        this.thread.this$0.countFinalizers();
                        // Memory is collected in the foreground, while tracing, or in the
                        // background within 60 s of the last user action.
                        if (OnLineMonitor.traceEnabled || !this.thread.this$0.isInBackground) {
                            this.thread.this$0.collectMemoryInfo();
                        } else if (this.thread.this$0.isInBackground && System.currentTimeMillis() - this.thread.this$0.lastUserActionTime < 60000) {
                            this.thread.this$0.collectMemoryInfo();
                        }
                        if (OnLineMonitor.logEnabled) {
                            Log.e("OnLineMonitor", "SysCPU=" + this.thread.this$0.sysCpuPercent + "%,MyPidCPU=" + this.thread.this$0.pidCpuPercent + "%,SysAvgCPUP=" + this.thread.this$0.sysAvgCpuPercent + "%,MyAvgPidCPU=" + this.thread.this$0.pidAvgCpuPercent + "%,IoWaitTime=" + this.thread.this$0.cpuTracker.mRelIoWaitTime + ",AvgIOWaitTime=" + this.thread.this$0.avgIoWaitTime + ",OpenFileCount=" + this.thread.this$0.openFileCount);
                            Log.e("OnLineMonitor", "进程:Io等待=" + (this.thread.this$0.ioWaitCount - this.thread.this$0.prevIoWaitCount) + "次, Io等待总时间=" + (this.thread.this$0.sysIoWait - this.thread.this$0.prevIoWait));
                            Log.e("OnLineMonitor", "进程:调度等待=" + (this.thread.this$0.pidWaitCount - this.thread.this$0.lastPidWaitCount) + "次, 调度总时间=" + (this.thread.this$0.pidWaitSum - this.thread.this$0.lastPidWaitSum));
                        }
                        // isTrace records whether the previous round flagged an IO or scheduling
                        // block, before both flags are recomputed below.
                        boolean isTrace = false;
                        if (this.thread.this$0.isSampling || this.thread.this$0.isMonitoring) {
                            isTrace = true;
                        }
                        // IO is flagged when either the tracker's relative IO wait or the growth
                        // of sysIoWait since prevIoWait reaches 50.
                        if (this.thread.this$0.cpuTracker.mRelIoWaitTime < 50 && this.thread.this$0.sysIoWait - this.thread.this$0.prevIoWait < 50) {
                            this.thread.this$0.isSampling = false;
                        } else {
                            this.thread.this$0.showToast("检测到IO有明显阻塞!");
                            this.thread.this$0.isSampling = true;
                            this.thread.this$0.sendMessageWhat(20);
                        }
                        // Scheduling is flagged by a wait-time growth of 500 or more, 2000 or more
                        // new waits, or a first load average at least 2.5 times the core count,
                        // e.g. 10.0 on 4 cores.
                        if (this.thread.this$0.pidWaitSum - this.thread.this$0.lastPidWaitSum >= 500.0f || this.thread.this$0.pidWaitCount - this.thread.this$0.lastPidWaitCount >= 2000 || this.thread.this$0.loadAverages[0] >= 2.5f * this.thread.this$0.cpuCount) {
                            this.thread.this$0.showToast("检测到线程调度有明显阻塞!");
                            this.thread.this$0.isMonitoring = true;
                            this.thread.this$0.sendMessageWhat(11);
                        } else {
                            this.thread.this$0.isMonitoring = false;
                        }
                        // a previously detected block has cleared
                        if (!(!isTrace || this.thread.this$0.isMonitoring || this.thread.this$0.isSampling)) {
                            this.thread.this$0.sendMessageWhat(12);
                        }
                        // Either CPU share at 80 percent or above raises message 10 on every round
                        // in which it persists.
                        if (this.thread.this$0.sysCpuPercent >= 80 || this.thread.this$0.pidCpuPercent >= 80) {
                            this.thread.this$0.showToast("检测到CPU占用过高!System=" + this.thread.this$0.sysCpuPercent + "%, Pid=" + this.thread.this$0.pidCpuPercent + "%");
                            this.thread.this$0.sendMessageWhat(10);
                        }
                        now = System.currentTimeMillis();
                        // The previous systemScore and pidScore are kept in deviceRating and
                        // sysMinScoreShort before the update calls recompute them, so the trend
                        // check below compares consecutive rounds.
                        this.thread.this$0.deviceRating = this.thread.this$0.systemScore;
                        this.thread.this$0.sysMinScoreShort = this.thread.this$0.pidScore;
                        this.thread.this$0.updateDeviceScore();
                        this.thread.this$0.updatePidScore();
                        // In the foreground and at least 5 s after the last round, idleCounter
                        // counts weak rounds: a device score above 60 with an average at or below
                        // 50, a system average 25 or more above the pid average, or either average
                        // at or below 40.
                        if (!this.thread.this$0.isInBackground && this.thread.this$0.idleCounter < 4 && now - this.thread.this$0.lastCpuTime >= 5000) {
                            if (this.thread.this$0.deviceScore > 60 && (this.thread.this$0.sysAvgScore <= 50 || this.thread.this$0.pidAvgScore <= 50)) {
                                this.thread.this$0.idleCounter++;
                            } else if (this.thread.this$0.sysAvgScore - this.thread.this$0.pidAvgScore >= 25) {
                                this.thread.this$0.idleCounter++;
                            } else if (this.thread.this$0.sysAvgScore <= 40 || this.thread.this$0.pidAvgScore <= 40) {
                                this.thread.this$0.idleCounter++;
                            }
                            // At the third weak round the counter is bumped again, to at least 4,
                            // which closes the gate above so onIdle, the low-performance toast and
                            // message 35 happen once.
                            if (this.thread.this$0.idleCounter >= 3 && !this.thread.this$0.performanceInfo.isLowPerformance) {
                                OnLineMonitor onLineMonitor = this.thread.this$0;
                                onLineMonitor.idleCounter++;
                                this.thread.this$0.onIdle();
                                this.thread.this$0.performanceInfo.isLowPerformance = true;
                                this.thread.this$0.showToast("检测到设备性能低下!");
                                this.thread.this$0.sendMessageWhat(35);
                            }
                        }
                        // The trend is checked only when the last round was at least 10 s earlier:
                        // a drop of 10 or more in either score sends message 30 and sets
                        // isLowEndDevice, and while it is set a rise of 10 or more sends 31 and
                        // clears it.
                        long timeSpan = now - this.thread.this$0.lastCpuTime;
                        if (timeSpan >= 10000) {
                            if (this.thread.this$0.deviceRating - this.thread.this$0.systemScore >= 10 || this.thread.this$0.sysMinScoreShort - this.thread.this$0.pidScore >= 10) {
                                this.thread.this$0.sendMessageWhat(30);
                                this.thread.this$0.showToast("检测到性能快速下降!");
                                this.thread.this$0.isLowEndDevice = true;
                            } else if (this.thread.this$0.isLowEndDevice) {
                                if (this.thread.this$0.systemScore - this.thread.this$0.deviceRating >= 10 || this.thread.this$0.pidScore - this.thread.this$0.sysMinScoreShort >= 10) {
                                    this.thread.this$0.showToast("检测到性能开始回升!");
                                    this.thread.this$0.sendMessageWhat(31);
                                    this.thread.this$0.isLowEndDevice = false;
                                }
                            }
                        }
                        // lastCpuTime is set every round, so the 5 s and 10 s gates above measure
                        // the spacing between rounds.
                        this.thread.this$0.lastCpuTime = now;
                        this.thread.this$0.workHandler.removeMessages(2);
                        // The next round comes after pidCpuWindow, tripled in the background, e.g.
                        // 2000 ms becomes 6000 ms.
                        checkTimes = this.thread.this$0.pidCpuWindow;
                        if (this.thread.this$0.isInBackground) {
                            checkTimes *= 3;
                        }
                        this.thread.this$0.workHandler.sendEmptyMessageDelayed(2, (long) checkTimes);
                        if (OnLineMonitor.logEnabled) {
                            Log.e("OnLineMonitor", "SystemScore=" + (int) this.thread.this$0.deviceScore + ",SystemRunningScore=" + (int) this.thread.this$0.systemScore + ",MyPidScore=" + (int) this.thread.this$0.pidScore);
                        }
                        // Memory level is 1 for low memory or a trim level other than 0 and 20, 2
                        // for trim level 20 (the UI-hidden level) even with low memory, and -1
                        // otherwise; a newly seen trim level is stored in prevTrimLevel.
                        int level = -1;
                        if (this.thread.this$0.lowMemory || (this.thread.this$0.trimMemoryLevel != 20 && this.thread.this$0.trimMemoryLevel != 0)) {
                            level = 1;
                        }
                        if (this.thread.this$0.trimMemoryLevel == 20) {
                            level = 2;
                        }
                        if (this.thread.this$0.prevTrimLevel == this.thread.this$0.trimMemoryLevel || this.thread.this$0.trimMemoryLevel == 0 || this.thread.this$0.trimMemoryLevel == 20) {
                            checkTimes = level;
                        } else {
                            this.thread.this$0.prevTrimLevel = this.thread.this$0.trimMemoryLevel;
                            checkTimes = 1;
                        }
                        // Thresholds are 5 and 10 percent of maxCanUseMemory: 95 percent used or
                        // free at or below 5 percent gives level 5, and 85 percent or free at or
                        // below 10 percent gives 3; e.g. with 512 the cut is 25, so 25 free gives
                        // 5 and 40 free gives 3.
                        maxCanUseMemory = this.thread.this$0.maxCanUseMemory / 20;
                        if (this.thread.this$0.memPercent < 95 && this.thread.this$0.remainAvailMemory > maxCanUseMemory) {
                            if (this.thread.this$0.memPercent >= 85 || this.thread.this$0.remainAvailMemory <= maxCanUseMemory * 2) {
                                checkTimes = 3;
                                this.thread.this$0.showToast("内存使用过高,可用内存不足!");
                            }
                        } else {
                            checkTimes = 5;
                        }
                        // A level is sent only when it differs from the last one stored in
                        // backgroundCounter, so a steady level goes out once; -1 is never sent and
                        // leaves the stored value alone.
                        if (checkTimes >= 0 && this.thread.this$0.backgroundCounter != checkTimes) {
                            this.thread.this$0.backgroundCounter = checkTimes;
                            // Toasts need traceDetail, while the level message is sent either way.
                            if (this.thread.this$0.traceDetail != null) {
                                if (checkTimes == 5) {
                                    this.thread.this$0.showToast("OOM预警,内存使用接近极限!");
                                } else if (checkTimes == 3) {
                                    this.thread.this$0.showToast("内存使用过高,可用内存不足!");
                                } else if (this.thread.this$0.trimMemoryLevel != 0) {
                                    this.thread.this$0.showToast(this.thread.this$0.traceDetail.getMemoryStatusText());
                                }
                            }
                            this.thread.this$0.sendMessageWhat(checkTimes);
                        }
                        if (OnLineMonitor.logEnabled) {
                            Log.e("OnLineMonitor", "AvailMem=" + this.thread.this$0.availMemory + ",PIDUsedMemory=" + this.thread.this$0.memUsage + ",JavaUsed=" + this.thread.this$0.javaUsedMemory + ",JavaUsedPercent=" + this.thread.this$0.memPercent + "%,NativeHeap=" + this.thread.this$0.nativeUsed + ",NativeAllocated=" + this.thread.this$0.nativeAllocated);
                        }
                        if (!this.thread.this$0.isInBackground) {
                            this.thread.this$0.checkSystemIdle(now);
                            return;
                        }
                        return;
                    }
                    return;
                case 3:
                    this.thread.this$0.traceDetail.handleTraceMessage();
                    return;
                // Under the notifyList lock, each non-null entry is timed when
                // TraceDetail.traceNotifyTime is on, with wall time in ms and thread CPU time in
                // ns.
                case 4:
                    t0 = 0;
                    long t1 = 0;
                    synchronized (this.thread.this$0.notifyList) {
                        checkTimes = this.thread.this$0.notifyList.size();
                        current = 0;
                        while (current < checkTimes) {
                            callback = this.thread.this$0.notifyList.get(current);
                            if (callback != null) {
                                int priority = message.arg1;
                                t0 = 0;
                                t1 = 0;
                                if (TraceDetail.traceNotifyTime) {
                                    t0 = System.currentTimeMillis();
                                    t1 = Debug.threadCpuTimeNanos();
                                }
                                try {
                                    OnLineMonitor.OnLineStat stat = this.thread.this$0.onLineStat;
                                } catch (Exception e) {
                                }
                                if (TraceDetail.traceNotifyTime) {
                                    now = System.currentTimeMillis();
                                    costTime = Debug.threadCpuTimeNanos() - t1;
                                    long realTime = now - t0;
                                    // Entries at or above notifyTimeThreshold ms of wall time are
                                    // recorded with CPU time converted to ms, e.g. 2,500,000 ns
                                    // becomes 2, and with the priority taken from arg1.
                                    if (realTime >= TraceDetail.notifyTimeThreshold) {
                                        TraceDetail.MethodInfo m = new TraceDetail.MethodInfo();
                                        m.activityName = this.thread.this$0.activityName;
                                        m.cpuTime = costTime / 1000000;
                                        m.realTime = realTime;
                                        m.priority = priority;
                                        m.methodName = callback.getClass().getName();
                                        if (this.thread.this$0.traceDetail != null) {
                                            this.thread.this$0.traceDetail.methodInfoList.add(m);
                                        }
                                    }
                                }
                            }
                            current++;
                        }
                        return;
                    }
                case 5:
                    // ANR watchdog: ping the main thread and check that it answered in time
                    if (this.thread.this$0.mainHandler != null) {
                        // memCheckState counts pings and is set to -1 by message 8; any value
                        // outside 0 to 2 pins it to -1 and returns without reposting, which ends
                        // the watchdog loop.
                        if (this.thread.this$0.memCheckState > 2 || this.thread.this$0.memCheckState < 0) {
                            this.thread.this$0.memCheckState = -1;
                            return;
                        }
                        now = System.currentTimeMillis();
                        // With a ping outstanding and no change to lastActiveTime for more than 5
                        // s, an ANR is counted, all thread stacks go to anrListener and message 60
                        // is sent; in every outcome the code falls through to clear the flag and
                        // check again in 5 s.
                        if (this.thread.this$0.isIdleDelayed) {
                            if (now - this.thread.this$0.lastActiveTime > 5000) {
                                OnLineMonitor onLineMonitor3 = this.thread.this$0;
                                onLineMonitor3.anrTime++;
                                this.thread.this$0.performanceInfo.anrCount = this.thread.this$0.anrTime;
                                if (OnLineMonitor.debugEnabled) {
                                    Log.e("OnLineMonitor", "ANR in " + this.thread.this$0.activityName);
                                }
                                map = Thread.getAllStackTraces();
                                if (this.thread.this$0.anrListener != null) {
                                    this.thread.this$0.anrListener.onAnr(this.thread.this$0.onLineStat, this.thread.this$0.activityName, map);
                                }
                                this.thread.this$0.sendMessageWhat(60);
                            }
                        } else if (!this.thread.this$0.isIdleDelayed && now - this.thread.this$0.lastActiveTime >= 2000 && !this.thread.this$0.isInBackground) {
                            this.thread.this$0.lastActiveTime = now;
                            this.thread.this$0.isIdleDelayed = true;
                            this.thread.this$0.memCheckState++;
                            this.thread.this$0.mainHandler.sendMessageAtFrontOfQueue(this.thread.this$0.mainHandler.obtainMessage(5));
                            this.thread.this$0.workHandler.sendEmptyMessageDelayed(5, 5000);
                            return;
                        }
                        this.thread.this$0.lastActiveTime = now;
                        this.thread.this$0.isIdleDelayed = false;
                        this.thread.this$0.workHandler.removeMessages(5);
                        this.thread.this$0.workHandler.sendEmptyMessageDelayed(5, 5000);
                        return;
                    }
                    return;
                // Takes the background path when isInBackground is set, otherwise the foreground
                // one; importance 400 and 100 match ActivityManager's background and foreground
                // process importance values.
                case 8:
                    if (this.thread.this$0.isInBackground) {
                        if (OnLineMonitor.traceEnabled) {
                            this.thread.this$0.updateProcessInfo();
                        }
                        this.thread.this$0.performanceInfo.appProgressImportance = 400;
                        this.thread.this$0.cpuStat.cpuAlarmInBg = false;
                        this.thread.this$0.showToast("进入背景通知!");
                        this.thread.this$0.sendMessageWhat(50);
                        // While tracing, two rounds of GC and finalization bracket checkAfterGc; a
                        // failure in either is only logged.
                        if (OnLineMonitor.traceEnabled) {
                            try {
                                Runtime.getRuntime().gc();
                                Runtime.getRuntime().runFinalization();
                                Runtime.getRuntime().gc();
                            } catch (Throwable tr) {
                                Log.e("OnLineMonitor", "手动执行内存回收异常", tr);
                            }
                            this.thread.this$0.traceDetail.checkAfterGc();
                            try {
                                Runtime.getRuntime().gc();
                                Runtime.getRuntime().runFinalization();
                                Runtime.getRuntime().gc();
                            } catch (Throwable tr2) {
                                Log.e("OnLineMonitor", "手动执行内存回收异常", tr2);
                            }
                        }
                        this.thread.this$0.updateDeviceScore();
                        this.thread.this$0.updatePidScore();
                        this.thread.this$0.setRecommendPoolSize();
                        // Setting memCheckState to -1 and dropping message 5 stop the watchdog;
                        // sleep (11) is queued after sleepDelay, and a sample (2) with arg1 400
                        // runs at once, bypassing the spacing check.
                        this.thread.this$0.memCheckState = -1;
                        this.thread.this$0.workHandler.removeMessages(5);
                        this.thread.this$0.workHandler.sendEmptyMessageDelayed(11, OnLineMonitorApp.sleepDelay);
                        this.thread.this$0.workHandler.sendMessage(this.thread.this$0.workHandler.obtainMessage(2, 400, 500));
                        return;
                    }
                    this.thread.this$0.updateDeviceScore();
                    this.thread.this$0.updatePidScore();
                    this.thread.this$0.setRecommendPoolSize();
                    this.thread.this$0.performanceInfo.appProgressImportance = 100;
                    return;
                case 11:
                    // Going to sleep: isFirstActivity stops the 2 and 12 loops, each unregister
                    // runs in its own try so one failure does not skip the other, and every
                    // pending work message is dropped before the final report.
                    this.thread.this$0.isFirstActivity = true;
                    try {
                        this.thread.this$0.context.unregisterComponentCallbacks(this.thread.this$0.memCallback);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        this.thread.this$0.context.unregisterReceiver(this.thread.this$0.batteryReceiver);
                    } catch (Exception e22) {
                        e22.printStackTrace();
                    }
                    if (this.thread.this$0.stateWatcher != null) {
                        this.thread.this$0.stateWatcher.setEnabled(false);
                    }
                    this.thread.this$0.workHandler.removeCallbacksAndMessages(null);
                    this.thread.this$0.reportSystemInfo();
                    try {
                        Runtime.getRuntime().gc();
                        Runtime.getRuntime().runFinalization();
                        Runtime.getRuntime().gc();
                    } catch (Throwable tr22) {
                        Log.e("OnLineMonitor", "手动执行内存回收异常", tr22);
                    }
                    if (OnLineMonitor.traceEnabled) {
                        // The post-GC check runs under any of three TraceDetail switches, and
                        // onSleep follows whenever tracing is on; without tracing,
                        // collectLeakedObjects runs with a null list instead.
                        if (((TraceDetail.conditionalGcCheck && this.thread.this$0.traceDetail.gcCheckNeeded) || TraceDetail.alwaysGcCheck || TraceDetail.traceLoadAverage) && OnLineMonitor.traceEnabled) {
                            this.thread.this$0.traceDetail.checkAfterGc();
                            try {
                                Runtime.getRuntime().gc();
                                Runtime.getRuntime().runFinalization();
                                Runtime.getRuntime().gc();
                            } catch (Throwable tr222) {
                                Log.e("OnLineMonitor", "手动执行内存回收异常", tr222);
                            }
                        }
                        this.thread.this$0.traceDetail.onSleep();
                    } else {
                        this.thread.this$0.collectLeakedObjects((ArrayList) null);
                    }
                    this.thread.this$0.onLineStat.isFullInBackGround = true;
                    this.thread.this$0.sendMessageWhat(52);
                    this.thread.this$0.showToast("开始进入休眠!");
                    if (OnLineMonitor.debugEnabled) {
                        Log.e("OnLineMonitor", "Now go to sleep!");
                        return;
                    }
                    return;
                case 12:
                    // Load-average polling reposts itself every loadAverageInterval only while
                    // tracing with traceLoadAverage on and before sleep.
                    if (OnLineMonitor.traceEnabled && TraceDetail.traceLoadAverage && !this.thread.this$0.isFirstActivity) {
                        this.thread.this$0.updateLoadAverage();
                        this.thread.this$0.workHandler.sendEmptyMessageDelayed(12, TraceDetail.loadAverageInterval);
                        return;
                    }
                    return;
                case 13:
                    // Boot reporting runs only while isBooting is set; the idle callback queues it
                    // once the first screen settles.
                    if (this.thread.this$0.isBooting) {
                        this.thread.this$0.reportBootTime();
                        OnLineMonitorApp.onBootFinished();
                        this.thread.this$0.notifyBootFinished();
                        return;
                    }
                    return;
                case 16:
                    if (this.thread.this$0.loadTimeCalc != null) {
                        this.thread.this$0.loadTimeCalc.setActive(false);
                        return;
                    }
                    return;
                default:
                    break;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
