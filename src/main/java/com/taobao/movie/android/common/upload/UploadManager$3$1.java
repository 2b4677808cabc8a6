/*
 * Runnable with fields for an upload task and a DefaultTaskListener. Its constructor stores
 * neither argument.
 */
package com.taobao.movie.android.common.upload;

import java.util.Objects;

public class UploadManager$3$1 implements Runnable {
    UploadManager.UploadTask finalInfo;
    DefaultTaskListener defaultTaskListener;

    UploadManager$3$1(DefaultTaskListener this$1, UploadManager.UploadTask uploadTask) {
    }

    @Override // java.lang.Runnable
    public void run() {
        // always fails with a NullPointerException
        Objects.requireNonNull(null);
        throw null;
    }
}
