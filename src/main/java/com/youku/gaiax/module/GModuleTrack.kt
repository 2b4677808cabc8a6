/*
 * Builds tracking parameters for a view and hands them to the context's track dispatcher.
 * processViewTrack needs a live view, detail data, a flex layout, a defined event and object data.
 * When all of these hold, it evaluates the event expression against the data into a TrackParams,
 * stores it on the view data and dispatches it. processLightViewTrack runs the same steps for the
 * root only.
 */
package com.youku.gaiax.module

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.api.data.TrackParams
import com.youku.gaiax.module.data.template.GExpression
import com.youku.gaiax.module.layout.GViewData

object GModuleTrack {

    /* 初始化轻量底座埋点，仅根节点 */
    fun processLightViewTrack(
        targetViewData: GViewData,
        rawJson: JSON, context: GContext
    ) {
        // In the light path, non-root views get no tracking at all.
        if (!targetViewData.isRoot) return
        processViewTrack(
            targetViewData,
            rawJson,
            context
        )
    }

    /* 初始化视图埋点，flex & 有点击事件 */
    fun processViewTrack(
        targetViewData: GViewData,
        rawJson: JSON,
        context: GContext
    ) {
        val view = targetViewData.viewRef?.get()
        val detailData = targetViewData.detailData
        // A view reference that has been cleared ends tracking here; any early return leaves the
        // previous trackParams unchanged.
        if (view == null || detailData == null) return
        if (!detailData.css.flexBox.isFlex) return
        if (detailData.event is GExpression.Undefined) return
        /* 采集埋点 */
        if (rawJson !is JSONObject) return
        targetViewData.trackParams = TrackParams().apply {
            this.view = view
            // If the expression does not yield a JSONObject, an empty object is used, so data is
            // never null.
            this.data = detailData.event.desireData(rawJson) as? JSONObject ?: JSONObject()
            this.viewId = detailData.layer.id
            // Position is always -1 on this path.
            this.position = -1
        }
        // Without a dispatcher, the parameters are still stored on the view data but are not sent.
        targetViewData.trackParams?.let { context.trackDispatcher?.onTrack(it) }
    }

}
