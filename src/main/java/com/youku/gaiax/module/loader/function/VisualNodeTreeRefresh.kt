/*
 * Re-applies a template's CSS and bindings to a view tree that is already built, then lays it out
 * again. build() walks the tree from the root through updateViewData, which refreshes one node and
 * hands its children to updateChildrenViewData. That method sends child-template layers back to
 * updateViewData and refreshes plain layers inline, recursing into their children. Each refreshed
 * node has its layout cleared and its node style rebuilt, so GModuleLayout.initLayout has to run
 * after the walk; build() runs it both before and after DFTProcessExtend.
 */
package com.youku.gaiax.module.loader.function

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.module.GModuleLayout
import com.youku.gaiax.module.GModuleRender
import com.youku.gaiax.module.data.template.GBinding
import com.youku.gaiax.module.data.template.GExpression
import com.youku.gaiax.module.data.template.GTemplateData
import com.youku.gaiax.module.data.template.findCssThenCopy
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxFitContent
import com.youku.gaiax.module.layout.GViewData

internal class VisualNodeTreeRefresh(
    val context: GContext,
    val rootViewData: GViewData,
    val templateData: GTemplateData
) {

    fun build() {
        // A missing raw JSON becomes an empty object so the walk still refreshes styles. The root
        // call passes no root template, so templateData serves as the root template for the whole
        // walk.
        updateViewData(
            context,
            rootViewData,
            null,
            templateData,
            context.rawJsonData ?: JSONObject()
        )
        GModuleLayout.initLayout(rootViewData, context.viewPort)
        // DFTProcessExtend gets context.rawJsonData as it is, possibly null, whereas the walk
        // above got an empty object in that case. The second initLayout lays the tree out again
        // after that pass.
        DFTProcessExtend(context, null, rootViewData, context.rawJsonData).build()
        GModuleLayout.initLayout(rootViewData, context.viewPort)
    }

    private fun updateViewData(
        context: GContext,
        viewData: GViewData,
        rootTemplateData: GTemplateData?,
        templateData: GTemplateData,
        rawJson: JSONObject,
    ) {
        // A node without detailData is left untouched, and so is its whole subtree.
        viewData.detailData?.apply {
            // The CSS is replaced with the template's entry for this layer id, and the
            // visual-parent merges below are applied on top of it.
            css = templateData.findCssThenCopy(layer.id)
            binding.resetCache()
            visualParentDetailData?.let { parent ->
                parent.binding?.resetCache()
            }
            // Containers keep the whole JSON. Other layers narrow it to the object under "value"
            // in what their value binding's desireData returns: a result of
            // {"value":{"title":"x"}} gives {"title":"x"}. No value binding, a null result or no
            // object under "value" falls back to rawJson.
            val jsonData = if (layer.isContainerType) {
                rawJson
            } else {
                (binding as? GBinding.ValueBinding)?.desireData(rawJson)?.getJSONObject("value")
                    ?: rawJson
            }
            viewData.nodeData?.apply {
                layout = null
            }
            // Fit-content is recorded as an extend flag on a value binding. If the current binding
            // is null or of another kind, a new ValueBinding replaces it.
            if (css.flexBox.fitContent is GFlexBoxFitContent.True) {
                (binding as? GBinding.ValueBinding
                    ?: GBinding.ValueBinding().also { binding = it }).extend["fit-content"] =
                    GExpression.GBool(true)
            }
            // This local shadows the receiver's binding and holds the visual parent's binding; the
            // node's own binding is reached as this.binding.
            val binding = visualParentDetailData?.binding
            val visualParentCss = visualParentDetailData?.css
            if (visualParentCss != null) {
                css.style.update(visualParentCss.style)
                css.flexBox.update(visualParentCss.flexBox)
            }
            // putAll lets the parent's extend entries overwrite the node's entries on equal keys,
            // including a fit-content flag set just above.
            if (binding is GBinding.ValueBinding && this.binding is GBinding.ValueBinding) {
                (this.binding as GBinding.ValueBinding).extend.putAll(binding.extend)
            }
            // Grid and scroll containers get their size computed from the narrowed JSON and the
            // root template.
            if (layer.isGridContainerType || layer.isScrollContainerType) {
                GModuleRender.calculateContainerSize(context, viewData, jsonData, rootTemplateData ?: templateData, templateData)
            }
            // The node style is rebuilt only after the CSS and bindings are final, because
            // createNodeStyle reads this detail data.
            viewData.nodeData?.node?.style = GModuleLayout.createNodeStyle(this)
            GModuleRender.processExtendFlexBoxData(context, viewData, jsonData)
            // Children receive the narrowed jsonData and a root template that is never null from
            // here on.
            updateChildrenViewData(viewData, rootTemplateData ?: templateData, templateData, jsonData)
        }
    }

    private fun updateChildrenViewData(
        parentViewData: GViewData,
        rootTemplateData: GTemplateData,
        templateData: GTemplateData,
        rawJson: JSONObject,
    ) {
        // Children without detailData are skipped together with their subtrees.
        parentViewData.children.forEach { viewDataItem ->
            val detailData = viewDataItem.detailData
            if (detailData != null) {
                if (detailData.layer.isChildTemplate) {
                    // A child-template layer is refreshed against its own template, looked up by
                    // layer id. If none is found, the child and its subtree are left as they are.
                    val refreshTemplateData = templateData.getChildTemplate(detailData.layer.id)
                    if (refreshTemplateData != null) {
                        // A template child directly under a container layer is not refreshed here.
                        if (refreshTemplateData.isTemplate && parentViewData.detailData?.layer?.isContainerType == true) {
                            // do nothing
                        } else {
                            // The child template gets this level's JSON unchanged; updateViewData
                            // then narrows it for the child's own layer.
                            updateViewData(
                                context,
                                viewDataItem,
                                rootTemplateData,
                                refreshTemplateData,
                                rawJson
                            )
                        }
                    }
                } else {
                    // Plain layers repeat updateViewData's steps inline with the current template.
                    // Their JSON is passed down as is, not narrowed through the layer's binding.
                    detailData.css = templateData.findCssThenCopy(detailData.layer.id)
                    detailData.binding.resetCache()
                    detailData.visualParentDetailData?.let { parent ->
                        parent.binding?.resetCache()
                    }
                    viewDataItem.nodeData?.apply {
                        layout = null
                    }
                    if (detailData.css.flexBox.fitContent is GFlexBoxFitContent.True) {
                        (detailData.binding as? GBinding.ValueBinding
                            ?: GBinding.ValueBinding().also { detailData.binding = it }).extend["fit-content"] =
                            GExpression.GBool(true)
                    }
                    val visualParentCss = detailData.visualParentDetailData?.css
                    if (visualParentCss != null) {
                        detailData.css.style.update(visualParentCss.style)
                        detailData.css.flexBox.update(visualParentCss.flexBox)
                    }
                    val binding = detailData.visualParentDetailData?.binding
                    if (binding is GBinding.ValueBinding && detailData.binding is GBinding.ValueBinding) {
                        (detailData.binding as GBinding.ValueBinding).extend.putAll(binding.extend)
                    }
                    if (detailData.layer.isScrollContainerType || detailData.layer.isGridContainerType) {
                        GModuleRender.calculateContainerSize(
                            context,
                            viewDataItem,
                            rawJson,
                            rootTemplateData,
                            templateData
                        )
                    }
                    viewDataItem.nodeData?.node?.style =
                        GModuleLayout.createNodeStyle(detailData)
                    GModuleRender.processExtendFlexBoxData(context, viewDataItem, rawJson)
                    updateChildrenViewData(
                        viewDataItem,
                        rootTemplateData,
                        templateData,
                        rawJson
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "[GaiaX][Refresh]"
    }
}
