/*
 * Renders an item through GaiaX when its property is a BasicItemValue. The first render URL's
 * query supplies the template ids, the width comes from the component config, and the holder
 * itself receives host messages. onCreate must run before binding, because measureWidth reads the
 * configs that onCreate loads. The params built by a bind are kept and reused to tell GaiaX about
 * view attach and detach and about fragment resume. Those calls are skipped until some bind has
 * built params.
 */
package com.velnotor.onearch.adapter.view

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.velnotor.onearch.adapter.util.UrlUtil
import com.velnotor.onearch.adapter.util.ViewUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Render
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager
import com.youku.gaiax.GaiaX
import com.youku.gaiax.LoadType
import com.youku.gaiax.api.data.EventParams

open class GaiaxViewHolder(itemView: View) : BaseViewHolder<Any>(itemView), GaiaX.IHostMessage {

    /**
     * This is set only by a gaiaxInit that finds both ids; the visibility helpers check
     * isInitialized before using it.
     */
    private lateinit var mParams: GaiaX.Params

    /**
     * Component config beans keyed by component type; measureWidth looks items up here.
     */
    private lateinit var componentConfigs: SparseArray<ComponentConfigBean.ComponentBean>

    companion object {
        const val TAG = "GaiaxViewHolder"

        const val GAIAX_RECYCLEVIEW_ITEM_EVENTNAME = "eventName"
        const val GAIAX_RECYCLEVIEW_ITEM_EVENTVALUE = "item"
    }

    override fun onCreate() {
        super.onCreate()
        // The config file path comes from the page's config manager; each !! throws if the
        // context, the manager or the path is null.
        componentConfigs = ComponentConfigManager.getInstance().getComponentConfigs(context!!, pageContext.configManager!!.getPathConfig("component_config_file")!!)
    }

    override fun bindData(item: IItem<ItemValue>) {
        if(item.property is BasicItemValue) {
            gaiaxInit(item)
        }
    }

    private fun gaiaxInit(item: IItem<ItemValue>) {
        val property = item.property
        val renders: MutableList<Render?>? = (property as BasicItemValue).renders
        if (renders != null) {
            val render: Render? = renders.firstOrNull()
            if (render != null) {
                // Values come from the URL's query string; for example, "...?bizId=a&templateId=b"
                // gives bizId a, templateId b and a null templateVersion.
                val bizId: String? = UrlUtil.getParamValue(render.url, "bizId")
                val templateId: String? = UrlUtil.getParamValue(render.url, "templateId")
                val templateVersion: String? = UrlUtil.getParamValue(render.url, "templateVersion")
                // Both ids must be non-empty; otherwise nothing is bound and mParams keeps
                // whatever an earlier bind set, or stays uninitialized.
                if (bizId != null && bizId!!.length > 0 && templateId != null && templateId!!.length > 0) {
                    mParams = GaiaX.Params.Builder()
                        .templateBiz(bizId)
                        .templateId(templateId)
                        .templateVersion(templateVersion)
                        .container(itemView)
                        .mode(LoadType.SYNC_NORMAL)
                        .data(item.property.data)
                        .width(measureWidth(item).toFloat())
                        .build()
                    mParams.setMessage(this)
                    // Event data whose eventName equals "item" is treated as a click on the whole
                    // card.
                    mParams.setEventDelegate(object : GaiaX.IEventDelegate {
                        override fun onEvent(eventParams: EventParams) {
                            val eventData = eventParams.data
                            if (GAIAX_RECYCLEVIEW_ITEM_EVENTVALUE == eventData?.get(GAIAX_RECYCLEVIEW_ITEM_EVENTNAME)) {
                                viewCard.onItemClick(itemView)
                            }
                        }
                    })
                    mParams.setTrackDelegate3(GaiaxViewHolderTrackDelegate())
                    mParams.setStatusDelegate(object : GaiaX.IStatusDelegate {
                        override fun onViewInjected(params: GaiaX.Params, resultView: View) {
                            doViewInjected(params, resultView)
                        }

                        override fun onViewUpdated(params: GaiaX.Params, resultView: View) {
                            doViewUpdated(params, resultView)
                        }
                    })
                    // GaiaX renders the template into itemView, using the item data and the
                    // measured width.
                    GaiaX.getInstance().bindView(mParams)
                }
            }
        }
    }

    /**
     * Returns the configured itemWidth dimension if there is one. Otherwise it splits the display
     * width across span columns after taking off the gaps and margins, and returns 0 when there is
     * no config or no span. Example: display 1080, span 3, gap 12, margins 24 each gives (1080 -
     * 12*2 - 24 - 24) / 3 = 336.
     */
    private fun measureWidth(item: IItem<ItemValue>): Int {
        val configBean = componentConfigs[item.component.type]
        configBean?.layout?.params?.let { config->
            val dimens = getDimenId(context!!, config, "itemWidth")
            if (dimens != 0){
                return  context!!.resources.getDimensionPixelSize(dimens)
            }else{
                // 全屏宽度
                val fullWidth = ViewUtil.getDisplayWidthInPx(context!!)
                // span must be stored as an Int; any other type makes span null, so the method
                // falls through to 0.
                val span: Int? = config["span"] as? Int
                if(span != null) {
                    var leftAndRightWidth = 0
                    // 如果有间距
                    if (getDimenId(context!!, config, "gap") != 0) {
                        // Span columns have span - 1 gaps between them.
                        leftAndRightWidth = context!!.resources.getDimensionPixelSize(getDimenId(context!!,config,"gap")) * (span -1)
                    }
                    if (getDimenId(context!!, config, "marginLeft") != 0) {
                        leftAndRightWidth = leftAndRightWidth + context!!.resources.getDimensionPixelSize(getDimenId(context!!,config,"marginLeft"))
                    }
                    if (getDimenId(context!!, config, "marginRight") != 0) {
                        leftAndRightWidth = leftAndRightWidth + context!!.resources.getDimensionPixelSize(getDimenId(context!!,config,"marginRight"))
                    }
                    // Integer division drops any remainder pixels.
                    return (fullWidth-leftAndRightWidth)/ span
                }
            }
        }
        return 0
    }

    private fun getDimenId(context: Context, data: Map<String, Any>, key: String): Int {
        // The value is resolved as a dimen resource name, and a missing key gives 0, which callers
        // treat as not configured; a non-string value throws ClassCastException on the cast.
        return if (data.containsKey(key)) com.youku.arch.v3.util.ViewUtil.getIdentifier(context, data[key] as String?, "dimen") else 0
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        onViewVisible()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        onViewInvisible()
    }

    override fun onMessage(type: String, params: Map<String, Any>?): Boolean {
        if ("EventBus://fragment/notification/on_fragment_resume".equals(type, ignoreCase = true)) {
            // A missing or non-Boolean state counts as invisible.
            val visible = params?.get("state") as? Boolean?: false
            if (visible) onPageVisible() else onPageInvisible()
        }
        // The message is passed on to BaseViewHolder whether or not it matched the resume event.
        return super<BaseViewHolder>.onMessage(type, params)
    }

    private fun onPageVisible() {
        if (::mParams.isInitialized) GaiaX.getInstance().visiblePage(mParams)

    }

    private fun onPageInvisible() {
        if (::mParams.isInitialized) GaiaX.getInstance().invisiblePage(mParams)

    }

    private fun onViewVisible() {
        if (::mParams.isInitialized) GaiaX.getInstance().visibleView(mParams)

    }

    private fun onViewInvisible() {
        if (::mParams.isInitialized) GaiaX.getInstance().invisibleView(mParams)

    }

    override fun onRecycled() {
        super.onRecycled()
    }

    /**
     * Called when the GaiaX view bound to these params has been updated.
     */
    protected fun doViewUpdated(targetParams: GaiaX.Params, targetView: View) {
        val message = "doViewUpdated targetView=$targetView"
    }

    /**
     * Called when the GaiaX view bound to these params has been injected.
     */
    protected fun doViewInjected(targetParams: GaiaX.Params, targetView: View) {
        val message = "doViewInjected targetView=$targetView"
    }

    /**
     * GaiaX host message callback; it returns false for every type, including the two refresh
     * types it checks for.
     */
    override fun onMessage(type: String, data: JSONObject): Boolean {
        Log.e(TAG, "onMessage() called with: this = [$this]")
        if ("GAIAX_JS_REFRESH_PAGE" == type) {
            //刷新page
        } else if ("GAIAX_JS_REFRESH_CARD" == type) {
            //刷新card
        }
        return false
    }

}
