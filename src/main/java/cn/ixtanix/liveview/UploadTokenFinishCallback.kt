/*
 * Singleton callback for the end of a token upload that logs one remote info entry naming the
 * device manufacturer.
 */
package cn.ixtanix.liveview

import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

object UploadTokenFinishCallback :
    Function0<Unit> {
    override fun invoke() {
        RemoteLogger.info("Android_LiveView：", "uploadToken doOnKTFinish, 当前设备是 ${Build.getMANUFACTURER()}")
    }
}
