/*
 * Footer component that swaps itself out of its module once a matching "script_all_loaded" message
 * arrives. The replacement is a newly built component carrying the same data. onMessage checks the
 * message, replaceFooter builds and installs the replacement, and createCornerComponentNode
 * supplies the node tree it is built from.
 */
package com.alibaba.pictures.bricks.search

import com.alibaba.fastjson.JSONObject
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.util.IdGenerator
import unnamed.KeywordTipInjector

class DMScriptMoreComponent(
    val context: IContext,
    config: Node
) : GenericComponent<ComponentValue>(context, config) {

    override fun onMessage(type: String, extra: Map<String, Any>?): Boolean {
        if (type == "script_all_loaded") {
            // With no data or no "type" key, the message goes to the base class. "type" must be
            // numeric, or toInt throws.
            var typeInData = property.data?.getString("type") ?: return super.onMessage(type, extra)
            val componentType = extra?.get("componentType") as? Int
            // The swap happens and the message is consumed only when componentType equals this
            // component's type, e.g. 3 against "3".
            if (componentType != null && componentType == typeInData.toInt()) {
                replaceFooter()
                return true
            }
        }
        return super.onMessage(type, extra)
    }

    private fun replaceFooter() {
        val groupNode = module.property
        val cornerComponentNode = createCornerComponentNode(groupNode, property.data)
        val component = module.createComponent(
            Config<Node>(
                pageContext,
                cornerComponentNode.type,
                cornerComponentNode
            ))
        // If creation returns null, the module stays unchanged and no injection runs.
        component?.let {
            module.replaceComponent(index, it)
            KeywordTipInjector.inject(module.container)
        }
    }

    private fun createCornerComponentNode(groupNode: Node, data: JSONObject): Node {
        return Node().apply cornerNode@{
            parent = groupNode
            level = 2
            setId(IdGenerator.getId())
            this.data = data
            type = 5
            children = ArrayList<Node>().apply {
                this += Node().apply {
                    parent = this@cornerNode
                    level = 3
                    setId(IdGenerator.getId())
                    this.data = JSONObject()
                    type = 5
                }
            }
        }
    }
}
