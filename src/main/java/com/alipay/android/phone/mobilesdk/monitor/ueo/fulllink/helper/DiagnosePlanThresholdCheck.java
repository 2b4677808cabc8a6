/*
 * Decides whether a measured frame skip should trigger a diagnosis, and which kind. The
 * constructor stores the owning DiagnosePlan and the skip time. run first checks that skip
 * diagnosis is enabled. It then reads two thresholds, A and B, plus an optional limit string from
 * the diagnoseOnFrameSkippedPlan config, falling back to 1000 and 3000. It calls owner.doDiagnose
 * with true for the A plan or false for the B plan. Every throwable is caught and logged, so run
 * never throws to whatever executes it.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.concurrent.TimeUnit;

final class DiagnosePlanThresholdCheck implements Runnable {
    /**
     * Plan whose doDiagnose receives the outcome of the threshold check.
     */
    final DoFrameWatcher.DiagnosePlan owner;

    /**
     * Skip length compared unchanged against both thresholds; the default thresholds are in
     * milliseconds.
     */
    final long skipTime;

    DiagnosePlanThresholdCheck(DoFrameWatcher.DiagnosePlan diagnosePlan, long val) {
        this.owner = diagnosePlan;


        this.skipTime = val;
    }

    @Override
    public final void run() {
        try {
            // When diagnosis is disabled, the shared diagnosing flag is cleared before returning,
            // because no diagnosis will run from this check.
            if (!DoFrameWatcher.DiagnosePlan.isDoDiagnoseOnFrameSkipped()) {
                LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "!isDoDiagnoseOnFrameSkipped return");
                DoFrameWatcher.diagnosing.set(false);
                return;
            }
            long A = TimeUnit.SECONDS.toMillis(1L);
            long B = TimeUnit.SECONDS.toMillis(3L);
            String tempLimit = null;
            // Expected form is "A,B" or "A,B,limit"; a single value keeps both defaults. If B
            // fails to parse after A succeeded, A keeps its new value and B its default, and only
            // a warning is logged.
            String config = TianyanLoggingStatus.getConfigValueByKey("diagnoseOnFrameSkippedPlan", null);
            if (!TextUtils.isEmpty(config)) {
                try {
                    String[] params = config.split(",");
                    if (params != null && params.length > 1) {
                        A = Integer.parseInt(params[0]);
                        B = Integer.parseInt(params[1]);
                        if (params.length > 2) {
                            tempLimit = params[2];
                        }
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn("UeoFullLink.DoFrameWatcher", e);
                }
            }
            LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "skipTime = " + this.skipTime);
            // The larger threshold is tested first, so a skip past both gets the larger one's
            // plan: with defaults 1000 and 3000, skipTime 4000 gives doDiagnose(false), 2500 gives
            // doDiagnose(true), and 800 makes no call.
            if (A < B) {
                if (this.skipTime > B) {
                    LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "do planB_time = " + B);
                    this.owner.doDiagnose(false, tempLimit, this.skipTime);
                } else if (this.skipTime > A) {
                    LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "do planA_time = " + A);
                    this.owner.doDiagnose(true, tempLimit, this.skipTime);
                }
            } else if (this.skipTime > A) {
                LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "do planA_time = " + A);
                this.owner.doDiagnose(true, tempLimit, this.skipTime);
            } else if (this.skipTime > B) {
                LoggerFactory.getTraceLogger().info("UeoFullLink.DoFrameWatcher", "do planB_time = " + B);
                this.owner.doDiagnose(false, tempLimit, this.skipTime);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("UeoFullLink.DoFrameWatcher", e);
        }
    }
}
