/*
 * Pauses a MarqueeSpeedTextView animator on each repeat and resumes it from a post delayed by the
 * view's cyclePause.
 */
package com.alibaba.pictures.bricks.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RepeatPauseListener(private val view: MarqueeSpeedTextView) : AnimatorListenerAdapter() {

    /**
     * Stops another repeat from scheduling a second resume while one is pending.
     */
    private var paused = false

    override fun onAnimationRepeat(animation: Animator) {
        if (view.cyclePause > 0 && !paused) {
            paused = true
            animation.pause()
            view.postDelayed({ resumeAfterPause(animation, this) }, view.cyclePause)
        }
    }

    private companion object {
        fun resumeAfterPause(animation: Animator, listener: RepeatPauseListener) {
            animation.resume()
            listener.paused = false
        }
    }
}
