/*
 * Runnable holding a reference to an UploadManager. Its run method checks that reference for null
 * and then throws.
 */
package com.taobao.movie.android.common.upload;

import java.util.Objects;

public class UploadManager$1 implements Runnable {
    final UploadManager uploadManager;
    UploadManager.UploadTask finalTask;

    UploadManager$1(UploadManager this$0, UploadManager.UploadTask uploadTask) {
        this.uploadManager = this$0;
    }

    @Override // java.lang.Runnable
    public void run() {
        Objects.requireNonNull(uploadManager);
        // always fails with a NullPointerException
        throw null;
    }
}
