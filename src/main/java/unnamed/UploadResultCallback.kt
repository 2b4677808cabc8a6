/*
 * Reports photo upload results to a WindVane JavaScript callback through
 * TppUploadPhotoPlugin.deliverResult. On success it sends status 0 with the file URL of the first
 * upload task; on failure it sends status 1 with an empty string and ignores the error code.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.pictures.uploader.UploadErrorCode
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class UploadResultCallback internal constructor(
    private val owner: TppUploadPhotoPlugin,
    private val callbackContext: WVCallBackContext?
) : SingleTaskListenerBase() {

    override fun onAllSuccess(uploadInfoGroup: List<UploadTaskState>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, uploadInfoGroup))
            return
        }
        // Nothing is delivered when the list is empty or the first task has no result or fileUrl,
        // so the page then gets no reply from this method.
        var imageUrl: String? = null
        uploadInfoGroup.getOrNull(0)?.let {
            imageUrl = it.result?.fileUrl
        }
        imageUrl?.let {
            TppUploadPhotoPlugin.deliverResult(owner, 0, it, callbackContext)
        }
    }

    override fun onFailure(errorCode: UploadErrorCode, uploadInfoGroup: List<UploadTaskState>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, errorCode, uploadInfoGroup))
            return
        }
        TppUploadPhotoPlugin.deliverResult(owner, 1, "", callbackContext)
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
