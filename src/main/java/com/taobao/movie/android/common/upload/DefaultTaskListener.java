/*
 * Receives upload progress, error, cancel and finish callbacks and ignores all of them. Each
 * override here has an empty body, so an instance can be passed wherever an ITaskListener is
 * required without reacting to any event.
 */
package com.taobao.movie.android.common.upload;

import com.brinoro.export.ITaskResult;
import com.brinoro.export.IUploaderTask;

import unnamed.UploadError;

/**
 * The parent BaseTaskListener already implements every callback as a no-op, so these overrides
 * keep exactly the same behaviour.
 */
public class DefaultTaskListener extends UploadManager.BaseTaskListener {
    @Override // com.taobao.movie.android.common.upload.UploadManager.BaseTaskListener, com.brinoro.export.ITaskListener
    public void onTaskProgress(IUploaderTask iUploaderTask, long j, long j2) {
    }

    @Override // com.taobao.movie.android.common.upload.UploadManager.BaseTaskListener, com.brinoro.export.ITaskListener
    public void onTaskError(IUploaderTask task, UploadError error) {

    }

    @Override // com.taobao.movie.android.common.upload.UploadManager.BaseTaskListener, com.brinoro.export.ITaskListener
    public void onTaskCanceled(IUploaderTask iUploaderTask) {
    }

    @Override // com.taobao.movie.android.common.upload.UploadManager.BaseTaskListener, com.brinoro.export.ITaskListener
    public void onTaskFinished(IUploaderTask task, ITaskResult info) {
    }
}
