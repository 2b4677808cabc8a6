/*
 * Report bean for a thread that used too much CPU. It is built once from a process name and a
 * ThreadData sample, then read through the IReportErrorBean getters.
 */
package com.ali.telescope.internal.plugins.battery;

import com.ali.telescope.base.report.IReportErrorBean;
import com.ali.telescope.internal.report.ProtocolConstants;
import com.ali.telescope.util.TelescopeLog;

import unnamed.StringConcatUtil;

public class CpuOverOccupyBean implements IReportErrorBean {
    static String TAG = "CpuOverOccupyBean";
    public String body;
    public long time;
    String processName = "";
    String reportKey = "";

    public CpuOverOccupyBean(long time, String processName, ThreadData threadData) {
        this.time = time;
        this.processName = processName;
        // The body is a header line, a dashed separator, then ThreadData.toString(), which holds
        // the thread's jiffies, percent and trace.
        this.body = "timestamp:" + time + "; Process Name:" + processName + "\n" +
                "-------------\n" + threadData.toString();
        // The key combines the process name and the thread name, so reports of the same thread in
        // the same process share a key.
        this.reportKey = StringConcatUtil.concat("|", processName, "|").append(threadData.threadName).toString();
        TelescopeLog.d(TAG, "report:", body);
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public short getType() {
        return ProtocolConstants.EVENT_CPU_OVER_OCCUPY;
    }

    @Override
    public Throwable getThrowable() {
        return null;
    }

    @Override
    public String getKey() {
        return reportKey;
    }

    @Override
    public String getErrorType() {
        return "HA_CPU_OVER_OCCUPY";
    }
}
