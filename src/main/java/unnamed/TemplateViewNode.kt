/*
 * Holds one node of a rendered tree, pairing a template node and a stretch layout node with the
 * Android view, shadow layout and animator built for it. Nodes link through parent and children,
 * and the tree operations walk those links: refreshTree resyncs each node from a context top-down,
 * release2 tears down each subtree, and display checks climb toward the root. Most query methods
 * forward to the template node.
 */
package unnamed

import android.animation.AnimatorSet
import android.graphics.Rect
import android.view.View
import app.visly.stretch.Display
import com.alibaba.gaiax.GXRegisterCenter
import com.alibaba.gaiax.GXTemplateEngine
import com.alibaba.gaiax.render.node.GXINodeEvent
import com.alibaba.gaiax.render.view.GXIRelease
import com.alibaba.gaiax.render.view.basic.GXShadowLayout

class TemplateViewNode {
    var attached = false
    var view: View? = null
    var shadowLayout: GXShadowLayout? = null
    var hostView: View? = null
    var animatorSet: AnimatorSet? = null
    var pending: Boolean = false

    /**
     * Both are lateinit, so they must be assigned before most methods run; reading an unset one
     * throws.
     */
    lateinit var templateNode: GXTemplateNode
    lateinit var stretchNode: StretchNode

    var currentStyle: Layout2? = null
    var pendingStyle: Layout2? = null

    var parent: TemplateViewNode? = null
    var children: MutableList<TemplateViewNode>? = null
    var nodeEvent: GXINodeEvent? = null
    var templateItems: MutableList<Pair<GXTemplateEngine.h, GXTemplateNode>>? = null
    var tag = ""

    // A node is only displayed when neither it nor any of its ancestors has display none.
    private
    /**
     * Recurses through parent links; a missing stretch node or style counts as shown, since null
     * differs from Display.None.
     */
    fun isDisplayedUpward(target: TemplateViewNode): Boolean {
        val displayed = target.stretchNode.node?.style?.display != Display.None
        if (!displayed) {
            return false
        }
        val parent = target.parent ?: return true
        return isDisplayedUpward(parent)
    }

    fun hasTemplateFlag() = templateNode.isReady()

    /**
     * Children are released recursively before the list is cleared, so the whole subtree drops its
     * views and frees its stretch nodes.
     */
    fun release2() {
        attached = false
        if (view is GXIRelease) {
            (view as GXIRelease).release()
        }
        view = null
        shadowLayout = null
        stretchNode.free()
        children?.forEach {
            it.release2()
        }
        children?.clear()
        parent = null
    }

    fun refreshNode(context: TemplateContext) {
        // Clears any queued style before the stretch node resyncs.
        pendingStyle = null
        templateNode.release()
        stretchNode.syncNode(context, this)
    }

    fun refreshTree(context: TemplateContext) {
        refreshNode(context)
        // Each parent refreshes before its children.
        children?.forEach { it.refreshTree(context) }
    }

    fun addTemplateItem(templateItem: GXTemplateEngine.h, visualTemplateNode: GXTemplateNode) {
        if (templateItems == null) {
            templateItems = mutableListOf()
        }
        templateItems?.add(Pair(templateItem, visualTemplateNode))
    }

    fun getLayoutBounds(): Rect {
        return templateNode.css.style.bounds
    }

    fun ensureNodeEvent() {
        if (nodeEvent == null) {
            // If GXRegisterCenter.p().l() is null the event stays null, and a later call tries
            // again.
            nodeEvent = GXRegisterCenter.p().l()?.create()
        }
    }

    fun isFlexNode(): Boolean {
        return templateNode.isSticky()
    }

    fun isEmptyNode(): Boolean = templateNode.isEnabled()

    fun isAnimated(): Boolean = templateNode.isPressable()

    fun isLottie(): Boolean = templateNode.getAnimationBinding()?.type?.equals("LOTTIE", true) ?: false

    /**
     * Needs a render source plus either the ready flag or the animated flag.
     */
    fun canRender(): Boolean {
        return (hasTemplateFlag() || isAnimated()) && templateNode.css.style.renderSource != null
    }

    fun isDisplayed(): Boolean = isDisplayedUpward(this)

    fun isTextLeaf(): Boolean = templateNode.isFocusable()
}
