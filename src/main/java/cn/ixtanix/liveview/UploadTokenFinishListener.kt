/*
 * Finish callback for the upload-token request that logs completion; the token may be null.
 */
package cn.ixtanix.liveview

import unnamed.LiveViewLogger

class UploadTokenFinishListener(val token: String?) :
    () -> Unit {
    override fun invoke() {
        LiveViewLogger.instance.d("", token, "uploadToken doOnKTFinish")
    }
}
