/*
 * Wraps a BlowUpEffectView so that the view is attached to the parent only while its effect runs.
 * start passes the stored origin point to the view, adds it to the parent and starts it. The
 * wrapper is the view's animator listener, so the view is removed again when the animation ends or
 * is cancelled, and stop removes it directly. setOriPosition must come before start, because start
 * copies the point only once. With a null parent, the add and remove calls are skipped.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike

import android.animation.Animator
import android.content.Context
import android.graphics.PointF
import android.view.ViewGroup
import android.widget.FrameLayout

class BLowUpAniViewWrapper(context: Context, private var parent: ViewGroup?) : Animator.AnimatorListener,
    IAniViewWrapper {

    private var blowUpView: BlowUpEffectView?

    private var oriPosition: PointF? = null

    init {
        blowUpView = BlowUpEffectView(context)
        // Registering the wrapper here lets onAnimationEnd and onAnimationCancel detach the view.
        blowUpView!!.animatorListener = this
    }

    // the given params are ignored; the effect view always fills its parent
    fun applyFullSizeLayout(lp: FrameLayout.LayoutParams?) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        blowUpView?.layoutParams = params
    }

    fun setOriPosition(position: PointF?) {
        oriPosition = position
    }

    override fun onAnimationCancel(animation: Animator) {
        parent?.removeView(blowUpView)
    }

    override fun onAnimationEnd(animation: Animator) {
        parent?.removeView(blowUpView)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun isPlaying(): Boolean {
            return if (null != blowUpView) {
                blowUpView!!.isPlaying
            } else false
        }

    override fun start() {
        blowUpView?.oriPosition = oriPosition
        parent?.addView(blowUpView)
        blowUpView?.start()
    }

    override fun stop() {
        // The view is stopped before it is removed, so it is not left running while detached.
        blowUpView?.stop()
        parent?.removeView(blowUpView)
    }

}
