/*
 * Switches IPC monitoring on or off from an IpcMonitorConfig, keeping three process-wide flags so
 * each transition runs once. Enabling installs system hooks by calling setup on each plan in array
 * order and registers client interceptors; disabling calls unSetup on the same plans and
 * unregisters the interceptors. A failure in any step is only logged, and the matching flag is
 * still flipped, so a failed hook is not retried by a later init. startUpFinish separately loads
 * the config and marks boot as finished on the timer handler thread.
 */
package com.alipay.mobile.monitor.ipc.api;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.ipc.api.impl.plans.PlanA;
import com.alipay.mobile.monitor.ipc.api.impl.plans.PlanB;
import com.alipay.mobile.monitor.ipc.api.impl.plans.PlanD;
import com.alipay.mobile.monitor.ipc.api.impl.plans.PlanEnd;
import com.alipay.mobile.monitor.ipc.api.impl.plans.PlanStart;
import com.alipay.mobile.monitor.ipc.config.IpcMonitorConfig;
import com.alipay.mobile.monitor.ipc.intercept.InterceptorInit;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;

public class Init {
    private static final String TAG = "IpcMonitor.RealInit";

    /**
     * True while monitoring is on; init acts only when the config's enableIpcMonitor differs from
     * it, so repeated calls with the same setting do nothing.
     */
    private static volatile boolean enabled = false;
    private static volatile boolean sysHooked = false;
    private static volatile boolean customAoped = false;

    /**
     * Both setup and unSetup walk this array from PlanStart to PlanEnd, in the same order.
     */
    static Plan[] plans = new Plan[]{new PlanStart(), new PlanA(), new PlanB(), new PlanD(), new PlanEnd()};

    public static void startUpFinish() {
        HandlerThreadFactory.getTimerThreadHandler().post(new Runnable() {
            @Override
            public final void run() {
                // The config is loaded before bootFinish is set, and this runs on the timer
                // thread, not on the caller's thread.
                IpcMonitorConfig.getConfig();
                IpcMonitorConfig.bootFinish = true;
            }
        });
    }

    public static void init(IpcMonitorConfig ipcMonitorConfig) {
        LoggerFactory.getTraceLogger().debug(TAG, "Start Init");
        try {
            // Example: a first call with enableIpcMonitor true and enableSystemHook false sets
            // enabled and skips the hooks; a later call with enableSystemHook now true does
            // nothing, because enabled is already true.
            if (!enabled && ipcMonitorConfig.enableIpcMonitor) {
                enabled = true;
                LoggerFactory.getTraceLogger().debug(TAG, "Enabled.");
                if (ipcMonitorConfig.enableSystemHook && !sysHooked) {
                    LoggerFactory.getTraceLogger().debug(TAG, "Hook Sys.");
                    try {
                        hookSys();
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().warn(TAG, t);
                    }
                    // Set even when hookSys threw, so a partial setup is not retried, and a later
                    // disable still runs unhookSys over all plans.
                    sysHooked = true;
                }
                if (ipcMonitorConfig.enableClientAop && !customAoped) {
                    LoggerFactory.getTraceLogger().debug(TAG, "Aop Custom.");
                    try {
                        aopCustom();
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().warn(TAG, t);
                    }
                    customAoped = true;
                }
            } else if (enabled && !ipcMonitorConfig.enableIpcMonitor) {
                enabled = false;
                LoggerFactory.getTraceLogger().debug(TAG, "Disabled.");
                if (sysHooked) {
                    LoggerFactory.getTraceLogger().debug(TAG, "unHook Sys.");
                    try {
                        unhookSys();
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().warn(TAG, t);
                    }
                    sysHooked = false;
                }
                if (customAoped) {
                    LoggerFactory.getTraceLogger().debug(TAG, "unAop Custom.");
                    try {
                        unaopCustom();
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().warn(TAG, t);
                    }
                    customAoped = false;
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn(TAG, t);
        }
    }


    private static void hookSys() {
        // If one plan's setup throws, the plans after it are skipped and the exception goes to
        // init's catch.
        for (Plan plan : plans) {
            plan.setup();
        }
    }


    private static void unhookSys() {
        for (Plan plan : plans) {
            // As with setup, an exception here skips the remaining plans.
            plan.unSetup();
        }
    }

    private static void aopCustom() {
        InterceptorInit.register();
    }

    private static void unaopCustom() {
        InterceptorInit.unregister();
    }
}
