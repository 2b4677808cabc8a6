/*
 * ScenicAutoCenterLinearLayout attaches this listener to each centering animator it builds.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Applies the final translation when the centering animation ends and reports
 * whether it was cancelled.
 */
class CenterAnimatorListener(
    private val onEnd: (Boolean) -> Unit,
    private val layout: ScenicAutoCenterLinearLayout,
    private val endY: Float
) : AnimatorListenerAdapter() {

    /**
     * A cancel is still followed by an end callback. This flag makes that end call skip the final
     * translation and the second onEnd.
     */
    private var cancelled = false

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        if (cancelled) {
            // The flag is cleared so that a later run on the same animator ends normally.
            cancelled = false
            return
        }
        layout.translationY = endY
        onEnd.invoke(false)
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        onEnd.invoke(true)
    }
}
