/*
 * Routes the H5 action "tppSaveFile" to a GalveMexFilePlugin, which saves a file from the event's
 * parameters, and sends the returned path back to the page as "filePath". onPrepare registers the
 * action with the filter so that interceptEvent receives it. interceptEvent answers and consumes
 * that action, and leaves every other action to the default handling.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5CoreNode
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.galvemex.android.h5container.api.GalveMexFilePlugin

class MovieFilePlugin : H5SimplePlugin() {
    /**
     * Built on the first save, so pages that never save never create it.
     */
    private val filePlugin: GalveMexFilePlugin by lazy {
        GalveMexFilePlugin()
    }

    override fun handleEvent(event: H5Event?, context: H5BridgeContext?): Boolean {
        return super.handleEvent(event, context)
    }

    override fun interceptEvent(event: H5Event?, context: H5BridgeContext?): Boolean {
        when (event?.action) {
            "tppSaveFile" -> {
                // The whole parameter object is passed on as one JSON string.
                val path = filePlugin.saveFile(event.param.toJSONString(), null)
                context?.run {
                    sendBridgeResult(JSONObject().apply { put("filePath", path) })
                }
                // Returning true consumes the event; any other action falls through and returns
                // false.
                return true
            }
        }
        return false
    }

    override fun onInitialize(node: H5CoreNode?) {
        super.onInitialize(node)
    }

    override fun onPrepare(filter: H5EventFilter?) {
        super.onPrepare(filter)
        filter?.addAction("tppSaveFile")
    }

    override fun onRelease() {
        super.onRelease()
    }
}
