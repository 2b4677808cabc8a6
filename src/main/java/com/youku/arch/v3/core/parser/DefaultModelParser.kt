/*
 * Default model parser that wraps each node directly in a ModelValue.
 */
package com.youku.arch.v3.core.parser

import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node

open class DefaultModelParser : IParser<Node, ModelValue> {
    override fun parseElement(node: Node): ModelValue {
        return ModelValue(node)
    }
}
