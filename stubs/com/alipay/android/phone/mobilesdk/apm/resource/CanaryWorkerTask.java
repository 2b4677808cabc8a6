// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource;

import com.alipay.android.phone.mobilesdk.apm.resource.analyer.model.HeapDump;

import java.util.Map;

/** Analyses a heap dump for leaks; no analyser runs here, so the task ends at once. */
public class CanaryWorkerTask implements RetryableTaskExecutor.RetryableTask {

    public CanaryWorkerTask(HeapDump heapDump, Map<String, String> reportInfo) {
    }

    @Override
    public Status execute() {
        return Status.DONE;
    }
}
