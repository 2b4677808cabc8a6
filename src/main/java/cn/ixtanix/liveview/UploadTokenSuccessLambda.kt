/*
 * Acts as the success callback for a token upload: each instance keeps its token and writes two
 * info-level remote logs when handed the report response.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenReportBean
import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

class UploadTokenSuccessLambda(private val token: String) : (LiveViewTokenReportBean) -> Unit {
    override fun invoke(response: LiveViewTokenReportBean) {
        RemoteLogger.info(
            "Android_LiveView：", "uploadToken success: $token, 当前设备是 ${Build.getMANUFACTURER()}"
        )
        // Logs the response model as a separate entry from the token line.
        RemoteLogger.info("Android_LiveView：", "uploadToken msg: ${response.model}")
    }
}
