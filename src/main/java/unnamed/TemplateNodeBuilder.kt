/*
 * Manages the node tree of a template held in a TemplateContext. createRootNode builds a tree from
 * a layout obtained for the template id and stores it as the context's root. bindNodeData binds
 * the context's data into that root and then lays it out at the context's size. cacheRootLayout
 * creates a root only to pass its computed layout, keyed by template id, to GXGlobalCache, and
 * then releases it. resetView walks the stored root and clears bound data from views. bindNodeData
 * and resetView throw when the context has no root, so a root must be set first.
 */
package unnamed

import com.alibaba.gaiax.render.view.GXIViewBindData
import com.alibaba.gaiax.utils.GXGlobalCache

/**
 * GaiaX 节点数据绑定
 */
class TemplateNodeBuilder {

    /**
     * 1. 绑定数据
     * 2. 计算Node
     */
    fun bindNodeData(gxTemplateContext: TemplateContext) {
        /**
         * 关闭绑定流程
         */
        gxTemplateContext.isBindingEnabled = false
        // Throws unless createRootNode or cacheRootLayout has set a root.
        val rootNode = gxTemplateContext.rootNode
            ?: throw IllegalArgumentException("RootNode is null(buildNodeLayout)")
        // Throws when the data holder is null or returns null.
        val gXData = gxTemplateContext.dataHolder?.a()
            ?: throw IllegalArgumentException("Data is null")

        val size = Size2(gxTemplateContext.layoutSize.width, gxTemplateContext.layoutSize.height)

        // Binding runs before layout, and both steps get the same Size2 built from the context's
        // layout width and height.
        NodeBinder.bindNodeValues(gxTemplateContext, rootNode, gXData, size)

        NodeBinder.layoutNodes(gxTemplateContext, rootNode, size)
    }

    fun createRootNode(gxTemplateContext: TemplateContext): TemplateViewNode {
        val layout = GXGlobalCache.c().d(gxTemplateContext.templateId)
            ?: throw IllegalArgumentException("root layout is null")
        val rootNode = NodeTreeBuilder.buildTree(gxTemplateContext, layout)
        gxTemplateContext.rootNode = rootNode
        return rootNode
    }

    fun cacheRootLayout(gxTemplateContext: TemplateContext) {
        val rootNode = NodeCreator.createNode(gxTemplateContext)
        gxTemplateContext.rootNode = rootNode
        // If the layout is null, nothing is passed to the cache; the root is released in both
        // cases.
        val layout = rootNode.stretchNode.layout
        if (layout != null) {
            GXGlobalCache.c().h(gxTemplateContext.templateId, layout)
        }
        rootNode.release2()
    }

    fun resetView(gxTemplateContext: TemplateContext) {
        val rootNode = gxTemplateContext.rootNode
            ?: throw IllegalArgumentException("RootNode is null(resetView)")

        // A node's view gets onResetData only if its template node has data and the view
        // implements GXIViewBindData.
        if (rootNode.templateNode.nodeData != null) {
            val view = rootNode.view
            if (null != view && view is GXIViewBindData) {
                view.onResetData()
            }
        }

        // Children and grandchildren get the same check as the root, and a null children list
        // skips that level.
        rootNode.children?.forEach { child ->
            if (child.templateNode.nodeData != null) {
                val view = child.view
                if (null != view && view is GXIViewBindData) {
                    view.onResetData()
                }
            }
            child.children?.forEach { child1 ->
                if (child1.templateNode.nodeData != null) {
                    val view = child1.view
                    if (null != view && view is GXIViewBindData) {
                        view.onResetData()
                    }
                }
                // 更深层级的节点交由 GaiaX 节点工具重置
                child1.children?.forEach {
                    com.alibaba.gaiax.render.node.a_2.b(it)
                }
            }

        }
    }
}
