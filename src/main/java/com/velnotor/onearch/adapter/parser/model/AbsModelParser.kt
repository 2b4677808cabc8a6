/*
 * Turns a Node into a model value: parseElement lets the subclass's parse create it, then copies
 * the node's structural fields onto it. Subclasses implement only parse.
 */
package com.velnotor.onearch.adapter.parser.model

import com.velnotor.onearch.adapter.pom.BasicModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.parser.IParser

/**
 * desc : v3.0 MODEL抽象解析器
 */
abstract class AbsModelParser<ELEMENT: BasicModelValue> : IParser<Node, ELEMENT> {
    /**
     * Because the copy runs after parse, node values replace any of these fields that parse set.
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
        value.children    = node.children
        value.config      = node.config
    }
}
