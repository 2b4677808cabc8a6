/*
 * Sets up click handling for a view from its template event expression. Both entry points return
 * early for non-object data, a missing detail data or an undefined event. Otherwise they resolve
 * the view's target data from the raw JSON, choose a click type from it, and register event
 * parameters with the context's event dispatcher. They then install a listener for that click
 * type; the only difference between the two is which listener installer they call.
 */
package com.youku.gaiax.module

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.module.data.template.GExpression
import com.youku.gaiax.module.layout.GViewData

object GModuleEvent {

    private const val CLICK_EVENT = "event"
    private const val CLICK_TYPE = "type"
    const val CLICK_TYPE_TAP = "tap"
    const val CLICK_TYPE_LONGPRESS = "longpress"
    const val CLICK_TYPE_JS_TAP = "click"

    fun processViewEvent(targetViewData: GViewData, rawJson: JSON, context: GContext) {
        if (rawJson !is JSONObject) return
        val detailData = targetViewData.detailData ?: return
        if (detailData.event is GExpression.Undefined) return
        targetViewData.getTargetData(rawJson)
            .let { data ->
                getClickType(data).let { clickType ->
                    targetViewData.addDBEventParams(
                        clickType,
                        data,
                        context.eventDispatcher
                    )
                    targetViewData.initViewEventListener(clickType)
                }
            }
    }

    fun processLightViewEvent(targetViewData: GViewData, rawJson: JSON, context: GContext) {
        if (rawJson !is JSONObject) return
        val detailData = targetViewData.detailData ?: return
        if (detailData.event is GExpression.Undefined) return
        targetViewData.getTargetData(rawJson)
            .let { data ->
                getClickType(data).let { clickType ->
                    targetViewData.addDBEventParams(
                        clickType,
                        data,
                        context.eventDispatcher
                    )
                    // This call is the only step that differs from processViewEvent.
                    targetViewData.initLightViewEventListener(clickType)
                }
            }
    }

    /**
     * Falls back to "tap" unless the data has both the "type" and "event" keys. For example,
     * {"type":"longpress"} alone gives "tap", and both keys with a null type also give "tap".
     */
    private fun getClickType(data: JSONObject): String {
        return if (!data.containsKey(CLICK_TYPE) || !data.containsKey(CLICK_EVENT)) {
            CLICK_TYPE_TAP
        } else {
            data.getString(CLICK_TYPE) ?: CLICK_TYPE_TAP
        }
    }
}
