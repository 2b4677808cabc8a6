/*
 * Wraps a Lottie view so that it plays an animation once, fades out and then hides itself. The
 * init block creates the view and adds it to the group, if one is given. It also registers this
 * object as the listener for both the Lottie animator and the fade. start() plays the animation.
 * When Lottie reports the end, the 200 ms fade begins, and when the fade ends the view is set to
 * GONE. stop() cancels both animations and clears playing.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView

/**
 * 代理 lottie 的播放,监听动画结束回调，渐隐lottie view
 */

@StabilityInferred(parameters = 0)
class LottieAniViewWrapper(context: Context, group: ViewGroup?) : Animator.AnimatorListener,
    Animation.AnimationListener, IAniViewWrapper {
    private val lottieView: SafeLottieAnimationView
    /**
     * Set to true by Lottie's start callback. Set back to false when Lottie ends or is cancelled,
     * when the fade ends, or when stop() runs. start() returns early while it is true.
     */
    private var playing = false
    //透明度渐变 动画
    private var fadeAnimation = AlphaAnimation(1.0f, 0.1f)

    init {
        fadeAnimation.duration = 200
        fadeAnimation.setAnimationListener(this)
        lottieView = SafeLottieAnimationView(context)
        lottieView.addAnimatorListener(this)
        // With a repeat count of 0 the animation plays once, so the end callback that starts the
        // fade is reached.
        lottieView.setRepeatCount(0)
        // When group is null, the view is created but not attached to any parent.
        group?.addView(lottieView)
    }

    fun setAnimationAsset(assetName: String) {
        lottieView.setAnimation(assetName)
    }

    /** Plays the animation given as Lottie JSON text. */
    fun setExtJson(json: String) {
        lottieView.setAnimationFromJson(json, null)
    }

    fun setAnimationUrl(lottieRes: String?) {
        lottieView.setAnimationFromUrl(lottieRes)
    }

    fun centerView(params: FrameLayout.LayoutParams?) {
        val newParams = FrameLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        newParams.gravity = Gravity.CENTER
        lottieView.setLayoutParams(newParams)
    }

    override fun isPlaying(): Boolean = playing

    override fun onAnimationCancel(animator: Animator) {
        playing = false
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onAnimationEnd(animator: Animator) {
        playing = false
        // playing is already false at this point, so start() may replay the animation while the
        // fade is still running.
        lottieView.startAnimation(fadeAnimation)
    }

    override fun onAnimationStart(animator: Animator) {
        playing = true
    }

    override fun onAnimationEnd(animation: Animation?) {
        lottieView.visibility = View.GONE
        playing = false
    }

    fun setTouchPoint(touchPoint: PointF?) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun start() {
        if (playing) {
            return
        }
        // Cancels a fade left over from the previous play, so the view being replayed is not faded
        // out.
        if (fadeAnimation != null && fadeAnimation!!.hasStarted() && fadeAnimation != null && !fadeAnimation!!.hasEnded()) {
            fadeAnimation!!.cancel()
        }
        // Undoes the GONE state that the end of the previous fade set.
        lottieView.visibility = View.VISIBLE
        lottieView.alpha = 1f
        lottieView.playAnimation()
    }

    override fun stop() {
        if (lottieView != null && lottieView.isAnimating) {
            lottieView.cancelAnimation()
            // Also removes any view animation, such as the fade, from the view.
            lottieView.clearAnimation()
        }
        if (fadeAnimation != null && fadeAnimation!!.hasStarted() && fadeAnimation != null && !fadeAnimation!!.hasEnded()) {
            fadeAnimation!!.cancel()
        }
        playing = false
    }
}
