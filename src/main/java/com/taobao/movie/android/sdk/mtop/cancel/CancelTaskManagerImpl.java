/*
 * Keeps the tasks in progress in a synchronized Vector. Each task is added when created and
 * removed when it finishes. Owner destruction calls cancel on every task still held and does not
 * remove any of them; removal is left to onTaskFinish.
 */
package com.taobao.movie.android.sdk.mtop.cancel;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.util.Vector;

public class CancelTaskManagerImpl implements CancelTaskManager {
    /**
     * Only the Vector's initial capacity; it grows past five entries as needed.
     */
    public static final int TASK_SIZE = 5;
    private Vector<Cancelable> doingTask = new Vector<>(TASK_SIZE);

    @Override
    public void onTaskCreated(Cancelable cancelable) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        doingTask.add(cancelable);
    }

    @Override
    public void onTaskFinish(Cancelable cancelable) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        doingTask.remove(cancelable);
    }

    @Override
    public void onOwnerDestroy() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        for (Cancelable cancelable : doingTask) {
            cancelable.cancel();
        }
    }
}
