/*
 * Starts installing a group of native libraries for three map-related actions and reports whether
 * the action was claimed, running the optional callback only after the install succeeds.
 */
package com.taobao.movie.android.common.preload

import android.content.Context
import android.content.Intent
import com.taobao.movie.android.solid.SolidManager
import com.taobao.movie.android.solid.listener.SoInstallListener

/**
 * 地图相关action时预加载高德so
 * @return action是否已处理
 */
fun preloadAmapSoForAction(context: Context, intent: Intent, action: String, callback: (() -> Unit)?): Boolean {
    // Any other action returns false without starting an install.
    if (action != "cinemalistamap" && action != "map" && action != "filmfestival") {
        return false
    }
    SolidManager.getInstance().installSoGroup(context, "tppAmapSo", object : SoInstallListener {
        override fun alarmExtraMap(): Map<String, String> {
            return mapOf("msg2Dev" to "amap load error")
        }

        override fun onInstallSuccess() {
            callback?.invoke()
        }

        // The callback is not invoked on failure.
        override fun onInstallFail(errorCode: String?, errorMsg: String?) {
        }
    })
    // True means the install was started, not that it has finished.
    return true
}
