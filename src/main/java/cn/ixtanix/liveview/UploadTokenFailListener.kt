/*
 * Failure callback for the upload-token request that only writes a debug log keyed by the token.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenReportBean
import unnamed.ApiResult2
import unnamed.LiveViewLogger

class UploadTokenFailListener(val token: String) :
    (ApiResult2<LiveViewTokenReportBean>) -> Unit {
    override fun invoke(it: ApiResult2<LiveViewTokenReportBean>) {
        LiveViewLogger.instance.d("", token, "uploadToken doOnKTFail")
    }
}
