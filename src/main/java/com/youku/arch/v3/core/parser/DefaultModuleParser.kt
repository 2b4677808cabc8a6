/*
 * Default module parser that wraps each node directly in a ModuleValue.
 */
package com.youku.arch.v3.core.parser

import com.youku.arch.v3.core.ModuleValue
import com.youku.arch.v3.core.Node

open class DefaultModuleParser: IParser<Node, ModuleValue> {
    override fun parseElement(node: Node): ModuleValue {
        return ModuleValue(node)
    }
}
