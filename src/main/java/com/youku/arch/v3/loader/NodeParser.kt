/*
 * Builds a Node tree from page json recursively: each object becomes a Node linked to its parent,
 * and each entry of its "nodes" array is parsed with that node as parent. Missing fields take
 * fastjson defaults: 0, false or null.
 */
package com.youku.arch.v3.loader

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.Render
import com.youku.arch.v3.style.StyleFactory

/**
 * Turns the page json into its Node tree: each object gives id, type, level, more, data, config, layout,
 * cr, style and render, and its "nodes" array gives the children.
 */
object NodeParser {

    @JvmStatic
    fun parse(parent: Node?, json: JSONObject?): Node? {
        if (json == null) {
            return null
        }
        val node = Node()
        node.parent = parent
        node.rawJson = json
        node.id = json.getLongValue("id")
        node.type = json.getIntValue("type")
        // An explicit level wins; otherwise one more than the parent's, and 0 for a root. Example:
        // a root without level gets 0, its children 1.
        node.level = if (json.containsKey("level")) json.getIntValue("level") else (parent?.level?.plus(1) ?: 0)
        node.more = json.getBooleanValue("more")
        node.data = json.getJSONObject("data")
        node.config = json.getJSONObject("config")
        node.layout = json.getJSONObject("layout")
        node.cr = json.getJSONObject("cr")
        // The parent's style is passed in, and the parent is styled before its children are
        // parsed.
        json.getJSONObject("style")?.let {
            node.style = StyleFactory.create(it, parent?.style)
        }
        json.getJSONArray("render")?.let {
            node.renders = JSON.parseArray(it.toJSONString(), Render::class.java)
        }
        json.getJSONArray("nodes")?.let { array ->
            val children = ArrayList<Node>(array.size)
            for (i in 0 until array.size) {
                // A null entry parses to null and is skipped, so there can be fewer children than
                // array entries.
                parse(node, array.getJSONObject(i))?.let { children.add(it) }
            }
            node.children = children
        }
        return node
    }
}
