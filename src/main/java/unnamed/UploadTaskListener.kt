/*
 * Forwards upload task callbacks to a FileUploader. Wait, start, pause and resume all go through
 * onTaskStatusChanged with the matching UploadStatus, while success, failure, progress and cancel
 * each go to their own FileUploader method. The task, result and error are passed on unchanged,
 * including null.
 */
package unnamed

import com.alibaba.pictures.uploader.FileUploader
import com.alibaba.pictures.uploader.UploadStatus
import com.brinoro.export.ITaskListener
import com.brinoro.export.ITaskResult
import com.brinoro.export.IUploaderTask

class UploadTaskListener(private val fileUploader: FileUploader) : ITaskListener {

    override fun onWait(task: IUploaderTask?) {
        fileUploader.onTaskStatusChanged(task, UploadStatus.WAIT)
    }

    override fun onStart(task: IUploaderTask?) {
        fileUploader.onTaskStatusChanged(task, UploadStatus.START)
    }

    override fun onPause(task: IUploaderTask?) {
        fileUploader.onTaskStatusChanged(task, UploadStatus.PAUSE)
    }

    override fun onResume(task: IUploaderTask?) {
        fileUploader.onTaskStatusChanged(task, UploadStatus.RESUME)
    }

    override fun onSuccess(task: IUploaderTask?, result: ITaskResult?) {
        fileUploader.onTaskSuccess(task, result)
    }

    override fun onFailure(task: IUploaderTask?, error: UploadTaskError?) {
        fileUploader.onTaskFailure(task, error)
    }

    /**
     * Progress is forwarded without any range check or clamping.
     */
    override fun onProgress(task: IUploaderTask?, progress: Int) {
        fileUploader.onTaskProgress(task, progress)
    }

    override fun onCancel(task: IUploaderTask?) {
        fileUploader.onTaskCancel(task)
    }

}
