/*
 * Runs on the DoFrameWatcher work handler once DiagnoseScheduler.schedule has won the
 * diagnosePending flag. It checks the config switch, reads the two thresholds and an optional
 * limit, and asks the scheduler for a plan A or plan B diagnosis for the reported skip.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.concurrent.TimeUnit;

final class DiagnoseSchedulerThresholdCheck implements Runnable {
    final /* synthetic */ DoFrameWatcher.DiagnoseScheduler diagnoser;
    final /* synthetic */ long skipTime;

    DiagnoseSchedulerThresholdCheck(DoFrameWatcher.DiagnoseScheduler diagnoseScheduler, long j) {
        this.diagnoser = diagnoseScheduler;
        this.skipTime = j;
    }

    @Override
    public final void run() {
        try {
            if (!DoFrameWatcher.DiagnoseScheduler.isDoDiagnoseOnFrameSkipped()) {
                LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "!isDoDiagnoseOnFrameSkipped return");
                // Besides diagnose, this is the one place that clears the flag. Without this
                // reset, schedule would post no further check.
                DoFrameWatcher.diagnosePending.set(false);
                return;
            }
            String str = null;
            // The default thresholds are 1000 ms for plan A and 3000 ms for plan B.
            long seconds = TimeUnit.SECONDS.toMillis(1);
            long seconds2 = TimeUnit.SECONDS.toMillis(3);
            // Config format: planA millis, planB millis, optional extra value
            String configValueByKey = TianyanLoggingStatus.getConfigValueByKey("diagnoseOnFrameSkippedPlan", null);
            if (!TextUtils.isEmpty(configValueByKey)) {
                try {
                    // For example, "2000,5000,10" gives A = 2000, B = 5000 and a limit of "10".
                    // With fewer than two fields the defaults stay. A non-number in the first
                    // field keeps both defaults, but a non-number in the second field leaves A
                    // already replaced.
                    String[] split = configValueByKey.split(",");
                    if (split != null && split.length > 1) {
                        seconds = (long) Integer.parseInt(split[0]);
                        seconds2 = (long) Integer.parseInt(split[1]);
                        if (split.length > 2) {
                            // This value is passed on as the thread limit, and diagnose parses it;
                            // a null or non-numeric limit becomes 10.
                            str = split[2];
                        }
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().warn("UeoFullLink.DoFrameWatcher", th);
                }
            }
            LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "skipTime = " + this.skipTime);
            // When A < B, B is tested first, so a skip past both thresholds gets plan B. With A =
            // 1000 and B = 3000, a skip of 3500 gives plan B, 2000 gives plan A, and exactly 1000
            // gives nothing, since the tests are strict. When A >= B, A is tested first.
            if (seconds < seconds2) {
                if (this.skipTime > seconds2) {
                    LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "do planB_time = " + seconds2);
                    this.diagnoser.diagnose(false, str, this.skipTime);
                } else if (this.skipTime > seconds) {
                    LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "do planA_time = " + seconds);
                    this.diagnoser.diagnose(true, str, this.skipTime);
                }
            } else if (this.skipTime > seconds) {
                LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "do planA_time = " + seconds);
                this.diagnoser.diagnose(true, str, this.skipTime);
            } else if (this.skipTime > seconds2) {
                LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "do planB_time = " + seconds2);
                this.diagnoser.diagnose(false, str, this.skipTime);
            }
        } catch (Throwable th2) {
            LoggerFactory.getTraceLogger().warn("UeoFullLink.DoFrameWatcher", th2);
        }
    }
}
