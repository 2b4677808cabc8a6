/*
 * Turns a Node into a component value: parseElement lets the subclass's parse build the value,
 * then copies the node's structural fields onto it, so subclasses implement only parse.
 */
package com.velnotor.onearch.adapter.parser.component

import com.velnotor.onearch.adapter.pom.BasicComponentValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.parser.ComponentParser

/**
 * desc : v3.0 COMPONENT抽象解析器
 */
abstract class AbsComponentParser<ELEMENT: BasicComponentValue> : ComponentParser<Node, ELEMENT>() {
    /**
     * The copy runs after parse, so the node's values replace any of these fields that parse
     * already set.
     */
    override fun parseElement(node: Node): ELEMENT {
        val value = parse(node)
        readornNode(value, node)
        return value
    }

    abstract
    fun parse(node: Node): ELEMENT

    private fun readornNode(value: ELEMENT, node: Node) {
        value.id          = node.id
        value.parent      = node.parent
        value.level       = node.level
        value.type        = node.type
        value.more        = node.more
        value.data        = node.data
        value.renders     = node.renders
        value.style       = node.style
        value.layout      = node.layout
        value.children    = node.children
        value.config      = node.config
    }
}
