package com.alibaba.pictures.bricks.component.discover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// Sets the final shadow offset alpha when the scale animation ends and starts the shine on selection.
class ShadowAnimatorListener : AnimatorListenerAdapter {
    private var holder: WishCardViewHolder? = null
    private var scale = false

    internal constructor(scale: Boolean, holder: WishCardViewHolder) {
        this.scale = scale
        this.holder = holder
    }

    /**
     * Also called after cancel(), so an interrupted selection still ends at full alpha and shines.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (scale) {
            holder!!.mShadowOffsetView.alpha = 1.0f
            holder!!.shining()
            return
        }
        // Deselection ends with the offset view fully transparent.
        holder!!.mShadowOffsetView.alpha = 0.0f
    }
}
