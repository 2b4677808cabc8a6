/*
 * Reports an item view's remove animation to CityItemAnimator. Start forwards
 * dispatchRemoveStarting. End detaches the listener and resets the view's alpha and horizontal
 * offset. It then dispatches remove-finished, drops the holder from the animator's running
 * removals and asks the animator to finish if idle.
 */
package com.alibaba.pictures.bricks.component.discover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class RemoveAnimationListener(
    internal val itemAnimator: CityItemAnimator,
    internal val viewHolder: RecyclerView.ViewHolder,
    internal val propertyAnimator: ViewPropertyAnimator,
    internal val itemView: View): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        propertyAnimator.setListener(null)
        // The view is reset before remove-finished is dispatched, since after that the holder may
        // be recycled for another row that must not appear faded or shifted.
        itemView.alpha = 1f
        itemView.translationX = 0f
        itemAnimator.dispatchRemoveFinished(viewHolder)
        CityItemAnimator.getRunningRemovals(itemAnimator).remove(viewHolder)
        CityItemAnimator.dispatchFinishedIfIdle(itemAnimator)
    }

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchRemoveStarting(viewHolder)
    }
}
