/*
 * Wraps one Lottie view, which is added to the parent on construction, and plays it once per start
 * before fading it out. Lottie's Animator callbacks track the playing flag. When playback ends,
 * the view runs a 200 ms alpha fade from 1 to 0.1, and the fade's end hides the view. start is
 * ignored while Lottie is playing, but it may interrupt a fade, because playing is already false
 * by then.
 */
package com.taobao.movie.android.commonui.widget.givealike

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout

import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView

class LottieAniViewWrapper(context: Context, parentLayer: ViewGroup?) : Animator.AnimatorListener,
    Animation.AnimationListener, IAniViewWrapper {
    private val alphaAnimation: AlphaAnimation = AlphaAnimation(1f, 0.1f)
    private val lottieView: SafeLottieAnimationView = SafeLottieAnimationView(context)

    /**
     * Set by Lottie's start callback and cleared on end or cancel. It stays false during the fade.
     */
    private var playing = false
    var oriPosition: PointF? = null

    init {
        alphaAnimation.duration = 200
        alphaAnimation.setAnimationListener(this)
        lottieView.addAnimatorListener(this)
        // Zero repeats means a single pass, so onAnimationEnd fires after each start and triggers
        // the fade.
        lottieView.repeatCount = 0
        parentLayer?.addView(lottieView)
    }

    /**
     * A null argument falls back to wrap-content, centered in the parent.
     */
    fun setLayoutParams(layoutParams: FrameLayout.LayoutParams?) {
        (layoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply{ gravity = android.view.Gravity.CENTER }).apply {
            lottieView.layoutParams = this
        }
    }

    fun setAnimationFromUrl(lottieRes: String) {
        lottieView.setAnimationFromUrl(lottieRes)
    }

    fun setAnimation(assetName: String) {
        lottieView.setAnimation(assetName)
    }

    fun setAnimation(rawRes: Int) {
        lottieView.setAnimation(rawRes)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onAnimationEnd(animation: Animator) {
        // lottie addAnimatorListener
        playing = false
        // The fade runs on the view itself, so its end arrives through the Animation listener
        // overloads below.
        lottieView.startAnimation(alphaAnimation)
    }

    override fun onAnimationCancel(animation: Animator) {
        playing = false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        playing = true
    }

    override fun onAnimationEnd(animation: Animation?) {
        // AlphaAnimation.setAnimationListener
        lottieView.setVisibility(View.GONE)
        playing = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    override fun start() {
        if (playing) return
        // Cancelling a running fade can fire its end callback, which sets the view to GONE.
        // Visibility and alpha are restored after this so the replay is shown.
        if(alphaAnimation.hasStarted() && !alphaAnimation.hasEnded()) alphaAnimation.cancel()
        lottieView.visibility = View.VISIBLE
        lottieView.alpha = 1.0f
        lottieView.playAnimation()
    }

    override fun stop() {
        // Stops playback and clears any view animation. The fade is cancelled separately on the
        // next line only if it is mid-run.
        if(lottieView.isAnimating()) { lottieView.cancelAnimation(); lottieView.clearAnimation() }
        if(alphaAnimation.hasStarted() && !alphaAnimation.hasEnded()) alphaAnimation.cancel()
        playing = false
    }
}
