/*
 * Wraps each node in an ItemValue; GenericItem falls back to this parser when none is configured.
 */
package com.youku.arch.v3.core.parser

import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node

open class DefaultItemParser : IParser<Node, ItemValue> {
    override fun parseElement(node: Node): ItemValue {
        return ItemValue(node)
    }
}
