package com.youku.arch.v3.util

import com.youku.arch.v3.IContainer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.Node

/**
 * Questions about what a page holds.
 */
object PageUtil {

    /**
     * The view type of the item, which keys the component config of the page.
     */
    @JvmStatic
    fun getItemType(item: IItem<*>): Int {
        return item.type
    }

    /**
     * True when a component of the type is on the page.
     */
    @JvmStatic
    fun hasTargetComponent(container: IContainer<*>, type: Int): Boolean {
        return container.modules.any { module -> module.components.any { it.type == type } }
    }

    /**
     * True when the first component of the page node (level 0 > modules > components) has the
     * type.
     */
    @JvmStatic
    fun isValidTopComponent(pageNode: Node, type: Int): Boolean {
        return componentNodes(pageNode).firstOrNull()?.type == type
    }

    /**
     * True when the page node has components and all of them have the type.
     */
    @JvmStatic
    fun isOnlyValidComponent(pageNode: Node, type: Int): Boolean {
        val components = componentNodes(pageNode)
        return components.isNotEmpty() && components.all { it.type == type }
    }

    private fun componentNodes(pageNode: Node): List<Node> {
        return pageNode.children.orEmpty().flatMap { it.children.orEmpty() }
    }
}
