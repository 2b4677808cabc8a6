/*
 * Writes the page's log text to the debug log when printLog is called.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.taobao.movie.android.utils.LogUtil
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

class MovieLogPlugin : GalveMexApiPlugin() {

    override fun execute(action: String?, param: String?, context: WVCallBackContext?): Boolean {
        return when (action) {
            "printLog" -> {
                var content: String? = null
                param?.let { paramStr ->
                    paramStr.fastJSONfy()?.let { json ->
                        content = json.getString("log")
                    }

                }

                // Nothing is logged when params are missing, unparsable or lack a log field, and
                // no reply is sent in any case. The tag is the literal string BRIDGE_NAME.
                content?.let {
                    LogUtil.logDebug("BRIDGE_NAME", it)
                }
                true
            }
            else -> false
        }
    }
}
