/*
 * Builds a summary of recorded frame skips. It marks the summary as printed and sorts the shared
 * skipDurations list ascending in place. It then averages the ten largest values with integer
 * division, appends the total skip count and that average to the shared performanceLog, and logs
 * the whole log under ScanPerformance.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Collections;

final class DoFrameWatcherSummaryPrinter implements Runnable {
    final DoFrameWatcher watcher;
    
    DoFrameWatcherSummaryPrinter(DoFrameWatcher watcher) {
        this.watcher = watcher;
    }
    
    @Override
    public final void run() {
        int count;
        DoFrameWatcher.summaryPrinted = true;
        int size = DoFrameWatcher.skipDurations.size();
        // Stays -1 when no durations were recorded, so the log shows -1 and no division by zero
        // happens.
        long average = -1L;
        if (size > 0) {
            Collections.sort(DoFrameWatcher.skipDurations);
            long sum = 0L;
            int index = size - 1;
            count = 0;
            // walk from the largest value down, summing at most the top 10
            while (index >= 0) {
                long value = (Long) DoFrameWatcher.skipDurations.get(index);
                int next = count + 1;
                if (next > 10) break;
                sum += value;
                int nextIndex = index - 1;
                count = next;
                index = nextIndex;
            }
            if (count > 0) {
                // Truncating average; for example, durations 5, 20 and 30 give 55 / 3 = 18.
                average = sum / count;
            }
        }
        DoFrameWatcher.performanceLog.append(" total skip ").append(DoFrameWatcher.skipCount).append(" count, top 10 avg ").append(average);
        LoggerFactory.getTraceLogger().info("ScanPerformance", DoFrameWatcher.performanceLog.toString());
    }
}
