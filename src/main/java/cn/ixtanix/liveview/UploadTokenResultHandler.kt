/*
 * Traces the upload-token result: a null success skips logging entirely; otherwise a success or
 * failure line, then the bean's model, both tagged with the token.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenReportBean

class UploadTokenResultHandler(val token: String) : (LiveViewTokenReportBean) -> Unit {
    override fun invoke(bean: LiveViewTokenReportBean) {
        bean.success?.let {
            if (it) {
                LiveViewTrace.trace("", token, "uploadToken asyncRequest result: successfully")
            } else {
                LiveViewTrace.trace("", token, "uploadToken asyncRequest result: failed")
            }
            LiveViewTrace.trace("", token, "uploadToken asyncRequest msg: ${bean.model}")
        }
    }
}
