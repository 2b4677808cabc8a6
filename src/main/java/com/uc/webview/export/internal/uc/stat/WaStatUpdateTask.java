/*
 * Runnable that asks its WaStatRecorder to update through WaStatRecorder.access$7500.
 */
package com.uc.webview.export.internal.uc.stat;

import com.uc.webview.export.internal.utility.Log;

public final class WaStatUpdateTask implements Runnable {
    final WaStatRecorder stat;

    public WaStatUpdateTask(WaStatRecorder recorder) {
        this.stat = recorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every Throwable, errors included, is caught and logged under the "SDKWaStat" tag, so a
        // failed update never escapes to the thread running the task.
        try {
            WaStatRecorder.access$7500(this.stat);
        } catch (Throwable th) {
            Log.i("SDKWaStat", "update", th);
        }
    }
}
