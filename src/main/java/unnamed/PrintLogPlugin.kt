/*
 * Handles the printLog bridge action by logging the "log" field of its JSON params. Missing params
 * or a missing field log nothing but still return true, and other actions return false.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

class PrintLogPlugin : GalveMexApiPlugin() {
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        return when (action) {
            "printLog" -> {
                val jsonObject = params?.let { it.fastJSONfy() }
                val log = jsonObject?.getString("log")
                log?.let { Logger4.log("BRIDGE_NAME", it) }
                true
            }
            else -> false
        }
    }
}
