/*
 * Moves itself with translationY so that a chosen child sits in the middle of a window. center
 * either resets to the top or starts a 300 ms animation, and top cancels any centering. Both
 * completion and cancellation clear the animator and the tracked child through the callback passed
 * to CenterAnimatorListener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ScenicAutoCenterLinearLayout : LinearLayout {
    /**
     * The running centering animator, or null when idle.
     */
    private var mCenterAnimator: ValueAnimator? = null
    /**
     * The child that the running animator is centering. It is used to ignore repeat requests for
     * that child.
     */
    private var mCenterView :View? =null
    private var mTopAnimator: ValueAnimator? = null

    /**
     * Shifts this layout vertically so that the child sits in the middle of a
     * window of the given height, limited by the layout's own height.
     */
    fun center(child : View, totalHeight : Int){
        val currentHeight = child.top
        // The child's top offset when centered. With totalHeight 1000 and a child height of 200,
        // this is 500 - 100 = 400 (integer division).
        val checkHeight = totalHeight.div(2) - child.height.div(2)

        // The child is at least as tall as the window, so there is nothing to center.
        if (checkHeight <= 0) {
            top(false)
        } else {
            // The child already sits at or above the center line.
            if (currentHeight <= checkHeight) {
                top(true)
            } else {
                clearToppingAnimation()
                // The same child is still animating, so that run is left to finish.
                if (mCenterView != null && child == mCenterView) {
                    return
                }
                clearCenterAnimation()
                // Starting from the current offset lets an interrupted run continue without a
                // jump.
                val currentStart = translationY
                val maxScroll = maxOf(this.height - totalHeight, 0)
                // Example: child.top 700, checkHeight 400, height 1500 and totalHeight 1000 give
                // maxScroll 500, so the end is -min(300, 500) = -300. A height of 1100 caps it at
                // -100.
                val currentEnd = -(minOf(
                    (currentHeight - checkHeight),
                    maxScroll
                ).toFloat())
                if (currentEnd != currentStart) {
                    mCenterAnimator = createAnimator(currentStart, currentEnd) { isCancel ->
                        mCenterAnimator = null
                        mCenterView = null
                    }
                    mCenterView = child
                    mCenterAnimator?.start()
                }
            }
        }

    }

    /**
     * 滚动到顶部
     */
    fun top(isNeedAnimation : Boolean){
        clearCenterAnimation()
        // Any centering run is cancelled first so that its updates cannot overwrite this reset.
        translationY = 0f
    }
    private fun createAnimator(start: Float, end: Float, onEnd: (Boolean) -> Unit): ValueAnimator {
        // A 0-to-1 fraction over 300 ms, which the update listener maps linearly onto start..end.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val scrollHeight = animation.animatedValue
            if (scrollHeight is Float) {
                translationY = start + scrollHeight * (end - start)
            }
        }
        animator.addListener(CenterAnimatorListener(onEnd, this, end))
        return animator
    }

    private fun clearToppingAnimation() {
        mTopAnimator?.cancel()
        mTopAnimator = null
    }

    private fun clearCenterAnimation() {
        // Cancelling also runs the callback that nulls these fields. Clearing them here as well
        // covers the case where nothing was running.
        mCenterAnimator?.cancel()
        mCenterAnimator = null
        mCenterView = null
    }


    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
}
