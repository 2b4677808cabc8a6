/*
 * Failure callback for an upload-token request: ignores the response and traces the failure with
 * the token it carries.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenReportBean
import com.alibaba.pictures.dolores.response.DoloresResponse

class UploadTokenFailHandler(val token: String) :
    (DoloresResponse<LiveViewTokenReportBean>) -> Unit {
    override fun invoke(response: DoloresResponse<LiveViewTokenReportBean>) {
        LiveViewTrace.trace("", token, "uploadToken doOnKTFail")
    }
}
