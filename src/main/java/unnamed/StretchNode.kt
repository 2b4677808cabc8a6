/*
 * Keeps a template view node's layout node in the Stretch flexbox engine in step with the
 * template's CSS. createNode builds a detached node from a template node's style. syncNode creates
 * and attaches the node on first use, and on later calls swaps in a new style and marks the node
 * dirty. Every style comes from createStyle, which merges the node's own and its parent's flex
 * properties and then initialises the Style.
 */
package unnamed

import app.visly.stretch.Node
import app.visly.stretch.Style

class StretchNode(
    var node: Node? = null,
    var layoutByPrepareView: Layout? = null
) {

    /**
     * This does nothing if no node has been created yet.
     */
    fun free() {
        node?.safeFree()
    }

    fun syncNode(gxTemplateContext: TemplateContext, gxNode: TemplateViewNode) {
        val style = createStyle(gxTemplateContext, gxNode.templateNode)
        // On the first sync, the node gets gxNode.tag and an empty child list. It is attached only
        // if the parent and the parent's stretch node both exist, so otherwise it stays detached.
        if (node == null) {
            val newNode = Node(gxNode.tag, style, ArrayList())
            node = newNode
            val gxParent = gxNode.parent
            val parentStretchNode = gxParent?.let { it.stretchNode }
            parentStretchNode?.node?.safeAddChild(newNode)
        } else {
            // The old style is read before it is replaced so that it can be freed afterwards.
            // Marking the node dirty makes the engine recompute its layout.
            val oldStyle = node!!.getStyle()
            node!!.safeSetStyle(style)
            node!!.safeMarkDirty()
            oldStyle?.safeFree()
        }
    }

    /**
     * Equality and hashCode both compare the node and layoutByPrepareView, and a null field hashes
     * as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StretchNode) return false

        if (node != other.node) return false
        if (layoutByPrepareView != other.layoutByPrepareView) return false

        return true
    }

    override fun hashCode(): Int {
        var result = node?.hashCode() ?: 0
        result = 31 * result + (layoutByPrepareView?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GXStretchNode(node=$node, layoutByPrepareView=$layoutByPrepareView)"
    }

    companion object {

        private fun createStyle(gxTemplateContext: TemplateContext, gxNode: GXTemplateNode): Style {
            val style = Style()
            applyStyleProps(gxTemplateContext, gxNode.css.flexStyle, style)
            // The parent's flex props are applied after the node's own, so any prop the parent
            // sets overrides the child's. For example, a child flexGrow of 1 and a parent flexGrow
            // of 0 yield 0.
            val patentFlexStyle = gxNode.parent?.let { it.css }?.flexStyle
            if (patentFlexStyle != null) {
                applyStyleProps(gxTemplateContext, patentFlexStyle, style)
            }
            // safeInit runs only after every setter has been applied.
            style.safeInit()
            return style
        }

        private fun applyStyleProps(
            gxTemplateContext: TemplateContext,
            flexStyle: FlexStyle,
            style: Style
        ) {
            // Each prop is set only when it is non-null, so an unset prop keeps the Style default
            // or the value applied earlier.
            flexStyle.display?.let {
                style.setDisplay(it)
            }

            flexStyle.aspectRatio?.let {
                style.setAspectRatio(it.toFloat())
            }

            flexStyle.direction?.let {
                style.setDirection(it)
            }

            flexStyle.flexDirection?.let {
                style.setFlexDirection(it)
            }

            flexStyle.flexWrap?.let {
                style.setFlexWrap(it)
            }

            flexStyle.overflow?.let {
                style.setOverflow(it)
            }

            flexStyle.alignItems?.let {
                style.setAlignItems(it)
            }

            flexStyle.alignSelf?.let {
                style.setAlignSelf(it)
            }

            flexStyle.alignContent?.let {
                style.setAlignContent(it)
            }

            flexStyle.justifyContent?.let {
                style.setJustifyContent(it)
            }

            flexStyle.positionType?.let {
                style.setPositionType(it)
            }

            flexStyle.position?.let {
                style.setPosition(it)
            }

            flexStyle.margin?.let {
                style.setMargin(it)
            }

            flexStyle.padding?.let {
                style.setPadding(it)
            }

            flexStyle.border?.let {
                style.setBorder(it)
            }

            // The context is notified each time a flexGrow is present, which can happen twice per
            // createStyle if both the node and its parent set it.
            flexStyle.flexGrow?.let {
                style.setFlexGrow(it.toFloat())
                gxTemplateContext.onFlexGrow()
            }

            flexStyle.flexShrink?.let {
                style.setFlexShrink(it.toFloat())
            }

            flexStyle.size?.let {
                style.setSize(Size(it.width, it.height))
            }

            flexStyle.minSize?.let {
                style.setMinSize(Size(it.width, it.height))
            }

            flexStyle.maxSize?.let {
                style.setMaxSize(Size(it.width, it.height))
            }
        }

        /**
         * Unlike syncNode, this neither attaches the node to a parent nor sets
         * layoutByPrepareView.
         */
        fun createNode(
            gxTemplateContext: TemplateContext,
            gxTemplateNode: GXTemplateNode,
            id: String
        ): StretchNode {
            val style = createStyle(gxTemplateContext, gxTemplateNode)
            val node = Node(id, style, arrayListOf())
            return StretchNode(node)
        }
    }

}
