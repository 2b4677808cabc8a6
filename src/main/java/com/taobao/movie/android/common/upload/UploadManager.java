/*
 * Groups upload-related types: a STATUS lifecycle for a task and a GroupUploadListener that
 * receives per-task updates, a collection of successful tasks, or a failed task. BaseTaskListener
 * implements ITaskListener with empty callbacks. A static Handler bound to the main Looper is
 * created when the class initialises.
 */
package com.taobao.movie.android.common.upload;

import android.os.Handler;
import android.os.Looper;

import com.brinoro.export.ITaskListener;
import com.brinoro.export.ITaskResult;
import com.brinoro.export.IUploaderTask;

import java.util.Collection;

import unnamed.UploadError;

public class UploadManager {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Runnables posted to this handler run on the main (UI) thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public class UploadTask {
    }

    public enum STATUS {
        INIT,//初始
        RESIZE,//压缩大小
        WAIT,//等待
        LOADING,//上传中
        PAUSE,//暂停
        SUCCESS,//成功
        FAILURE;//失败
    }

    public interface GroupUploadListener {
        void onUpdate(UploadTask task);
        void onAllScuess(Collection<UploadTask> tasks);
        void onFailure(UploadTask task);
    }

    /**
     * Implements every ITaskListener callback as a no-op, so a subclass can override only the
     * events it handles.
     */
    public static class BaseTaskListener implements ITaskListener {

        @Override
        public void onTaskProgress(IUploaderTask task, long total, long done) {

        }

        @Override
        public void onTaskError(IUploaderTask task, UploadError error) {

        }

        @Override
        public void onTaskFinished(IUploaderTask task, ITaskResult info) {

        }

        @Override
        public void onTaskCanceled(IUploaderTask task) {

        }
    }
}
