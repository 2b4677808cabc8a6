// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource.analyer.model;

import java.io.File;

/** A heap dump file and the leaked activities it was taken for. */
public class HeapDump {
    public final File file;
    public final String refKey;
    public final String activityName;

    public HeapDump(File file, String refKey, String activityName) {
        this.file = file;
        this.refKey = refKey;
        this.activityName = activityName;
    }
}
