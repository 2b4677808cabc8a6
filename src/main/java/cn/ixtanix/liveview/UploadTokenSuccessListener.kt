/*
 * Success callback for the upload-token request: logs whether the response reported success, then
 * its model, keyed by the token.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenReportBean
import unnamed.LiveViewLogger

class UploadTokenSuccessListener(val token: String) :
    (LiveViewTokenReportBean) -> Unit {
    override fun invoke(reportBean: LiveViewTokenReportBean) {
        // A null success flag skips both the result line and the model line.
        reportBean.success?.apply {
            if (this) {
                LiveViewLogger.instance.d("", token, "uploadToken asyncRequest result: successfully")
            } else {
                LiveViewLogger.instance.d("", token, "uploadToken asyncRequest result: failed")
            }
            LiveViewLogger.instance.d("", token, "uploadToken asyncRequest msg: ${reportBean.model}")
        }
    }
}
