/*
 * Walks a view tree for subclasses in post-order: every child of a node is handled before
 * processNode runs on the node itself. Along with the JSON a node sees, processNode receives a
 * childRawJson. For a container layer this is the container data it computes for itself; for other
 * layers it is whatever was inherited from above, starting as null. build() does nothing when
 * rawJson is null.
 */
package com.youku.gaiax.module.loader.function

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.module.data.template.GBinding
import com.youku.gaiax.module.layout.GViewData

internal abstract class VisualTreeDFT(
    val context: GContext,
    val parent: GViewData?,
    val child: GViewData,
    val rawJson: JSON?
) {
    abstract fun processNode(
        context: GContext,
        parent: GViewData?,
        child: GViewData,
        rawJson: JSON,
        childRawJson: JSON?
    )

    fun build() {
        rawJson?.apply {
            visualTreeDFT(context, parent, child, this, null) { context, parent, viewData, rawJson, childRawJson ->
                processNode(context, parent, viewData, rawJson, childRawJson)
            }
        }
    }

    private fun visualTreeDFT(
        context: GContext,
        parent: GViewData?,
        child: GViewData,
        rawJson: JSON?,
        childRawJson: JSON?,
        processNode: (GContext, GViewData?, GViewData, JSON, JSON?) -> Unit
    ) {
        rawJson?.apply {
            // Children are visited first, even when this node has no detailData and is not
            // processed itself. They get the inherited childRawJson, not this container's own
            // data.
            visualTreeDFT2(child, context, this, childRawJson, processNode)
            child.detailData?.let { detailData ->
                val binding = detailData.binding
                // A container without a value binding is not processed. One with a value binding
                // is processed even if desireContainerData returns null.
                if (detailData.layer.isContainerType) {
                    if (binding is GBinding.ValueBinding) {
                        processNode.invoke(context, parent, child, this, binding.desireContainerData(this))
                    }
                } else {
                    processNode.invoke(context, parent, child, this, childRawJson)
                }
            }
        }
    }

    private fun visualTreeDFT2(
        child: GViewData,
        context: GContext,
        rawJson: JSON,
        childRawJson: JSON?,
        processNode: (GContext, GViewData?, GViewData, JSON, JSON?) -> Unit
    ) {
        child.children.forEach { item ->
            item.detailData?.apply {
                if (layer.isChildTemplate) {
                    // A child template takes its JSON from the visual parent's value binding, or
                    // from its own binding when the parent has none. Any other case yields null,
                    // which skips the whole subtree, and childRawJson restarts as null.
                    val binding =
                        this.visualParentDetailData?.binding
                            ?: this.binding
                    val jsonData =
                        if (binding is GBinding.ValueBinding && rawJson is JSONObject) {
                            binding.desireContainerData(rawJson)
                        } else {
                            null
                        }
                    visualTreeDFT(context, child, item, jsonData, null, processNode)
                } else {
                    visualTreeDFT(context, child, item, rawJson, childRawJson, processNode)
                }
            }
        }
    }
}
