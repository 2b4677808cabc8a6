/*
 * Answers one JS bridge action, getDMTicketListCache, with the ticket cache from TPPDMTickletUtils
 * wrapped as {"response": ...}. Any other action returns false.
 */
package com.taobao.movie.damai.utils

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSONObject
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

class DMTickletCachePlugin : GalveMexApiPlugin() {

    companion object

    override fun execute(action: String?, params: String?, ctx: WVCallBackContext?): Boolean {
        if ("getDMTicketListCache" == action) {
            val s = TPPDMTickletUtils.readCache()
            val jsonObject = JSONObject()
            jsonObject["response"] = s
            // With a null ctx nothing is sent back, yet the action still reports handled.
            ctx?.k(jsonObject.toJSONString())
            return true
        }
        return false
    }
}
