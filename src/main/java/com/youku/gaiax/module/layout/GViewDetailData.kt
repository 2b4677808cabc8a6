/*
 * Builds the per-node data for one view from a template and its raw JSON data. The companion
 * create method looks up the layer, css, binding, event and animation for the ids, and returns
 * null when no layer is found. It then merges the visual parent's css, merges the parent's data
 * binding, and adds the fit-content flag, in that order. updateVisualNodeExtend can later rewrite
 * the binding's extend entries from new data. Each type check compares layer.realType with one
 * fixed, case-sensitive string.
 */
package com.youku.gaiax.module.layout

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.module.data.template.GBinding
import com.youku.gaiax.module.data.template.GCssCompose
import com.youku.gaiax.module.data.template.GExpression
import com.youku.gaiax.module.data.template.GLayer
import com.youku.gaiax.module.data.template.GTemplateData
import com.youku.gaiax.module.data.template.GTemplatePath
import com.youku.gaiax.module.data.template.animation.GAnimation
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxFitContent
import com.youku.gaiax.module.data.template.findAnimationThenCopy
import com.youku.gaiax.module.data.template.findBindingThenCopy
import com.youku.gaiax.module.data.template.findCssThenCopy
import com.youku.gaiax.module.data.template.findEventThenCopy
import com.youku.gaiax.module.data.template.findLayerThenCopy

/**
 * # View类控件的数据
 * Text、Image、Icon 类控件
 * @property layer 控制器 绑定描述
 * @property css 控制器 样式描述
 * @property binding 数据绑定
 * @property event 事件绑定
 * @property animation 动画描述信息
 * @property visualParentDetailData 视觉父节点的数据
 */
data class GViewDetailData(
    val layer: GLayer,
    var css: GCssCompose = GCssCompose.create(),
    var binding: GBinding = GBinding.Undefined,
    val event: GExpression = GExpression.Undefined,
    val animation: GAnimation? = null,
    val visualParentDetailData: GViewDetailData? = null
) {

    /**
     * Set only at the end of create, from the template; it stays null on instances built directly
     * through the constructor.
     */
    var templatePathInfo: GTemplatePath? = null


    /**
     * 是否是文本，它包括，文本和富文本
     */
    fun isText() = isTextType() || isRichTextType()

    /**
     * 是文本类型控件
     */
    fun isTextType() = "text" == layer.realType

    /**
     * 是富文本类型控件
     */
    fun isRichTextType() = "richtext" == layer.realType

    /**
     * 是GaiaX模板类型控件
     */
    fun isGaiaXTemplateType() = "gaia-template" == layer.realType

    /**
     * 是 View 类型控件
     */
    fun isViewType() = "view" == layer.realType

    /**
     * 是图标类型控件
     */
    fun isIconFontType() = "iconfont" == layer.realType

    /**
     * 是 Lottie 类型控件
     */
    fun isLottieType() = "lottie" == layer.realType

    /**
     * Like the other checks, this needs an exact match, so a realType of "Image" returns false.
     */
    fun isImageType() = "image" == layer.realType

    /**
     * 是滚动布局
     */
    fun isScrollType() = "scroll" == layer.realType

    /**
     * 是网格布局
     */
    fun isGridType() = "grid" == layer.realType


    /**
     * 是自定义类型控件 比如说，广告等
     */
    fun isCustomType() = "custom" == layer.realType

    /**
     * 更新视觉节点的 `extend` 字段内容。
     *
     * @param rawJson 数据原始内容
     */
    fun updateVisualNodeExtend(rawJson: JSONObject) {

        // 若 数据绑定 的描述信息不是 `值绑定方式`
        // 则 提前返回
        val binding = this.binding
        // Only a value binding carries an extend map, so any other binding kind is left unchanged.
        if (binding !is GBinding.ValueBinding) {

            return
        }

        // 若 `值绑定` 的内容是“空”
        // 则 提前返回
        if (binding.extend.isEmpty()) {

            return
        }

        // The resolved map is built first, and the existing map is then cleared and refilled in
        // place. Keys whose data cannot be found are dropped. For example, extend {a, b} where
        // only a resolves against rawJson ends up as {a: resolved value}.
        val extend = createNewExtendWithData(binding, rawJson)
        binding.extend.clear()
        binding.extend.putAll(extend)
    }

    /**
     * No-op unless fitContent is True. It runs last in create, so the flag lands on the final
     * binding, which mergeVisualParentDataBinding may have replaced.
     */
    private fun mergeFitContentToDataBinding() {
        // 自适应内容宽度/高度，若是这个
        // 则修改 View 的数据绑定
        val fitContent = this.css.flexBox.fitContent
        if (fitContent !is GFlexBoxFitContent.True) {
            return
        }

        // 若数据绑定描述信息不是 `值绑定` 类型
        // 则自己生成一个
        if (this.binding !is GBinding.ValueBinding) {
            // Any binding of another kind is discarded here, and an empty value binding takes its
            // place so the flag has somewhere to go.
            this.binding = GBinding.ValueBinding()
        }

        (this.binding as GBinding.ValueBinding).extend["fit-content"] = GExpression.GBool(true)

    }

    /**
     * 若视觉父节点不为空，则需要从父节点获取
     * `数据绑定` 进行数据的融合。
     */
    private fun mergeVisualParentDataBinding(rawJson: JSONObject) {

        // Without a visual parent, the node's own binding is kept as it is.
        val visualParent = this.visualParentDetailData ?: return

        val parentBinding = visualParent.binding
        val selfBinding = this.binding

        // 滚动、网格容器 只使用自身的数据绑定
        // 否则 优先使用父节点的数据绑定
        val valueBinding = if (layer.isScrollContainerType() || layer.isGridContainerType()) {
            // Scroll and grid containers take only their own value. Other nodes let a defined
            // parent value win over their own.
            createBindingWithSelf(selfBinding)
        } else {
            // 生成属于自己的 数据绑定信息
            createBindingWithParentAndSelf(parentBinding, selfBinding)
        }

        // 合并自身的 extend
        if (selfBinding is GBinding.ValueBinding) {

            // The node's own extend entries are copied first. A parent entry resolved below with
            // the same key overwrites them.
            valueBinding.extend.putAll(selfBinding.extend)
        }

        // 父节点需要 值绑定类型
        if (parentBinding is GBinding.ValueBinding) {
            // 若值绑定的内容是“空”，则提前返回
            if (parentBinding.extend.isEmpty()) {
                // With an empty parent extend, there is nothing to resolve against rawJson, so the
                // merged binding is stored as it is.
                this.binding = valueBinding

                return
            }

            // The parent's extend entries are resolved against rawJson, and entries that cannot be
            // resolved are left out.
            val extend = createNewExtendWithData(parentBinding, rawJson)

            valueBinding.extend.putAll(extend)
        }

        this.binding = valueBinding
    }

    /**
     * 自身`值绑定`的内容不是"空"，则使用自身的内容
     * 否则，创建新的无参`值绑定`
     */
    private fun createBindingWithSelf(self: GBinding): GBinding.ValueBinding {

        // Returns a new binding carrying only the value. The caller adds the extend entries.
        val selfValueBinding = self as? GBinding.ValueBinding
        if (selfValueBinding != null && selfValueBinding.value !is GExpression.Undefined) {

            return GBinding.ValueBinding(selfValueBinding.value)
        }

        return GBinding.ValueBinding(GExpression.Undefined)
    }

    /**
     * 父值绑定的内容不是 "空"，则使用父值绑定的内容
     * 否则 若自身值绑定的内容不是"空"，则使用自身的内容
     * 否则，创建新的无参`值绑定`
     */
    private fun createBindingWithParentAndSelf(parent: GBinding, self: GBinding): GBinding.ValueBinding {

        // If the parent value is X and the node's value is Y, the result is X. If the parent value
        // is Undefined, the result is Y. If both are Undefined, the result is an Undefined value.
        val parentValueBinding = parent as? GBinding.ValueBinding
        if (parentValueBinding != null && parentValueBinding.value !is GExpression.Undefined) {

            return GBinding.ValueBinding(parentValueBinding?.value)
        }

        val selfValueBinding = self as? GBinding.ValueBinding
        if (selfValueBinding != null && selfValueBinding.value !is GExpression.Undefined) {

            return GBinding.ValueBinding(selfValueBinding?.value)
        }

        return GBinding.ValueBinding(GExpression.Undefined)
    }

    /**
     * 使用原始的数据，去更新值绑定的内容。
     */
    private fun createNewExtendWithData(
        valueBinding: GBinding.ValueBinding,
        rawJson: JSONObject
    ): Map<String, GExpression> {

        // The result holds only the keys whose expression yields data from rawJson, each wrapped
        // back into an expression.
        val result = mutableMapOf<String, GExpression>()

        // 若节点中，包含和数据相关的字段值
        // 则使用原始数据，去替换这些 模板内`数据绑定`信息，
        // 取不到数据的字段会被忽略。
        valueBinding.extend
            .forEach { (k, v) ->

                val value = v.desireData(rawJson) ?: return@forEach

                result[k] = GExpression.create(value)
            }

        return result
    }

    /**
     * 合并视觉父节点的 css 信息
     */
    private fun mergeVisualParentCss() {

        // This runs first in create. Because mergeFitContentToDataBinding later reads css.flexBox,
        // a fitContent taken from the parent can add the fit-content flag.
        val parent = visualParentDetailData ?: return

        // 合并 父级视觉节点的 style，利用，父级值覆盖自身值达到继承的目的
        this.css.style.update(parent.css.style)
        this.css.flexBox.update(parent.css.flexBox)
    }

    companion object {
        fun create(
            context: GContext,
            viewId: String,
            cssId: String,
            template: GTemplateData,
            rawJson: JSONObject,
            visualParentDetailData: GViewDetailData? = null
        ): GViewDetailData? {
            // Every lookup uses viewId except the css lookup, which uses cssId.
            val layer = template.findLayerThenCopy(id = viewId)
            val css = template.findCssThenCopy(cid = cssId)
            val binding = template.findBindingThenCopy(bid = viewId)
            val event = template.findEventThenCopy(eid = viewId)
            val animation = template.findAnimationThenCopy(animationId = viewId)

            // A missing event entry becomes Undefined rather than null.
            val realEvent = event?.event ?: GExpression.Undefined

            // A missing layer makes create return null, and the other lookups are not used.
            return layer?.let {
                GViewDetailData(
                    layer = layer,
                    css = css,
                    binding = binding,
                    event = realEvent,
                    animation = animation,
                    visualParentDetailData = visualParentDetailData
                ).apply {

                    // 合并 父级视觉节点的 style，利用，父级值覆盖自身值达到继承的目的
                    this.mergeVisualParentCss()

                    // 若父节点不为空，则合并父节点的 数据绑定
                    this.mergeVisualParentDataBinding(rawJson)

                    // 将 `fitContent` 的布尔值信息，融入进数据绑定
                    this.mergeFitContentToDataBinding()

                    // The path info is copied from the template after all merges are done.
                    this.templatePathInfo = template.templatePathInfo
                }
            }
        }
    }
}
