/*
 * Clears every WebView cookie through CookieManager when the page calls clearAllCookie, and
 * reports the outcome.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.webkit.CookieManager
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

/**
 * 清除cookie
 *
 */
class MovieCookiePlugin : GalveMexApiPlugin() {

    override fun execute(action: String?, param: String?, context: WVCallBackContext?): Boolean {
        return when (action) {
            "clearAllCookie" -> {
                try {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookie()
                } catch (exception: Exception) {
                    context?.error(WVResult.RET_FAIL)
                    return true
                }

                context?.success(WVResult.RET_SUCCESS)
                true
            }
            else -> false
        }
    }
}
