/*
 * Mutable record of one upload task's state, keeping its progress, result and error alongside its
 * status.
 */
package unnamed

import com.alibaba.pictures.uploader.UploadStatus
import com.brinoro.export.ITaskResult

/**
 * 封装上传任务的状态
 *
 */
class UploadTaskState {
    var id: String? = null

    var timestamp: Long = 0

    /**
     * 上传任务进度，仅有uploading状态才有意义
     */
    var progress = 0

    /**
     * 上传任务结果
     */
    var result: ITaskResult? = null

    /**
     * 上传任务错误，仅有failure状态才有意义
     */
    var error: UploadError? = null

    /**
     * 上传任务状态
     */
    var status: UploadStatus? = null

    var message: String? = null

    /**
     * Renders as STATUS:detail. The detail is the error message for FAILURE, the percent for
     * UPLOADING, and empty for any other status. A null status prints as null: with nothing after
     * it.
     */
    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append(status.toString())
        buffer.append(":")
        if (status != null) {
            when (status) {
                UploadStatus.FAILURE -> {

                    buffer.append(error?.message)
                }
                UploadStatus.UPLOADING -> {
                    buffer.append(progress)
                    buffer.append("%")
                }
                else -> {
                }
            }
        }
        return buffer.toString()
    }


}
