/*
 * Turns leaked-closable detection on and off for the process as a singleton. startDetect reads the
 * CloseGuardLeakConfig JSON, applies the enable switch and sampling, then adds closable-leak
 * detection to the current StrictMode VM policy. On API 28 and later a violation listener feeds
 * leaks to leakHandler; below 28 the CloseGuard reporter is replaced by a proxy that forwards to
 * it. stopDetect restores the saved policy and reporter, and leakHandler also calls it once its
 * report cap is reached.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.guard;

import android.os.Build;
import android.os.StrictMode;
import android.os.strictmode.LeakedClosableViolation;
import android.os.strictmode.Violation;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.apm.memory.appmem.MemoryMapsReporter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * IO资源泄漏检测：CloseGuard/AndroidP
 */
public class CloseGuardManager {
    public static final String BIZ_TYPE = "CloseGuard";
    private static final CloseGuardManager instance = new CloseGuardManager();
    
    /**
     * Shared by the reporter proxy and the violation listener; it lives as long as the manager, so
     * its counters and stop flag persist across restarts.
     */
    final CloseGuardLeakHandler leakHandler = new CloseGuardLeakHandler();
    
    /**
     * Set after a start attempt that did not throw, even when the hook failed, and cleared first
     * in stopDetect, so repeated starts or stops return early.
     */
    private boolean tryStarted;
    private Object originalReporter;
    private StrictMode.VmPolicy originalVmPolicy;
    
    public static CloseGuardManager getInstance() {
        return instance;
    }
    
    /**
     * 开启监听
     */
    public void startDetect() {
        LoggerFactory.getTraceLogger().debug("CloseGuardManager", "startDetect, mTryStarted=" + tryStarted);
        final CloseGuardConfig config = loadConfig();
        if (config == null) {
            LoggerFactory.getTraceLogger().error("CloseGuardManager", "start: no config");
            return;
        }
        
        if (!config.enabled) {
            return;
        }
        
        // Passes the configured rate and 100000 to MemoryMapsReporter.sampling; a false result
        // leaves detection off for this call.
        boolean sampleSuccess = MemoryMapsReporter.sampling(config.samplingRate, 100000);
        if (!sampleSuccess){
            LoggerFactory.getTraceLogger().debug("CloseGuardManager", "disabled by sampling");
            return;
        }
        
        if (!tryStarted) {
            try {
                enableLeakDetection();
                
                // Before API 28 StrictMode has no penaltyListener, so leaks are caught by swapping
                // the CloseGuard reporter. A failed swap is reported as HookFail but still counts
                // as started.
                if (Build.VERSION.SDK_INT < 28) {
                    final boolean hookRet = hookReporter();
                    LoggerFactory.getTraceLogger().debug("CloseGuardManager", "hook Ret=" + hookRet);
                    if (!hookRet) {
                        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_TYPE, BIZ_TYPE, "HookFail", null);
                    }
                }
                
                leakHandler.setMaxReportCount(config.maxReportCount);
                tryStarted = true;
                LoggerFactory.getTraceLogger().debug("CloseGuardManager", "started");
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("CloseGuardManager", "startDetect", e);
            }
        }
    }
    
    /**
     * 停止IO监听
     */
    public void stopDetect() {
        if (!tryStarted) {
            return;
        }
        
        tryStarted = false;
        
        try {
            // Falls back to LAX when no policy was saved; the saved policy is dropped so a later
            // start captures a fresh one.
            StrictMode.VmPolicy vmPolicy = originalVmPolicy;
            originalVmPolicy = null;
            if (vmPolicy == null) {
                vmPolicy = StrictMode.VmPolicy.LAX;
            }
            LoggerFactory.getTraceLogger().debug("CloseGuardManager", "set vmPolicy: " + vmPolicy);
            StrictMode.setVmPolicy(vmPolicy);
            
            if (Build.VERSION.SDK_INT < 28) {
                // Reinstalls the reporter saved by hookReporter; a null saved reporter makes
                // setReporter return false.
                final boolean success = CloseGuardCompat.setReporter(originalReporter);
                originalReporter = null;
                LoggerFactory.getTraceLogger().debug("CloseGuardManager", "set original reporter: " + success);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CloseGuardManager", "stopDetect", e);
        }
    }
    
    /**
     * Returns null when the config service is missing, the value is empty, or the JSON does not
     * parse into CloseGuardConfig.
     */
    private static CloseGuardConfig loadConfig() {
        final ConfigService configService =
            (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            return null;
        }
        
        final String config = configService.getConfig("CloseGuardLeakConfig");
        LoggerFactory.getTraceLogger().debug("CloseGuardManager", "config: CloseGuardLeakConfig=" + config);
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        
        try {
            return JSON.parseObject(config, CloseGuardConfig.class);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CloseGuardManager", "invalid config", e);
        }
        
        return null;
    }
    
    private void enableLeakDetection() {
        // The current policy is saved first and copied into the builder, so its existing checks
        // and penalties stay in force alongside closable-leak detection.
        originalVmPolicy = StrictMode.getVmPolicy();
        final StrictMode.VmPolicy.Builder vmBuilder = new StrictMode.VmPolicy.Builder(originalVmPolicy);
        vmBuilder.detectLeakedClosableObjects();
        if (Build.VERSION.SDK_INT >= 28) {
            final TaskScheduleService scheduleService =
                (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            // If the scheduler or its executor is missing, the method returns before setVmPolicy,
            // leaving the policy unchanged while startDetect goes on.
            if (scheduleService == null) {
                LoggerFactory.getTraceLogger().error("CloseGuardManager", "no scheduler service");
                return;
            }
            final ThreadPoolExecutor executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
            if (executor == null) {
                LoggerFactory.getTraceLogger().error("CloseGuardManager", "no executor");
                return;
            }
            
            // The listener runs on the NORMAL executor. For a leaked closable it passes the
            // violation's cause as the allocation site, or the violation itself when there is no
            // cause, so handleLeak never drops it for a null site; other violations are only
            // logged.
            vmBuilder.penaltyListener(executor, new StrictMode.OnVmViolationListener() {
                @Override
                public void onVmViolation(Violation v) {
                    if (v instanceof LeakedClosableViolation) {
                        Throwable throwable = v.getCause();
                        if (throwable == null) {
                            throwable = v;
                        }
                        leakHandler.onClosableLeaked(v.getMessage(), throwable);
                    } else {
                        LoggerFactory.getTraceLogger().error("CloseGuardManager", "Leaked Others", v);
                    }
                }
            });
        }
        
        StrictMode.setVmPolicy(vmBuilder.build());
    }
    
    private boolean hookReporter() {
        boolean hookSuccess = false;
        try {
            // A null original reporter is still wrapped. If newReporter returns null, setReporter
            // rejects it and the hook reports failure.
            originalReporter = CloseGuardCompat.getReporter();
            LoggerFactory.getTraceLogger().debug("CloseGuardManager", "original reporter: " + originalReporter);
            
            final Object proxy = CloseGuardCompat.newReporter(originalReporter, this.leakHandler);
            hookSuccess = CloseGuardCompat.setReporter(proxy);
            
            if (hookSuccess) {
                LoggerFactory.getTraceLogger().debug("CloseGuardManager", "setReporter succeed");
            } else {
                LoggerFactory.getTraceLogger().error("CloseGuardManager", "setReporter fail");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CloseGuardManager", "tryHook", e);
        }
        
        return hookSuccess;
    }
    
}
