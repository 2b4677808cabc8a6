/*
 * Shows a BlowUpEffectView inside parentLayer only while it runs. start passes oriPosition to the
 * view, adds it to the layer and starts it. stop, or the end or cancel of its animation, removes
 * the view again. The wrapper registers itself as the view's animator listener when it is built,
 * and oriPosition must be set before start to take effect.
 */
package com.taobao.movie.android.commonui.widget.givealike

import android.animation.Animator
import android.content.Context
import android.graphics.PointF
import android.view.ViewGroup
import android.widget.FrameLayout

class BLowUpAniViewWrapper(context: Context, var parentLayer: ViewGroup?) : Animator.AnimatorListener, IAniViewWrapper {

    var blowUpEffectView: BlowUpEffectView? = BlowUpEffectView(context)
    var oriPosition: PointF? = null

    init {
        blowUpEffectView?.setAnimatorListener(this)
    }

    fun setLayoutParams(layoutParams: FrameLayout.LayoutParams?) {
        // A null argument falls back to match-parent in both directions.
        val params: FrameLayout.LayoutParams = layoutParams ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        blowUpEffectView?.layoutParams = params
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // The view is removed after a natural end as well as after a stop, so a finished effect
        // does not stay in the layer.
        parentLayer?.removeView(blowUpEffectView)
    }

    override fun onAnimationCancel(animation: Animator) {
        parentLayer?.removeView(blowUpEffectView)
    }

    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Reports false when there is no effect view.
     */
    override fun isPlaying(): Boolean = blowUpEffectView?.isPlaying() ?: false

    override fun start() {
        blowUpEffectView?.setOriPosition(oriPosition)
        parentLayer?.addView(blowUpEffectView)
        blowUpEffectView?.start()
    }

    override fun stop() {
        blowUpEffectView?.stop()
        parentLayer?.removeView(blowUpEffectView)
    }
}
