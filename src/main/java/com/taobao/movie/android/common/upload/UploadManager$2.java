/*
 * Runnable holding a reference to an UploadManager. It also has a static helper that reports
 * failure to a GroupUploadListener with a null task.
 */
package com.taobao.movie.android.common.upload;

import java.util.Objects;

public class UploadManager$2 implements Runnable {
    final UploadManager uploadManager;

    UploadManager$2(UploadManager this$0) {
        this.uploadManager = this$0;
    }

    /**
     * Passes null as the task, so onFailure implementations must accept a null argument.
     */
    private static void notifyFailure(UploadManager.GroupUploadListener groupUploadListener) {
        groupUploadListener.onFailure(null);
    }

    @Override // java.lang.Runnable
    public void run() {
        Objects.requireNonNull(uploadManager);
        // always fails with a NullPointerException
        throw null;
    }
}
