/*
 * Applies computed layout results (width, height, x, y from a Layout2) to Android views by
 * rewriting their layout params. Each node's layout comes from its pendingStyle, and a missing
 * style throws IllegalArgumentException instead of falling back to a default. layoutChildView
 * sizes a child's own view every time, its shadowLayout only when canRender() is true, and its
 * hostView only when isLottie() is true; all three get the same size and an offset position.
 * applyLayoutToView sizes and positions a single node's view with no offset. Position is written
 * only when the params are AbsoluteLayout.LayoutParams; size is written for any params type.
 */
package unnamed

import android.view.View
import android.widget.AbsoluteLayout

/**
 * 绝对布局适配器
 */
open class AbsoluteLayoutAdapter(context: TemplateContext, rootNode: TemplateViewNode) : BaseLayoutAdapter(context, rootNode) {

    /**
     * Child and root lookups both read pendingStyle, so layout must have filled it in before
     * either is called.
     */
    override fun getChildLayoutInfo(childNode: TemplateViewNode): Layout2 {
        return childNode.pendingStyle
            ?: throw IllegalArgumentException("Stretch layout info is null")
    }

    override fun getRootLayoutInfo(): Layout2 {
        return getRootNode().pendingStyle
            ?: throw IllegalArgumentException("Stretch layout info is null gxTemplateContext = ${getTemplateContext()}")
    }

    override fun layoutChildView(
        context: TemplateContext,
        parentMergeView: Any?,
        childType: String,
        name: String?,
        childNode: TemplateViewNode,
        childLayout: Layout2,
        childMergeViewWidth: Float,
        childMergeViewHeight: Float
    ): Any? {
        // The cast throws if parentMergeView is null or not a View.
        val parentView = parentMergeView as View
        // A node without a view returns null before any shadow or host view is touched, so those
        // are left unsized as well.
        val currentView = childNode.view ?: return null

        if (childNode.canRender()) {
            val shadowLayout = childNode.shadowLayout
            if (shadowLayout != null) {
                val layoutParams = shadowLayout.layoutParams
                // toInt truncates toward zero, so a width of 99.7 becomes 99 pixels.
                layoutParams.width = childLayout.width.toInt()
                layoutParams.height = childLayout.height.toInt()

                if (layoutParams is AbsoluteLayout.LayoutParams) {
                    // Layout and offset are truncated separately: x 10.6 plus childMergeViewWidth
                    // 20.9 gives 10 + 20 = 30, not 31.
                    layoutParams.x = childLayout.x.toInt() + childMergeViewWidth.toInt()
                    layoutParams.y = childLayout.y.toInt() + childMergeViewHeight.toInt()
                }
                // Assigning the params back through the setter makes the view request a new
                // layout; changing the fields alone does not.
                shadowLayout.layoutParams = layoutParams
            }
        }

        if(childNode.isLottie()){
            // The host view gets the same size and offset position as the shadow layout and the
            // node's view.
            val runtimeView =  childNode.hostView
            if (runtimeView != null) {
                val layoutParams = runtimeView.layoutParams
                layoutParams.width = childLayout.width.toInt()
                layoutParams.height = childLayout.height.toInt()

                if (layoutParams is AbsoluteLayout.LayoutParams) {
                    layoutParams.x = childLayout.x.toInt() +childMergeViewWidth.toInt()
                    layoutParams.y = childLayout.y.toInt() + childMergeViewHeight.toInt()
                }
                runtimeView.layoutParams = layoutParams
            }
        }

        // 3. 设置currentView的布局属性
        val layoutParams = currentView.layoutParams
        layoutParams.width = childLayout.width.toInt()
        layoutParams.height = childLayout.height.toInt()

        if (layoutParams is AbsoluteLayout.LayoutParams) {
            layoutParams.x = childLayout.x.toInt() + childMergeViewWidth.toInt()
            layoutParams.y = childLayout.y.toInt() + childMergeViewHeight.toInt()
        }
        currentView.layoutParams = layoutParams
        return currentView
    }

    override fun applyLayoutToView(
        context: TemplateContext,
        node: TemplateViewNode,
        layout: Layout2
    ): Any? {

        val currentView = node.view ?: return null

        val layoutParams = currentView.layoutParams
        layoutParams.width = layout.width.toInt()
        layoutParams.height = layout.height.toInt()

        if (layoutParams is AbsoluteLayout.LayoutParams) {
            // Adding 0f.toInt() adds zero, so x is just the truncated layout.x, with no parent
            // offset as layoutChildView uses.
            layoutParams.x = layout.x.toInt()+0f.toInt()
            layoutParams.y = layout.y.toInt()+0f.toInt()
        }
        currentView.layoutParams = layoutParams
        return currentView
    }
}
