/*
 * Acts as a stateless completion callback for a token upload, sending an info-level remote log
 * with the device manufacturer.
 */
package cn.ixtanix.liveview

import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

object UploadTokenFinishLambda : () -> Unit {
    override fun invoke() {
        RemoteLogger.info(
            "Android_LiveView：",
            "uploadToken finish, 当前设备是 ${Build.getMANUFACTURER()}"
        )
    }
}
