/*
 * Base for component parsers, adding access to a node's render configuration.
 */
package com.youku.arch.v3.core.parser

import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.Render

abstract class ComponentParser<RAW, ELEMENT>: IParser<RAW, ELEMENT> {
    fun parseConfig(data: Node): List<Render>? {
        return data.renders
    }
}
