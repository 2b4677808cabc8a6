/*
 * Default component parser that wraps each node directly in a ComponentValue.
 */
package com.youku.arch.v3.core.parser

import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Node

open class DefaultComponentParser: ComponentParser<Node, ComponentValue>() {
    override fun parseElement(node: Node): ComponentValue{
        return ComponentValue(node)
    }

}
