/*
 * Serves a web-container bridge call that returns a cached ticket list to the page. execute
 * handles only the "getDMTicketListCache" action and returns false for any other. The handler
 * wraps the cached value under "response" and hands its JSON string to callbackContext.k.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.fastjson.JSONObject
import com.taobao.movie.damai.utils.TPPDMTickletUtils
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

class DmTicketListCachePlugin : GalveMexApiPlugin() {

  override fun execute(
    action: String?,
    params: String?,
    callbackContext: WVCallBackContext?
  ): Boolean {
    var result = false
    if (action == "getDMTicketListCache") {
      result = getDMTicketListCache(params, callbackContext)
    }
    return result
  }

  private fun getDMTicketListCache(
    params: String?,
    callbackContext: WVCallBackContext?
  ): Boolean {
    val ticketListCache: Any? = TPPDMTickletUtils.readCache()
    val data = JSONObject()
    data["response"] = ticketListCache
    if (callbackContext != null) {
      callbackContext.k(data.toJSONString())
    }

    // It returns true even when callbackContext is null and nothing is passed on.
    return true
  }

}
