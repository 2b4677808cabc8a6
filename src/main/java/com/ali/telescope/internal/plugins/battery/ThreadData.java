/*
 * Holds one thread's CPU sample (jiffies and stack trace) and formats it as text for CPU-overuse
 * reports.
 */
package com.ali.telescope.internal.plugins.battery;

public class ThreadData {
    public String threadName;
    public String threadTrace;
    public int costJiffy;
    public int totalCostJiffy;

    public ThreadData(String threadName, String threadTrace, int jiffy, int deltaTotalJiffy) {
        this.threadName = threadName;
        this.threadTrace = threadTrace;
        this.costJiffy = jiffy;
        this.totalCostJiffy = deltaTotalJiffy;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Integer percent, truncated: costJiffy 30 of totalCostJiffy 120 gives 3000 / 120 = 25,
        // and 1 of 3 gives 33.
        int percent = costJiffy * 100 / totalCostJiffy;
        stringBuilder.append("ThreadName:").append(threadName)
                .append("; costJiffy:").append(costJiffy).append("; totalJiffy:").append(totalCostJiffy)
                .append("; percent:").append(percent).append("%\n")
                .append(threadTrace);
        return stringBuilder.toString();
    }
}
