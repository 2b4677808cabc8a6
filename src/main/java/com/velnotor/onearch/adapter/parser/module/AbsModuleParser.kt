/*
 * Turns a Node into a module value. parseElement first lets the subclass build the value with
 * parse, then copies the node's id, parent, level, type, data, renders, style, layout, children
 * and config onto it, which overwrites whatever parse set for those fields.
 */
package com.velnotor.onearch.adapter.parser.module

import com.velnotor.onearch.adapter.pom.BasicModuleValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.parser.IParser

abstract class AbsModuleParser<ELEMENT : BasicModuleValue> : IParser<Node, ELEMENT> {

    override fun parseElement(node: Node): ELEMENT {
        val element = parse(node)
        readornNode(element, node)
        return element
    }

    abstract fun parse(node: Node) : ELEMENT

    private fun readornNode(value: ELEMENT, node: Node) {
        value.id = node.id
        value.parent = node.parent
        value.level = node.level
        value.type = node.type
        value.more = node.more
        value.data = node.data
        value.renders = node.renders
        value.style = node.style
        value.layout = node.layout
        // The value holds the node's own children list object, not a copy.
        value.children = node.children
        value.config = node.config
    }
}
