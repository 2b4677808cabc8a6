/*
 * Renders a GaiaX template into a full-width FrameLayout row and sends its events and tracking to
 * a BaseTemplateCard. Each of the two renderGaiaX overloads dispatches track data, builds Params
 * that load synchronously into itemView, and stores them in params. The first takes template
 * details from the card, and the second takes them as arguments. param then attaches the delegates
 * and binds. Host messages are never handled.
 */
package com.alibaba.pictures.bricks.gaiaxholder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GaiaX
import com.youku.gaiax.LoadType
import com.youku.gaiax.api.data.EventParams
import com.youku.gaiax.api.data.TrackParams
import unnamed.ArgumentValidator
import unnamed.BaseTemplateCard
import unnamed.LayoutParamsUtil

class NativeGaiaXViewHolder(
    private val context: Context,
    private val gaiaAction: BaseTemplateCard
) : RecyclerView.ViewHolder(FrameLayout(context)),
    GaiaX.IHostMessage {

    /**
     * Returns false for every message type.
     */
    override fun onMessage(type: String, data: JSONObject): Boolean {
        return false
    }

    init {
        // The row fills the parent's width and wraps its content's height.
        LayoutParamsUtil.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, itemView)
    }

    /**
     * gaiax模版信息，在 renderGaiaX 时赋值
     */
    private var params: GaiaX.Params? = null

    /**
     * 传递数据
     *
     * @param obj cardBean
     */
    private fun param(obj: JSONObject?, index: Int) {
        // Does nothing while params is null; both render paths assign it just before calling here.
        params?.run {
            message = this@NativeGaiaXViewHolder

            // The delegates capture this bind's obj and index, so each event and track call
            // reports the row that was rendered.
            eventDelegate = object : GaiaX.IEventDelegate {
                override fun onEvent(eventParams: EventParams) {
                    gaiaAction.onEvent(eventParams, obj, index)
                }
            }

            trackDelegate3 = object : GaiaX.ITrackDelegate3 {
                override fun onTrack(trackParams: TrackParams) {
                    gaiaAction.onTrack(trackParams, obj, index)
                }
            }

            statusDelegate = StatusDelegate()

            // The host, delegates and status delegate are set first so they are in place when
            // GaiaX binds this Params; the card's own bindView then runs on the same itemView.
            GaiaX.instance.bindView(this)

            gaiaAction.bindView(itemView, obj, index)
        }
    }

    /**
     * 渲染模版
     *
     * @param obj cardBean
     */
    fun renderGaiaX(obj: JSONObject?, width: Float, index: Int) {
        // Null data returns early: no tracking is dispatched and the previous params stay as they
        // were.
        obj ?: return
        gaiaAction.dispatchTrackData(obj)

        // The template version comes from the card's extra value.
        params = GaiaX.Params.Builder()
            .templateBiz(gaiaAction.bizId)
            .templateId(gaiaAction.templateId)
            .templateVersion(gaiaAction.extra)
            .container(itemView)
            .mode(LoadType.SYNC_NORMAL)
            .data(obj)
            .width(width)
            .build()
        param(obj, index)
    }

    fun renderGaiaX(
        bizId: String,
        templateId: String,
        version: String,
        width: Float,
        position: Int,
        params: JSONObject?
    ) {
        // The three template keys are validated before the data null check, so a null data object
        // still passes through this check first.
        ArgumentValidator.checkNotNullParameters(bizId, "bizId", templateId, "templateId", version, "version")
        if (params == null) {
            return
        }
        gaiaAction.dispatchTrackData(params)

        this.params = GaiaX.Params.Builder()
            .templateBiz(bizId)
            .templateId(templateId)
            .templateVersion(version)
            .container(itemView)
            .mode(LoadType.SYNC_NORMAL)
            .data(params)
            .width(width)
            .build()
        param(params, position)
    }
}
