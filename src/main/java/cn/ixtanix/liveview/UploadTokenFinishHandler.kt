/*
 * Traces completion of an upload-token request, tagged with its token.
 */
package cn.ixtanix.liveview

class UploadTokenFinishHandler(val token: String) : () -> Unit {
    override fun invoke() {
        LiveViewTrace.trace("", token, "uploadToken doOnKTFinish")
    }
}
