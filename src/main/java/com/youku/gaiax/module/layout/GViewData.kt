/*
 * Holds the render state of one node in a tree of views. Each node keeps soft references to its
 * real View or LightView, its layout node and template data, container sizes, animation flags, and
 * the click and long-press event parameters. The `children` list forms the tree: lookups by id
 * search it depth-first, and `release` tears it down recursively. For events, callers first record
 * parameters with `addDBEventParams` or `addJsClickEventParams` and then call
 * `initViewEventListener` or `initLightViewEventListener`. The attached listener reads those sets
 * only when the gesture fires, so parameters added later still take effect.
 */
package com.youku.gaiax.module.layout

import android.animation.AnimatorSet
import android.os.Build
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.api.bind.IViewData
import com.youku.gaiax.api.context.IContextEvent
import com.youku.gaiax.api.data.EventParams
import com.youku.gaiax.api.data.TrackParams
import com.youku.gaiax.common.utils.Log
import com.youku.gaiax.module.data.template.GLayer
import com.youku.gaiax.module.data.template.style.GStyleBoxShadow
import com.youku.gaiax.module.js.JSDelegate
import com.youku.gaiax.module.render.config.GridConfig
import com.youku.gaiax.module.render.config.ScrollConfig
import com.youku.gaiax.module.render.light.view.LightView
import com.youku.gaiax.module.render.utils.ViewDataUtils
import com.youku.gaiax.module.utils.ConfigUtils
import com.youku.gaiax.module.utils.UiExecutor
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.Pair

class GViewData : IViewData {

    companion object {
        /**
         * Builds a new instance with every field at its default; nothing is pooled or shared.
         */
        fun createEmpty(): GViewData {
            return GViewData()
        }
    }

    /**
     * Set by `setIdPath` as ids joined with "@", and reset to an empty string by `release`.
     */
    var idPath: String = ""

    var detailData: GViewDetailData? = null

    /**
     * Soft references let the views be collected under memory pressure, so every reader has to
     * handle a null result from get().
     */
    var viewRef: SoftReference<View>? = null
    fun viewRef(): View? {
        return viewRef?.get()
    }
    var boxLayoutViewRef: SoftReference<View>? = null

    var lightViewRef: SoftReference<LightView>? = null
    /**
     * These dispatchers are built lazily once and reused, so rebinding never stacks several
     * listener objects. The same instance serves either the View or the LightView.
     */
    private var clickEventDispatcher: View.OnClickListener? = null
    private var longClickEventDispatcher: View.OnLongClickListener? = null
    private var dbEvenDispatcher: IContextEvent? = null

    /**
     * Copy-on-write lists let `release` and the id lookups iterate a snapshot while other code
     * adds or removes children.
     */
    val children: CopyOnWriteArrayList<GViewData> = CopyOnWriteArrayList()
    val containerTemplateItems: CopyOnWriteArrayList<Pair<String, GViewDetailData>> = CopyOnWriteArrayList()
    var containerHeight: Float? = null
    var containerWidth: Float? = null
    var containerLines: Int? = null
    var isAnimating: Boolean = false
    var propAnimatorSet: AnimatorSet? = null

    //Event
    var dbEvents: MutableSet<EventParams>? = null
    /**
     * Unlike `dbEvents`, this set is never cleared when an entry is added, so several JS events
     * can coexist until `removeJsClickEventParams` or `release` drops them.
     */
    var jsEvents: MutableSet<EventParams>? = null
    var trackParams: TrackParams? = null

    var nodeData: GNodeData? = null

    var isRoot = false
    var isChildRoot = false

    var scrollConfig: ScrollConfig? = null
    var gridConfig: GridConfig? = null

    /**
     * Clears this node and then all its descendants. After the call, `getType` returns an empty
     * string and every `is...Type` check returns false.
     */
    fun release() {
        if (Log.isLog()) {
            Log.d("[GaiaX][LIFE]","release() called:GViewData: ${idPath}")
        }
        this.containerHeight = null
        this.containerWidth = null
        this.containerLines = null
        this.propAnimatorSet = null
        this.jsEvents?.clear()
        this.jsEvents = null
        this.dbEvents?.clear()
        this.dbEvents = null
        this.trackParams = null
        this.isAnimating = false
        this.idPath = ""
        // Unlinks the view's back-pointer to this data first, because once `viewRef` is cleared
        // the view can no longer be reached.
        this.viewRef?.get()?.apply { ViewDataUtils.setViewData(this, null) }
        this.viewRef?.clear()
        this.viewRef = null
        this.boxLayoutViewRef?.clear()
        this.boxLayoutViewRef = null
        this.lightViewRef?.clear()
        this.lightViewRef = null
        this.detailData = null
        this.nodeData?.layout = null
        // The layout node is freed explicitly only when this config check passes; otherwise the
        // reference is simply dropped.
        if (ConfigUtils.isFreeWhenFinalize().check()){
            this.nodeData?.node?.free()
        }
        this.nodeData?.node = null
        this.nodeData = null
        this.dbEvenDispatcher = null
        this.clickEventDispatcher = null
        this.longClickEventDispatcher = null
        // Each child's subtree is released before the list is emptied, so the whole tree is
        // cleared depth-first.
        children.forEach { it.release() }
        children.clear()
    }

    fun getType(): String {
        // Falls back to an empty string when there is no detail data or layer.
        return detailData?.layer?.realType ?: ""
    }

    fun getViewClass(): String? {
        return detailData?.layer?.viewClass
    }

    /**
     * Counts plain text, rich text and icon-font layers as text.
     */
    fun isText() = isTextType() || isRichTextType() || isIconFontType()

    fun isTextType() = detailData?.isTextType() ?: false

    fun isRichTextType() = detailData?.isRichTextType() ?: false

    fun isGaiaXTemplateType() = detailData?.isGaiaXTemplateType() ?: false

    fun isViewType() = detailData?.isViewType() ?: false

    fun isIconFontType() = detailData?.isIconFontType() ?: false

    fun isLottieType() = detailData?.isLottieType() ?: false

    fun isImageType() = detailData?.isImageType() ?: false

    fun isScrollType() = detailData?.isScrollType() ?: false

    fun isGridType() = detailData?.isGridType() ?: false

    fun isCustomType() = detailData?.isCustomType() ?: false

    /**
     * A shadow is needed only for view or image layers whose box-shadow style is a concrete
     * `GStyleBoxShadow.Value`.
     */
    fun isNeedShadow(): Boolean {
        return (this.isViewType() || this.isImageType()) && (detailData?.css?.style?.boxShadow is GStyleBoxShadow.Value)
    }

    fun getViewById(id: String): View? {
        return this.getViewById(this, id)
    }

    /**
     * Pre-order search where the first match wins. If the matching node's view has been collected,
     * this branch yields null and the loop goes on to later siblings.
     */
    private fun getViewById(viewData: GViewData, id: String): View? {
        if (viewData.detailData?.layer?.id == id) {
            return viewData.viewRef?.get()
        }
        for (data in viewData.children) {
            getViewById(data, id)?.let {
                return it
            }
        }
        return null
    }

    fun getViewDataById(id: String): GViewData? {
        return this.getViewDataById(this, id)
    }

    /**
     * Same pre-order walk, but it returns the node itself, so a match is found even when its view
     * is gone.
     */
    private fun getViewDataById(viewData: GViewData, id: String): GViewData? {
        if (viewData.detailData?.layer?.id == id) {
            return viewData
        }
        for (data in viewData.children) {
            getViewDataById(data, id)?.let {
                return it
            }
        }
        return null
    }

    /**
     * Example: a parent with idPath "root", an empty own path and layer id "title" gives
     * "root@title". If the own path is already "tpl", the result is "root@tpl@title". Without a
     * parent and with an empty own path, the result is just "title".
     */
    fun setIdPath(parent: GViewData?, layer: GLayer) {
        this.idPath = if (parent != null) { //子节点
            if (this.idPath.isNotEmpty()) {
                "${parent.idPath}@${this.idPath}@${layer.id}"
            } else {
                "${parent.idPath}@${layer.id}"
            }
        } else {
            if (this.idPath.isNotEmpty()) {
                "${this.idPath}@${layer.id}"
            } else {
                layer.id
            }
        }
    }

    /**
     * The set is cleared on every call, so only the latest data-binding event survives, and the
     * dispatcher is replaced each time. The view is captured now, so it is null if `viewRef` has
     * not been set yet.
     */
    fun addDBEventParams(typeParam: String, data: JSONObject?, eventDispatcher: IContextEvent?) {
        this.dbEvenDispatcher = eventDispatcher
        if (this.dbEvents == null) {
            this.dbEvents = CopyOnWriteArraySet()
        }
        this.dbEvents?.let {
            it.clear()
            val eventParams = EventParams().apply {
                this.type = typeParam
                this.data = data
                this.view = viewRef?.get()
                this.viewId = detailData?.layer?.id
                this.position = -1
            }
            it.add(eventParams)
        }
    }

    /**
     * Stores the JS component id and its cover and level options, which `dispatcherClick` and
     * `dispatcherLongClick` later use to decide which handlers run and in what order.
     */
    fun addJsClickEventParams(
        componentId: Long,
        typeParam: String,
        optionCover: Boolean,
        optionLevel: Int) {
        if (this.jsEvents == null) {
            this.jsEvents = CopyOnWriteArraySet()
        }
        this.jsEvents?.let {
            val eventParams = EventParams().apply {
                this.type = typeParam
                this.jsComponentId = componentId
                this.jsOptionCover = optionCover
                this.jsOptionLevel = optionLevel
                this.data = null
                this.view = viewRef?.get()
                this.viewId = detailData?.layer?.id
                this.position = -1
            }
            it.add(eventParams)
        }
    }

    /**
     * Any type other than "longpress" gets the click listener.
     */
    fun initViewEventListener(typeParam: String) {
        when (typeParam) {
            "tap" -> {
                this.initViewClickEventDispatcher()
            }
            "longpress" -> {
                this.initViewLongClickEventDispatcher()
            }
            else -> {
                this.initViewClickEventDispatcher()
            }
        }
    }

    fun initLightViewEventListener(typeParam: String) {
        when (typeParam) {
            "tap" -> {
                this.initLightViewClickEventDispatcher()
            }
            "longpress" -> {
                this.initLightViewLongClickEventDispatcher()
            }
            else -> {
                this.initLightViewClickEventDispatcher()
            }
        }
    }

    private fun initViewClickEventDispatcher() {
        if (clickEventDispatcher == null) {
            clickEventDispatcher = View.OnClickListener {
                this.dispatcherClick()
            }
        }
        // On API 24 and above, the listener is attached inside view.post, so it lands on the
        // view's message queue. Older versions route the call through `UiExecutor` instead.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                viewRef?.get()?.post {
                    viewRef?.get()?.setOnClickListener(clickEventDispatcher)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            UiExecutor.action {
                viewRef?.get()?.setOnClickListener(clickEventDispatcher)
            }
        }
    }

    private fun initViewLongClickEventDispatcher() {
        if (longClickEventDispatcher == null) {
            longClickEventDispatcher = View.OnLongClickListener {
                this.dispatcherLongClick()
                true
            }
        }
        // Long-press attachment is always posted. The listener returns true, which consumes the
        // gesture so no click follows it.
        this.viewRef?.get()?.let { targetView -> targetView.post { targetView.setOnLongClickListener(longClickEventDispatcher) } }
    }

    /**
     * For a LightView the listener is set directly, without posting.
     */
    private fun initLightViewClickEventDispatcher() {
        if (clickEventDispatcher == null) {
            clickEventDispatcher = View.OnClickListener {
                this.dispatcherClick()
            }
        }
        this.lightViewRef?.get()?.setOnClickListener(clickEventDispatcher)
    }

    private fun initLightViewLongClickEventDispatcher() {
        if (longClickEventDispatcher == null) {
            longClickEventDispatcher = View.OnLongClickListener {
                this.dispatcherLongClick()
                true
            }
        }
        this.lightViewRef?.get()?.setOnLongClickListener(longClickEventDispatcher)
    }

    /**
     * The JS event is looked up as "click" while the data-binding event is looked up as "tap".
     * With cover set, only JS runs. With level 0, data-binding runs first and then JS; any other
     * level runs JS first. With no JS event, only the data-binding event fires, and only if a
     * dispatcher was given.
     */
    private fun dispatcherClick() {
        val jsEvent = this.jsEvents?.firstOrNull { it.type == "click" }
        val dbEvent = this.dbEvents?.firstOrNull { it.type == "tap" }
        if (jsEvent != null) {
            if (jsEvent.jsOptionCover) {
                JSDelegate.dispatcherEvent(jsEvent)
            } else {
                if (jsEvent.jsOptionLevel == 0) {
                    dbEvent?.let {
                        dbEvenDispatcher?.onEvent(it)
                    }
                    JSDelegate.dispatcherEvent(jsEvent)
                } else {
                    JSDelegate.dispatcherEvent(jsEvent)
                    dbEvent?.let {
                        dbEvenDispatcher?.onEvent(it)
                    }
                }
            }
        } else {
            dbEvent?.let {
                dbEvenDispatcher?.onEvent(it)
            }
        }
    }

    /**
     * Same precedence rules as `dispatcherClick`, but both lookups use the type "longpress".
     */
    private fun dispatcherLongClick() {
        val jsEvent = this.jsEvents?.firstOrNull { it.type == "longpress" }
        val dbEvent = this.dbEvents?.firstOrNull { it.type == "longpress" }
        if (jsEvent != null) {
            if (jsEvent.jsOptionCover) {
                JSDelegate.dispatcherEvent(jsEvent)
            } else {
                if (jsEvent.jsOptionLevel == 0) {
                    dbEvent?.let {
                        dbEvenDispatcher?.onEvent(it)
                    }
                    JSDelegate.dispatcherEvent(jsEvent)
                } else {
                    JSDelegate.dispatcherEvent(jsEvent)
                    dbEvent?.let {
                        dbEvenDispatcher?.onEvent(it)
                    }
                }
            }
        } else {
            dbEvent?.let {
                dbEvenDispatcher?.onEvent(it)
            }
        }
    }

    /**
     * Uses `let` rather than `?.let`, so a missing detail data or event yields null. Null and any
     * other non-`JSONObject` result are both wrapped, for example 5 becomes {"value":5}.
     */
    fun getTargetData(rawJson: JSONObject): JSONObject = detailData?.event?.desireData(rawJson).let {
        if (it is JSONObject) {
            it
        } else {
            JSONObject().apply {
                put("value", it)
            }
        }
    }

    /**
     * Every JS event of the given type is removed. The filter builds a separate list first, so
     * removal does not happen while walking the set.
     */
    fun removeJsClickEventParams(componentId: Long, eventType: String) {
        this.jsEvents?.let {
            it.filter { item ->
                item.type == eventType
            }.forEach {
                this.jsEvents?.remove(it)
            }
        }
    }

}
