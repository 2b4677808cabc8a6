/*
 * Two View extensions run short 300 ms accelerating animations. alphaAnimate fades a view in from
 * fully transparent. layoutAnimate grows the receiver's height from 0 to virtualHeight; its
 * listener hides a second view when the growth starts and fades it in with alphaAnimate once the
 * growth ends. Each function and listener first asks AndroidInstantRuntime whether a handler
 * exists for its key; if one does, it passes its arguments to ipc$dispatch instead of running its
 * own body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

/**
 * The top-level functions and their update lambdas share this field, but the anonymous listener in
 * layoutAnimate reads its own field of the same name, which shadows this one.
 */
@Transient
private var `$ipChange`: IpChange? = null

fun View.alphaAnimate() {
    val ipChange = `$ipChange`
    if (AndroidInstantRuntime.support(ipChange, "-176997296")) {
        ipChange!!.`ipc$dispatch`("-176997296", arrayOf<Any?>(this))
        return
    }
    val inAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
    inAnimator.interpolator = AccelerateInterpolator()
    inAnimator.duration = 300L
    inAnimator.addUpdateListener { valueAnimator ->
        val listenerChange = `$ipChange`
        if (AndroidInstantRuntime.support(listenerChange, "-1318492795")) {
            listenerChange!!.`ipc$dispatch`("-1318492795", arrayOf<Any?>(this, valueAnimator))
        } else {
            // animatedValue has already gone through AccelerateInterpolator, so the alpha rises
            // slowly at first and faster near the end.
            this.alpha = valueAnimator?.animatedValue as Float
        }
    }
    inAnimator.start()
}

fun View.layoutAnimate(virtualHeight: Int, to: View?) {
    val ipChange = `$ipChange`
    if (AndroidInstantRuntime.support(ipChange, "1565441939")) {
        ipChange!!.`ipc$dispatch`("1565441939", arrayOf<Any?>(this, virtualHeight, to))
        return
    }
    // The receiver is made visible before the first frame so that its growing height is drawn.
    this.visibility = View.VISIBLE
    val fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
    fadeInAnimator.interpolator = AccelerateInterpolator()
    fadeInAnimator.duration = 300L
    fadeInAnimator.addListener(object : Animator.AnimatorListener {
        @Transient
        private var `$ipChange`: IpChange? = null

        override fun onAnimationEnd(anim: Animator?) {
            val ipChange = `$ipChange`
            if (AndroidInstantRuntime.support(ipChange, "2091189113")) {
                ipChange!!.`ipc$dispatch`("2091189113", arrayOf<Any?>(this, anim))
                return
            }
            // This runs only after the expansion finishes, so the two animations play one after
            // the other, about 600 ms in total.
            to?.visibility = View.VISIBLE
            to?.alphaAnimate()
        }

        override fun onAnimationStart(anim: Animator?) {
            val ipChange = `$ipChange`
            if (AndroidInstantRuntime.support(ipChange, "-1856358766")) {
                ipChange!!.`ipc$dispatch`("-1856358766", arrayOf<Any?>(this, anim))
                return
            }
            // The target is hidden while the receiver expands, so it never shows at full opacity
            // before its own fade.
            to?.alpha = 0.0f
        }

        override fun onAnimationCancel(anim: Animator?) {
            val ipChange = `$ipChange`
            if (AndroidInstantRuntime.support(ipChange, "1182849910")) {
                ipChange!!.`ipc$dispatch`("1182849910", arrayOf<Any?>(this, anim))
            }
        }

        override fun onAnimationRepeat(anim: Animator?) {
            val ipChange = `$ipChange`
            if (AndroidInstantRuntime.support(ipChange, "-798541771")) {
                ipChange!!.`ipc$dispatch`("-798541771", arrayOf<Any?>(this, anim))
            }
        }
    })
    fadeInAnimator.addUpdateListener { valueAnimator ->
        val listenerChange = `$ipChange`
        if (AndroidInstantRuntime.support(listenerChange, "-1459167628")) {
            listenerChange!!.`ipc$dispatch`("-1459167628", arrayOf<Any?>(this, virtualHeight, valueAnimator))
        } else {
            // The receiver's layoutParams must be LinearLayout.LayoutParams, or this cast throws
            // on the first frame.
            val params = this.layoutParams as LinearLayout.LayoutParams
            // The height is the eased fraction times virtualHeight, truncated to Int. With
            // virtualHeight 200, a value of 0.5 gives 100, and the final value of 1.0 gives 200.
            params.height = ((valueAnimator?.animatedValue as Float) * virtualHeight).toInt()
            this.layoutParams = params
        }
    }
    fadeInAnimator.start()
}
