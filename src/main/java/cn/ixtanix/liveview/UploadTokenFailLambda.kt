/*
 * Acts as a stateless failure callback for a token upload: it sends an error-level remote log
 * tagged for the live view that names the device manufacturer.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenReportBean
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

/**
 * A singleton object, so every failing upload shares this one instance.
 */
object UploadTokenFailLambda : (DoloresResponse<LiveViewTokenReportBean>) -> Unit {
    override fun invoke(error: DoloresResponse<LiveViewTokenReportBean>) {
        RemoteLogger.error(
            "Android_LiveView：", "uploadToken fail, 当前设备是 ${Build.getMANUFACTURER()}"
        )
    }
}
