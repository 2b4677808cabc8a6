/*
 * Starts the holder's shine sweep when a selecting scale animation ends. Android also calls
 * onAnimationEnd after cancel, so a cancelled selecting animation still shines.
 */
package com.alibaba.pictures.bricks.component.artist

import android.animation.Animator

class ScaleAnimatorListener(
        private val animateIn: Boolean,
        private val holder: HeadInTourViewHolder
) : Animator.AnimatorListener{
    override fun onAnimationEnd(animator: Animator) {
        if (animateIn)
            holder.shining()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
