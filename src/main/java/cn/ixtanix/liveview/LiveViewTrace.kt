/*
 * Logs a live-view operation remotely, prefixed with the device manufacturer, then builds a
 * parameter map and hands it to the DogCat call chain under the page name liveViewTracePage.
 */
package cn.ixtanix.liveview

import android.text.TextUtils
import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.pictures.ut.DogCat
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

class LiveViewTrace {

    companion object {

        fun trace(itemId: String?, token: String?, operationMsg: String) {
            val manufacturer = Build.getMANUFACTURER()
            RemoteLogger.info("Android_LiveView：", "${manufacturer}_$operationMsg")
            // itemId and token are added only when non-empty, so callers pass "" to leave them
            // out; operationMsg and brand are always put.
            val params = mutableMapOf<String, String?>().apply {
                if (!TextUtils.isEmpty(itemId)) {
                    put("itemId", itemId)
                }
                if (!TextUtils.isEmpty(token)) {
                    put("token", token)
                }
                put("operationMsg", operationMsg)
                put("brand", manufacturer)
            }
            DogCat.g.f()
                .o("liveViewTracePage")
                .v("common", "trace")
                .q(params)
                .w()
                .j()
        }
    }
}
