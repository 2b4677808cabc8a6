// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource.watcher;

import java.io.File;

public class AndroidHeapDumper {

    public AndroidHeapDumper(DumpStorageManager storageManager) {
    }

    /** No heap is dumped here: no file. */
    public File dumpHeap() {
        return null;
    }
}
