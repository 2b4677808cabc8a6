/*
 * Walks a view tree for subclasses, calling processNode on each node before its children. It
 * finishes one child's subtree before starting the next sibling, so the visit order is depth-first
 * pre-order. build() runs before(), the walk, then after(), and skips all three when rawJson is
 * null. The JSON handed to a node is narrowed only at child-template layers, through a value
 * binding's container data.
 */
package com.youku.gaiax.module.loader.function

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.module.data.template.GBinding
import com.youku.gaiax.module.layout.GViewData

internal abstract class VisualTreeBFS(
    val context: GContext,
    val parent: GViewData?,
    val child: GViewData,
    val rawJson: JSON?
) {
    abstract fun before()
    abstract fun processNode(
        context: GContext,
        parent: GViewData?,
        child: GViewData,
        rawJson: JSON
    )

    abstract fun after()

    fun build() {
        rawJson?.apply {
            before()
            visualTreeBFS(context, parent, child, this) { context, parent, viewData, rawJson ->
                processNode(context, parent, viewData, rawJson)
            }
            after()
        }
    }

    private fun visualTreeBFS(
        context: GContext,
        parent: GViewData?,
        child: GViewData,
        rawJson: JSON?,
        processNode: (GContext, GViewData?, GViewData, JSON) -> Unit
    ) {
        // A null JSON or a node without detailData ends the walk for that node and its whole
        // subtree. This is how an unresolved child template gets pruned.
        rawJson?.let { json ->
            child.detailData?.apply {
                val binding = this.binding
                // A container is processed only when it has a value binding whose
                // desireContainerData is non-null, and it is processed with that result. Its
                // children still get the outer json.
                if (layer.isContainerType) {
                    if (binding is GBinding.ValueBinding) {
                        binding.desireContainerData(json)?.apply {
                            processNode.invoke(context, parent, child, this)
                        }
                    }
                } else {
                    processNode.invoke(context, parent, child, json)
                }
                visualTreeBFS2(child, context, json, processNode)
            }
        }
    }

    private fun visualTreeBFS2(
        child: GViewData,
        context: GContext,
        rawJson: JSON,
        processNode: (GContext, GViewData?, GViewData, JSON) -> Unit,
    ) {
        child.children.forEach { item ->
            item.detailData?.apply {
                if (layer.isChildTemplate) {
                    val binding =
                        this.visualParentDetailData?.binding
                            ?: this.binding
                    // The visual parent's binding takes precedence over the node's own. If it is
                    // not a value binding, or the JSON is not an object, the node's own value
                    // binding is tried; otherwise null prunes the subtree.
                    val jsonData =
                        if (binding is GBinding.ValueBinding && rawJson is JSONObject) {
                            binding.desireContainerData(rawJson)
                        } else {
                            if (this.binding is GBinding.ValueBinding && rawJson is JSONObject) {
                                (this.binding as GBinding.ValueBinding).desireContainerData(rawJson)
                            } else {
                                null
                            }
                        }
                    visualTreeBFS(context, child, item, jsonData, processNode)
                } else {
                    // Plain layers inherit the JSON unchanged.
                    visualTreeBFS(context, child, item, rawJson, processNode)
                }
            }
        }
    }
}
