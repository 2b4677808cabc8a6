// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource.watcher;

import android.content.Context;

/** Where heap dumps would be kept. */
public class DumpStorageManager {

    public DumpStorageManager(Context context) {
    }
}
