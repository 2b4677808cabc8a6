/*
 * Post-processes the framework component loader's results: it adds extra parameters to each
 * request the superclass builds, and it walks each node tree the superclass parses. The walk is
 * recursive and depth first. Level-2 nodes go to GenericActionParser. Level-3 nodes go through the
 * handleItemNode hook and get a "bean" entry copied from the page's view-type config for their
 * type.
 */
package com.velnotor.onearch.adapter.loader.v2

import com.alibaba.fastjson.JSONObject
import com.velnotor.onearch.adapter.pom.GenericActionParser
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.loader.ComponentLoader

open class GenericComponentLoader(component: IComponent<ComponentValue>) :
    ComponentLoader(component) {
    override fun createRequest(config: Map<String, Any>): IRequest? {
        val request = super.createRequest(config)
        // A null request from the superclass is returned as is, with no injection.
        return if (request != null) {
            RequestParamsInjector.getInstance().inject(request, config)
            request
        } else null
    }

    override fun parseNode(response: JSONObject): Node? {
        val node = super.parseNode(response)
        if (null != node) {
            handleNode(node)
        }
        return node
    }

    private fun handleNode(node: Node) {
        if (null != node.children && node.children!!.isNotEmpty()) {
            with(node.children!!.listIterator()) {
                while (hasNext()) {
                    val childNode = next()
                    // action 2-level
                    if (childNode.level == 2) {
                        // In debuggable builds the parse exception is rethrown. Otherwise it is
                        // swallowed and traversal continues with the node left as it was.
                        try {
                            GenericActionParser.parse(childNode)
                        } catch (e: Exception) {
                            if (OneContext.isDebuggable()) {
                                throw e
                            }
                        }
                    }
                    if (childNode.level == 3) {
                        handleItemNode(this, childNode)
                        // A config is created first so that the bean copy below has a map to write
                        // into. Nothing is copied when there is no view-type config, no params or
                        // no "bean".
                        if (childNode.config == null) {
                            childNode.config = JSONObject()
                        }
                        childNode.config?.apply config@{
                            (host.pageContext.viewTypeSupport?.getViewTypeConfig(childNode.type))?.apply {
                               val bean = params?.get("bean")
                               if (bean != null) {
                                   this@config["bean"] = bean
                               }
                            }
                        }
                    }
                    // Every child is descended into, whatever its level, so the whole subtree is
                    // visited.
                    handleNode(childNode)
                }
            }
        }
    }

    /**
     * Receives the live sibling iterator just after next() returned itemNode, so a subclass can
     * remove or insert siblings during the walk. The default does nothing.
     */
    open fun handleItemNode(itemIterator: ListIterator<Node>, itemNode: Node) {
    }
}
