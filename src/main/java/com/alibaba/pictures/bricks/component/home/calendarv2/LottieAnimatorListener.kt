/*
 * Animator listener whose four callbacks all do nothing; the calendar tile attaches one instance
 * to its Lottie view.
 */
package com.alibaba.pictures.bricks.component.home.calendarv2

import android.animation.Animator

class LottieAnimatorListener internal constructor(): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
