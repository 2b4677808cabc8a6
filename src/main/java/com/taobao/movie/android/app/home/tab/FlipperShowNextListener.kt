/*
 * Ends one badge cycle: when the swing-back rotation finishes, the flipper shows its next child
 * and, after a 1000 ms pause, is handed back to MovieTabGuideHelper.startFlipperAnimation, which
 * re-checks whether to loop again.
 */
package com.taobao.movie.android.app.home.tab

import android.view.animation.Animation
import android.widget.ViewFlipper

class FlipperShowNextListener internal constructor(private val flipper: ViewFlipper) :
    Animation.AnimationListener {

    companion object {
        private fun restartFlipperAnimation(flipper: ViewFlipper) {
            MovieTabGuideHelper.startFlipperAnimation(flipper)
        }
    }

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
            flipper.showNext()
            flipper.postDelayed({ restartFlipperAnimation(flipper) }, 1000)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
