/*
 * Collects sampled task timing capsules and hands them to ClientMonitorAgent as one ext param just
 * before each client monitor report. The feature is on only when the default SharedPreferences
 * value enable_task_perf_report is "yes", read once when the singleton is built. AnalysedRunnable
 * asks enable whether to sample a task and then calls addTaskToReport. The report listener empties
 * the same list under the same monitor.
 */
package com.alipay.mobile.framework.pipeline.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.aop.RunningCapsule;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;

import java.util.LinkedList;
import java.util.List;

@MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
public class TaskPerfMonitor {

    @MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
    private static class Singleton {
        /**
         * Holder class: the instance is built on the first getInstance call.
         */
        private static TaskPerfMonitor instance = new TaskPerfMonitor();
    }

    public static TaskPerfMonitor getInstance() {
        return Singleton.instance;
    }

    private List<RunningCapsule> capsules = new LinkedList<>();

    private boolean reportEnabled;

    private TaskPerfMonitor() {
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String enable = sp.getString("enable_task_perf_report", "no");
        reportEnabled = "yes".equals(enable);

        // When disabled, no listener is registered and addTaskToReport drops every capsule.
        if (!reportEnabled) {
            LoggerFactory.getTraceLogger().info("TaskPerfMonitor", "enable_task_perf_report is no");
            return;
        }
        ClientMonitorAgent.addReportListener(new ClientMonitorAgent.IReportListener() {
            @Override
            public void onBeforeReport() {
                try {
                    List<RunningCapsule> oldCapsules;
                    synchronized (TaskPerfMonitor.this) {
                        // Copying and clearing under the monitor that addTaskToReport uses puts
                        // each capsule into at most one report.
                        oldCapsules = new LinkedList<>(capsules);
                        capsules.clear();
                    }
                    if (oldCapsules.isEmpty()) {
                        return;
                    }
                    StringBuilder report = new StringBuilder();
                    for (RunningCapsule capsule : oldCapsules) {
                        report.append(capsule);
                        report.append(">");
                    }
                    // Removes the trailing ">" so capsules are joined as a>b>c.
                    report.deleteCharAt(report.length() - 1);

                    ClientMonitorAgent.putLinkedExtParam("TaskPerfMonitor", report.toString());

                    LoggerFactory.getTraceLogger().info("TaskPerfMonitor", "report " + oldCapsules.size() + " tasks");
                } catch (Throwable e) {
                }
            }

            @Override
            public void onAfterReport() {
            }
        });
    }

    boolean enable(String threadType) {

        if (TextUtils.isEmpty(threadType)) {
            return false;
        }

        if (!reportEnabled) {
            return false;
        }

        if ("URGENT_DISPLAY".equals(threadType) || "URGENT_HOME_PAGE".equals(threadType)) {
            // Samples by the wall clock's last digits. Urgent pool types pass when millis % 10 is
            // 0 to 2 (about 30%), and others pass when millis % 100 is 0 to 2 (about 3%). For
            // example, a time ending in 45 passes neither, and one ending in 01 passes both.
            boolean oneTenOne = System.currentTimeMillis() % 10 < 3;
            return oneTenOne;
        }

        boolean oneHundred = System.currentTimeMillis() % 100 < 3;

        return oneHundred;
    }

    synchronized void addTaskToReport(RunningCapsule capsule) {
        if (!reportEnabled) {
            return;
        }
        // At most 50 capsules wait between reports; further ones are dropped until the next report
        // empties the list.
        if (capsules.size() >= 50) {
            return;
        }
        capsules.add(capsule);
    }

}
