/*
 * Renders a GaiaX template into a full-width FrameLayout row, with one GaiaXEventHandler per
 * render handling events, tracking, status and row clicks. The GxTemplate overload unpacks the
 * template and forwards to the explicit overload. That overload builds synchronous Params for
 * itemView, creates the handler from the template keys, data, position and optional generator, and
 * binds it. Host messages are never handled.
 */
package com.alibaba.pictures.bricks.gaiaxholder

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.coupon.order.bean.GxTemplate
import com.youku.gaiax.GaiaX
import com.youku.gaiax.LoadType
import unnamed.GaiaXEventHandler
import unnamed.LayoutParamsUtil

class RemoteNativeGaiaXViewHolder(
    val activity: Activity,
    val generator: GaiaXUtParamsGenerator? = null
) : RecyclerView.ViewHolder(FrameLayout(activity)),
    GaiaX.IHostMessage {

    /**
     * gaiax模版信息，在 renderGaiaX 时赋值
     */
    private var params: GaiaX.Params? = null

    /**
     * Replaced on each successful render; until the first one, clicks on the row do nothing.
     */
    private var gaiaEventHandler: GaiaXEventHandler? = null

    init {
        LayoutParamsUtil.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, itemView)
        // Reads the field at click time, so clicks always go to the handler from the latest
        // render.
        itemView.setOnClickListener { gaiaEventHandler?.onItemClick(it) }
    }

    /**
     * 渲染模版
     */
    fun renderGaiaX(template: GxTemplate, data: JSONObject?, width: Float,position :Int = 0) {
        renderGaiaX(template.bizId, template.templateId, template.templateVersion, data, width,position)
    }

    fun renderGaiaX(
        bizId: String,
        templateId: String,
        gaiaxTemplateVersion: String?,
        data: JSONObject?,
        width: Float,
        position: Int = 0
    ) {
        // Null data returns before anything changes, so the previous handler and params stay
        // active.
        if (data == null) {
            return
        }
        val params = GaiaX.Params.Builder()
            .templateBiz(bizId)
            .templateId(templateId)
            .templateVersion(gaiaxTemplateVersion)
            .container(itemView)
            .mode(LoadType.SYNC_NORMAL)
            .data(data)
            .width(width)
            .build()
        params.run {
            message = this@RemoteNativeGaiaXViewHolder

            // A new handler per render captures this call's data and position for later events and
            // clicks.
            val eventHandler = GaiaXEventHandler(
                itemView,
                activity,
                bizId,
                templateId,
                gaiaxTemplateVersion,
                data,
                position,
                generator
            )
            // The one handler object serves as event, track and status delegate.
            eventDelegate = eventHandler
            trackDelegate3 = eventHandler
            statusDelegate = eventHandler

            gaiaEventHandler = eventHandler

            // The handler is bound to its target before GaiaX binds the view with these Params.
            eventHandler.bind(eventHandler.bindTarget())
            GaiaX.instance.bindView(this)
        }
        this.params = params
    }

    /**
     * Returns false for every message type.
     */
    override fun onMessage(type: String, data: JSONObject): Boolean {
        return false
    }
}
