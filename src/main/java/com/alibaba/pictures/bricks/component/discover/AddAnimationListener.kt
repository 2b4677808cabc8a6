/*
 * Reports an item view's add animation to CityItemAnimator. Start is forwarded as
 * dispatchAddStarting. End detaches the listener, dispatches add-finished, drops the holder from
 * the animator's running additions and lets the animator check whether it is idle. Cancel only
 * restores the view, because on the platform's animators a cancel is followed by the end callback,
 * which does the bookkeeping.
 */
package com.alibaba.pictures.bricks.component.discover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class AddAnimationListener(
    internal val itemAnimator: CityItemAnimator,
    internal val viewHolder: RecyclerView.ViewHolder,
    internal val itemView: View,
    internal val propertyAnimator: ViewPropertyAnimator
): AnimatorListenerAdapter(){
    override fun onAnimationCancel(animator: Animator) {
        // A cancelled add leaves the view fully opaque and unshifted, which is its resting state.
        itemView.alpha = 1f
        itemView.translationX = 0f
    }

    override fun onAnimationEnd(animator: Animator) {
        // The listener is cleared first so it cannot fire again if the view's ViewPropertyAnimator
        // is reused for a later animation.
        propertyAnimator.setListener(null)
        itemAnimator.dispatchAddFinished(viewHolder)
        CityItemAnimator.getRunningAdditions(itemAnimator).remove(viewHolder)
        CityItemAnimator.dispatchFinishedIfIdle(itemAnimator)
    }

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchAddStarting(viewHolder)
    }
}
