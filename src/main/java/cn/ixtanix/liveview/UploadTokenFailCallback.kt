/*
 * Serves as a stateless singleton callback that, when invoked with a failed upload response,
 * writes one error entry to the remote logger naming the device manufacturer.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenReportBean
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

object UploadTokenFailCallback :
    Function1<DoloresResponse<LiveViewTokenReportBean?>, Unit> {
    override fun invoke(param: DoloresResponse<LiveViewTokenReportBean?>) {

        RemoteLogger.error("Android_LiveView：", "uploadToken doOnKTFail, 当前设备是 ${Build.getMANUFACTURER()}")
    }
}
