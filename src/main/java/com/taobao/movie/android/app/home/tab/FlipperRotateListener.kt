/*
 * Chains the two halves of the tilt: when the first rotation ends, the flipper starts the rotation
 * it was given, which MovieTabGuideHelper builds as the swing back to upright.
 */
package com.taobao.movie.android.app.home.tab

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ViewFlipper

class FlipperRotateListener internal constructor(
    private val flipper: ViewFlipper, private val rotateAnimation: RotateAnimation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
            flipper.startAnimation(rotateAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
