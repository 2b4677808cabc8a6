/*
 * Answers WindVane events with a WVEventResult built from true, and sets its a field to false for
 * every event except 3005 with a non-empty first argument.
 */
package com.galvemex.android.h5container.event

import android.taobao.windvane.service.WVEventContext
import android.taobao.windvane.service.WVEventListener
import android.taobao.windvane.service.WVEventResult

/**
 * WindVane 事件监听器
 * 仅当 3005 事件的首个参数为非空字符串时返回成功，其余情况均返回失败
 */
class GalveMexH5EventListener : WVEventListener {

    override fun onEvent(state: Int, context: WVEventContext?, vararg args: Any): WVEventResult {
        val result = WVEventResult(true)
        when (state) {
            3005 -> {
                // Event 3005 is expected to carry a String as its first argument; for example, an
                // empty string sets a to false.
                val url = args[0] as String
                if (url.isEmpty()) {
                    result.a = false
                }
            }
            else -> {
                result.a = false
            }
        }
        return result
    }
}
