/*
 * Logs a token upload result remotely: each instance keeps the uploaded token and, given the
 * report bean, logs success or failure with token and manufacturer, then the model.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenReportBean
import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

class UploadTokenResultCallback(private val token: String) : Function1<LiveViewTokenReportBean, Unit> {

    override fun invoke(param: LiveViewTokenReportBean) {
        // A null success flag skips all logging, including the model line.
        param.success?.let {
            if (it) {
                RemoteLogger.info("Android_LiveView：", "uploadToken success: $token, 当前设备是 ${Build.getMANUFACTURER()}")
            } else {
                RemoteLogger.info("Android_LiveView：", "uploadToken fail: $token, 当前设备是 ${Build.getMANUFACTURER()}")
            }
            RemoteLogger.info("Android_LiveView：", "uploadToken msg: ${param.model}")
        }
    }
}
