/*
 * Holds one template node: its layer config, css, optional bindings and an optional visual node
 * that is bound and released along with it. create looks each part up by view id and copies the
 * layer config and css into new objects, so later update and reset calls change this node's own
 * instances. bindData writes bound values into those objects. The resolve methods compute a
 * binding result once and cache it until clearCache, and release clears the caches and resets all
 * copied state, recursing into the visual node.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.gaiax.template.GXTemplateInfo

data class GXNodeTemplate(
    val layer: GXTemplateNodeData,
    val css: CssStyle,
    private var dataBinding: DataBinding?,
    val eventBinding: EventBinding?,
    val trackBinding: TrackBinding?,
    val animationBinding: AnimationBinding?,
    val visualTemplateNode: GXNodeTemplate?
) {

    companion object {
        fun create(viewId: String, template: GXTemplateInfo, parent: GXNodeTemplate?): GXNodeTemplate {
            // A null first lookup makes creation fail with IllegalArgumentException, and a null
            // css is replaced by one created from an empty JSONObject; the binding lookups may
            // stay null.
            val node = template.i(viewId) ?: throw IllegalArgumentException("Not found layer by view id, viewId = $viewId")
            val css = template.f(viewId) ?: CssStyle.create(JSONObject())
            val dataBinding = template.g(viewId)
            val eventBinding = template.h(viewId)
            val trackBinding = template.k(viewId)
            val animationBinding = template.e(viewId)
            // Each nested config is copied only when present; absent ones stay null, so the ?.
            // calls in bindData and release skip them.
            val newLayer =
                GXTemplateNodeData(
                    viewId = node.viewId,
                    cssId = node.cssId,
                    viewType = node.viewType,
                    templateId = node.templateId,
                    name = node.name,
                    scroll = node.scroll?.let {
                        GXScrollConfig(
                            it.data,
                            it.direction,
                            it.itemSpacing,
                            it.edgeInsets,
                            it.gravity
                        )
                    },
                    text = node.text?.let {
                        TextLayerData(
                            it.data,
                            it.column,
                            it.direction,
                            it.itemSpacing,
                            it.rowSpacing,
                            it.scrollEnabled,
                        )
                    },
                    slider = node.slider?.let {
                        SliderLayerData(
                            it.scrollInterval,
                            it.infiniteScroll,
                            it.hasIndicator,
                            it.selectedIndex,
                            it.indicatorSelectedColor,
                            it.indicatorUnselectedColor,
                            it.indicatorMargin,
                            it.indicatorPosition,
                            it.indicatorClassName,
                        )
                    },
                    indicator = node.indicator?.let {
                        IndicatorLayerData(
                            it.selectedColor,
                            it.unselectedColor,
                            it.type,
                            it.animated
                        )
                    }
                )


            // Both style objects are rebuilt field by field, so css.update and the reset calls in
            // release act on this copy, not on the css instance the template returned.
            val newCss = CssStyle(
                css.textStyle.let {
                    TextStyle(
                        it.textSize, it.typeface, it.weightTypeface, it.maxLines, it.textColor,
                        it.ellipsize, it.textAlign, it.backgroundColor, it.backgroundGradient, it.opacity,
                        it.overflow, it.display, it.hidden, it.padding, it.borderWidth,
                        it.borderColor, it.borderRadius, it.lineHeight, it.textDecoration, it.mode,
                        it.boxShadow, it.backdropFilter, it.fitContent,
                    )
                },
                css.flexStyle.let {
                    FlexStyle(
                        it.display, it.positionType, it.direction, it.flexDirection, it.flexWrap,
                        it.overflow, it.alignItems, it.alignSelf, it.alignContent, it.justifyContent,
                        it.position, it.margin, it.padding, it.border, it.flexGrow,
                        it.flexShrink, it.flexBasis, it.size, it.minSize, it.maxSize,
                        it.aspectRatio
                    )
                }
            )
            // The parent argument becomes visualTemplateNode, which bindData, clearCache and
            // release all recurse into.
            return GXNodeTemplate(newLayer, newCss, dataBinding, eventBinding, trackBinding, animationBinding, parent)
        }
    }

    // Cached results of the data binding, cleared by clearCache()
    private var cachedData: JSONObject? = null
    private var cachedBinding: JSONObject? = null
    private var cachedValue: JSON? = null
    fun bindData(gxTemplateContext: TemplateContext, viewItemData: JSONObject?, data: JSONObject?) {
        // Apply the bound data to the layer configs and the css
        val result = dataBinding?.getExtend(data)
        // With no data binding, or a null or empty extended result, neither the layer configs nor
        // the css change.
        if (!result.isNullOrEmpty()) {
            layer.scroll?.update(result)
            layer.text?.update(result)
            layer.slider?.update(result)
            layer.indicator?.update(result)

            css.update(gxTemplateContext, result)
        }

        // Bind the visual template node and merge its css into this node's css
        visualTemplateNode?.let {
            // The visual node gets this call's viewItemData as its data and null as its own
            // viewItemData.
            it.bindData(gxTemplateContext, null, viewItemData)
            val headCss = it.css
            // The merge runs after this node's own css update, so the visual node's css is applied
            // on top of the values bound just before.
            css.updateByVisual(headCss)
        }
    }

    fun resolveData(templateData: JSONObject): JSONObject? {
        // Only a non-null result is kept: later calls return it whatever templateData they pass,
        // while a null result is recomputed on every call.
        if (cachedData == null) {
            cachedData = dataBinding?.getData(templateData)
        }
        return cachedData
    }


    fun resolveJson(data: JSON?): JSONObject? {
        // Like resolveData, a non-null result is fixed until clearCache, even if a different data
        // argument is passed.
        if (cachedBinding == null) {
            cachedBinding = dataBinding?.getExtend(data)
        }
        return cachedBinding
    }

    fun resolveValue(templateData: JSONObject): JSON? {
        if (cachedValue == null) {
            // Only a "value" entry that is a JSON (object or array) is cached; any other type or a
            // missing key gives null, which is retried on the next call.
            cachedValue = (dataBinding?.getData(templateData)?.let { it["value"] })?.let { it as? JSON }
        }
        return cachedValue
    }

    /**
     * Must run before the resolve methods can reflect new input, since they otherwise return the
     * first cached result.
     */
    fun clearCache() {
        cachedBinding = null
        cachedValue = null
        cachedData = null
        visualTemplateNode?.clearCache()
    }

    fun release() {
        clearCache()
        layer.slider?.reset()
        layer.scroll?.reset()
        layer.text?.reset()
        layer.indicator?.reset()
        css.textStyle.reset()
        css.flexStyle.reset()
        visualTemplateNode?.release()
    }

    /**
     * The caches are not cleared here, so results computed with the old binding remain until
     * clearCache runs.
     */
    fun setDataBinding(binding: DataBinding?) {
        dataBinding = binding
    }

    /**
     * These properties only forward to the layer and hold no state of their own.
     */
    val viewId
        get() = layer.viewId
    val layerName
        get() = layer.layerName

    val collapsed
        get() = layer.collapsed
    val sticky
        get() = layer.sticky
    val scrollable
        get() = layer.scrollable
    val clipped
        get() = layer.clipped
    val enabled
        get() = layer.enabled
    val selected
        get() = layer.selected
    val pressable
        get() = layer.pressable
    val expanded
        get() = layer.expanded
    val loaded
        get() = layer.loaded
    val focusable
        get() = layer.focusable
    val dirty
        get() = layer.dirty
    val animating
        get() = layer.animating

    fun getDataBinding() = dataBinding
    /**
     * Returns the layer's name, which can differ from viewId.
     */
    fun getLayerId() = layer.name

    fun isReady(): Boolean {
        return layer.ready
    }

    /**
     * The label printed is GXTemplateNode, the cache fields are omitted, and the visual node is
     * printed recursively.
     */
    override fun toString(): String {
        return "GXTemplateNode(layer=$layer, css=$css, dataBinding=$dataBinding, eventBinding=$eventBinding, trackBinding=$trackBinding, animationBinding=$animationBinding, visualTemplateNode=$visualTemplateNode)"
    }

}
