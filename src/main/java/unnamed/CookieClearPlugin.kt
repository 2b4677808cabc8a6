/*
 * A WindVane H5 bridge plugin that handles only the clearAllCookie action. It removes every cookie
 * held by the WebView CookieManager and reports the outcome to the JS callback. Both execute as a
 * whole and the cookie step alone can be handed to the surgeonFlag dispatcher, under slots 1 and
 * 2.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.webkit.CookieManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

class CookieClearPlugin : GalveMexApiPlugin() {
    protected override fun execute(
        action: String?,
        params: String?,
        callBackContext: WVCallBackContext?
    ): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, action, params, callBackContext)
            ) as Boolean
        }
        var bRet = false
        // A null or unknown action leaves bRet false, so the bridge sees it as unhandled; for
        // example, "getCookie" returns false.
        if (action != null && action == "clearAllCookie") {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, callBackContext))
            } else {
                try {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookie()
                } catch (e: Exception) {
                    if (callBackContext != null) {
                        callBackContext.c(WVResult.d)
                    }
                    return true
                }
                if (callBackContext != null) {
                    callBackContext.j(WVResult.c)
                }
            }
            // Reached on both the dispatched path and the local success path.
            bRet = true
        }
        return bRet
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
