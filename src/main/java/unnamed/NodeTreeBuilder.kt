/*
 * Builds a TemplateViewNode tree from template data and attaches computed Layout results to it.
 * createNode recurses through the node data and turns each nested template either into a template
 * item on a flex node or into a pending child subtree. buildTree then writes the root and
 * first-level layouts directly and passes second-level nodes to GXLayoutApplier.applyLayout.
 * Layout children are matched to node children by index, so both lists must share order and
 * length.
 */
package unnamed

import com.alibaba.gaiax.GXTemplateEngine
import com.alibaba.gaiax.template.GXTemplateInfo

fun buildTree(gxTemplateContext: TemplateContext, rootLayout: Layout): TemplateViewNode {
    val rootNode = gxTemplateContext.createNode(null, gxTemplateContext.templateInfo.s(), gxTemplateContext.templateNode, gxTemplateContext.templateInfo)
    rootNode.currentStyle = rootLayout

    // 前两层节点直接写入布局结果，更深层交由 GXLayoutApplier 处理
    rootNode.children?.forEachIndexed { parentIndex, parentTemplateNode ->
        val currentLayout = rootLayout.children[parentIndex]
        parentTemplateNode.currentStyle = currentLayout

        parentTemplateNode.children?.forEachIndexed { childIndex, childTemplateNode ->
            GXLayoutApplier.applyLayout(childTemplateNode, currentLayout.children[childIndex])
        }
    }

    return rootNode
}

private fun TemplateContext.createNode(parent: TemplateViewNode?, nodeData: GXTemplateNodeData, templateNode: GXTemplateNode?, info: GXTemplateInfo): TemplateViewNode {
    val node = TemplateViewNode().also { node ->
        node.tag = nodeData.id
        node.parent = parent
    }

    node.templateNode = GXTemplateNode.create(nodeData.id, info, templateNode)
    node.stretchNode = StretchNode()

    nodeData.children.forEach {
        // 子模板树节点
        if (it.isTemplate) {
            // An id with no matching child template fails the whole build with an
            // IllegalArgumentException that names the id.
            val child = info.m(it.id) ?: throw IllegalArgumentException("Child template not found, id = ${it.id}")
            val childGXTemplateNode = GXTemplateNode.create(it.id, info, null)

            val childNode = child.s()

            // When the parent is a flex node and child.v() returns true, the nested template is
            // registered under a container id and adds no entry to children.
            if (node.isFlexNode && child.v()) {
                // 加模版流
                val containerId = GXTemplateEngine.h(context, engineConfig.param(), childNode.id)
                node.addTemplateItem(containerId, childGXTemplateNode)
            } else {
                // 子模板可以集成流容器的模板
                val stretchNode = createNode(node, childNode, childGXTemplateNode, child)
                stretchNode.pending = true
                // children stays null for leaf nodes, and the null-safe loops in buildTree skip
                // those nodes.
                if (node.children == null) {
                    node.children = mutableListOf()
                }
                node.children?.add(stretchNode)
            }
        } else {
            // Cell树节点
            val stretchNode = createNode(node, it, null, info)
            if (node.children == null) {
                node.children = mutableListOf()
            }
            node.children?.add(stretchNode)
        }
    }

    return node
}
