/*
 * Receives leaked-closable notifications, moves them onto the framework's NORMAL task queue, and
 * reports each distinct allocation stack trace once as a CloseGuard ClosableLeak event. Distinct
 * issues are tracked by stack-trace hash. When their count reaches the cap, reporting stops for
 * good and the manager's detection is switched off.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.guard;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

class CloseGuardLeakHandler implements ClosableLeakListener {
    /**
     * Cap on distinct reports; setMaxReportCount turns zero or negative values into the default of
     * 20.
     */
    private int maxReportCount = 20;
    /**
     * Nothing in this class resets this flag, so once it is set this handler reports no more
     * leaks.
     */
    private boolean reportingStopped = false;
    /**
     * Concurrent set shared by the scheduled tasks; traces with equal hash codes count as one
     * issue.
     */
    private final Set<Integer> reportedIssueHashes = new CopyOnWriteArraySet<Integer>();
    
    public void setMaxReportCount(final int maxReportCount) {
        this.maxReportCount = maxReportCount > 0 ? maxReportCount : 20;
    }
    
    @Override
    public void onClosableLeaked(final String message, @Nullable final Throwable allocationSite) {
        final TaskScheduleService schedulerService =
            (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        // Without the scheduler service the leak is dropped without logging.
        if (schedulerService != null) {
            schedulerService.execute(TaskScheduleService.ScheduleType.NORMAL, new Runnable() {
                @Override
                public void run() {
                    try {
                        handleLeak(message, allocationSite);
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("CloseGuardLeakHandler", "handleLeakCloseable", e);
                    }
                }
            });
        }
    }
    
    final void handleLeak(final String message, final Throwable allocationSite) {
        LoggerFactory.getTraceLogger().error("CloseGuardLeakHandler", "handleLeakCloseable: " + message, allocationSite);
        // Leaks without an allocation site are logged above but never reported.
        if (allocationSite == null) {
            return;
        }
        
        if (reportingStopped) {
            LoggerFactory.getTraceLogger().info("CloseGuardLeakHandler", "stop reporting");
            return;
        }
        
        final String stackTrace = Log.getStackTraceString(allocationSite);
        if (TextUtils.isEmpty(stackTrace)) {
            return;
        }
        
        final int issueId = stackTrace.hashCode();
        if (!reportedIssueHashes.add(issueId)) {
            LoggerFactory.getTraceLogger().info("CloseGuardLeakHandler", "duplicate issue id: " + issueId);
            return;
        }
        
        LoggerFactory.getTraceLogger().warn("CloseGuardLeakHandler", "new issue: " + issueId);
        final Map<String, String> map = new HashMap<String, String>();
        map.put("stackFrame", stackTrace);
        LoggerFactory.getMonitorLogger().mtBizReport(CloseGuardManager.BIZ_TYPE, "ClosableLeak", null, map);
        
        // Checked after reporting, so the report that reaches the cap is still sent. Then the set
        // is cleared and stopDetect restores the saved policy and reporter.
        if (reportedIssueHashes.size() >= maxReportCount) {
            reportedIssueHashes.clear();
            reportingStopped = true;
            LoggerFactory.getTraceLogger().info("CloseGuardLeakHandler", "reach max report count: " + maxReportCount);
            CloseGuardManager.getInstance().stopDetect();
        }
    }
}
