/*
 * Plays a double-tap "like" burst: an image and a background circle are added to a parent
 * ViewGroup, centred on oriPosition, and driven by one ValueAnimator from 0 to 1. The custom
 * interpolator turns elapsed time into an image scale that grows, wobbles around 0.9 to 1, then
 * shrinks, while onAnimationUpdate expands and fades the circle during the middle phase. start()
 * sets positions and the image source, attaches both views and runs the animator. The end and
 * cancel callbacks clear playing and detach the views, so each start() reattaches them.
 */
package com.taobao.movie.android.commonui.widget.givealike

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.component.R
import com.taobao.movie.android.utils.DensityUtils
import unnamed.AppLogger

open class DefaultAniViewWrapper(context: Context, parent: ViewGroup?, aniViewParams: FrameLayout.LayoutParams?) :
    Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, IAniViewWrapper {

    /**
     * Total length in milliseconds, fixed per instance from the companion timings at construction:
     * (0.2 + 0.4 + 0.3) * 1000 = 900 ms with the defaults.
     */
    private val duration: Long
    private val aniViewSize = 60f
    private var playing = false
    var oriPosition: PointF? = null
    private var parentLayer: ViewGroup? = null
    private var imageView: MoImageView? = null
    private var imgRemoteUrl: String? = null
    private var imgLocalDrawable: Drawable? = null
    private var bgView: View? = null
    private var animator: ValueAnimator? = null
    private var layoutParams: FrameLayout.LayoutParams? = null

    init {
        layoutParams = aniViewParams
        this.parentLayer = parent
        duration = ((zoomInTime+shakeTime+zoomOutTime)*1000).toLong()
        // Without supplied params both views default to 60dp squares; the same params object is
        // shared by the image and the background.
        if (layoutParams == null) {
            layoutParams = FrameLayout.LayoutParams(DensityUtils.dpToPx(aniViewSize), DensityUtils.dpToPx(aniViewSize));
        }
        imageView = MoImageView(context)
        bgView = View(context)
        imageView?.layoutParams = layoutParams
        bgView?.layoutParams = layoutParams

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@DefaultAniViewWrapper.duration
            interpolator = GiveALikeBounceInterpolator()
            addUpdateListener(this@DefaultAniViewWrapper)
            addListener(this@DefaultAniViewWrapper)
        }
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (valueAnimator != null) {
            // Interpolated value from GiveALikeBounceInterpolator, not raw elapsed time.
            val fraction: Float = valueAnimator.animatedValue as Float

            // 外层大圆
            if (valueAnimator.currentPlayTime - valueAnimator.duration * t1Radio > 0 && valueAnimator.currentPlayTime - valueAnimator.duration * t2Radio < 0) {
                // Elapsed fraction of the run; fraction1 = (factor - t1)² / (t2 - t1)² rises from
                // 0 at t1 to 1 at t2. At the midpoint (factor ≈ 0.444) fraction1 = 0.25, so the
                // circle is at scale 0.5 and alpha 0.75.
                val factor =
                    valueAnimator.currentPlayTime / (1f * valueAnimator.duration)
                val factor1 = ((factor - t1Radio) * (factor - t1Radio))
                val fraction1 = 1f / (t2Radio * t2Radio - 2 * t1Radio * t2Radio + t1Radio * t1Radio) * factor1
                bgView?.scaleX = scaleFactor * fraction1
                bgView?.scaleY = scaleFactor * fraction1
                bgView?.alpha = 1 - fraction1
                imageView?.alpha = 1f
            } else {
                // Outside the middle phase the circle is hidden and the image fades in or out
                // along with its scale.
                bgView?.alpha = 0f
                bgView?.scaleX = fraction
                bgView?.scaleY = fraction
                imageView?.alpha = fraction
            }


            // 内层心形形
            imageView?.let {
                // Before t2 the image scale follows the interpolated value; afterwards 0.5 +
                // fraction / 2 maps the falling 1→0 onto 1→0.5.
                if (valueAnimator.currentPlayTime - valueAnimator.duration * t2Radio < 0) {
                    it.scaleX = fraction
                    it.scaleY = fraction

                } else {
                    val scale = 0.5f + fraction / 2
                    it.scaleX = scale
                    it.scaleY = scale
                }
            }

        }
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    override fun start() {
        // Translation subtracts half the view size so the views are centred on oriPosition; with
        // width 180 and x 500, translationX is 410. A null oriPosition leaves the earlier
        // translation.
        val width = layoutParams?.width ?: 0
        val height = layoutParams?.height ?: 0
        oriPosition?.let {
            imageView?.translationX = (it.x.toInt() - width / 2).toFloat()
            imageView?.translationY = (it.y.toInt() - height / 2).toFloat()
            bgView?.translationX = (it.x.toInt() - width / 2).toFloat()
            bgView?.translationY = (it.y.toInt() - height / 2).toFloat()
        }
        // Image source priority: remote URL, then local drawable, then the bundled default.
        if (!TextUtils.isEmpty(imgRemoteUrl)) {
            imageView?.setUrl(imgRemoteUrl)
        } else if (imgLocalDrawable != null) {
            imageView?.setImageDrawable(imgLocalDrawable)
        } else {
            imageView?.setImageResource(R.drawable.default_give_a_like)
        }

        bgView?.setBackgroundResource(R.drawable.give_a_like_bg)

        AppLogger.log("GiveALikeLayer", "onDoubleTap" + imageView?.top + "-" + imageView?.left)
        // Cancelling a running animation calls onAnimationCancel, which detaches both views, so
        // the addView calls below get views with no parent; Android's addView throws for a child
        // that already has one.
        animator?.run {
            if (isRunning) {
                cancel()
            }
        }
        // Background is added first so the image draws above it.
        parentLayer?.addView(bgView)
        parentLayer?.addView(imageView)
        animator?.start()
    }

    override fun stop() {
        animator?.cancel()
        playing = false
    }

    override fun onAnimationStart(animation: Animator) {
        playing = true
    }

    /**
     * Views are removed on normal end as well as on cancel, leaving the parent as it was before
     * start().
     */
    override fun onAnimationEnd(animation: Animator) {
        playing = false
        parentLayer?.removeView(imageView)
        parentLayer?.removeView(bgView)
    }

    override fun onAnimationCancel(animation: Animator) {
        playing = false
        parentLayer?.removeView(imageView)
        parentLayer?.removeView(bgView)
    }

    override fun onAnimationRepeat(animation: Animator) {}

    fun getImgRemoteRes(): String? {
        return imgRemoteUrl
    }

    fun setImgRemoteRes(imgRemoteRes: String?) {
        imgRemoteUrl = imgRemoteRes
    }

    fun getImgLocalDrawable(): Drawable? {
        return imgLocalDrawable
    }

    fun setImgLocalDrawable(imgLocalDrawable: Drawable?) {
        this.imgLocalDrawable = imgLocalDrawable
    }

    private val scaleFactor = 2
    /**
     * Three parabolic pieces: t²/t1² rises 0→1 by t1; the middle piece dips from 1 to 0.9 at
     * (t1+t2)/2 and back to 1 at t2; the last falls from 1 at t2 to 0 at 1, since its divisor
     * equals (1 - t2)².
     */
    class GiveALikeBounceInterpolator : BounceInterpolator() {
        override fun getInterpolation(t: Float): Float {
            val time = t * 1.0f
            return if (time < t1Radio * 1.0f)
            {
                computeBounceSegment(time, 1.0f / (t1Radio * t1Radio))
            } else if (time < t2Radio * 1.0f) {
                computeBounceSegment(
                    time - ((t2Radio + t1Radio) / 2.0f) * 1.0f,
                    .1f / ((t2Radio - t1Radio) / 2.0f * ((t2Radio - t1Radio) / 2.0f))
                ) + .9f
            } else {
                computeBounceSegment(
                    time - 1f * 1.0f, 1.0f / (t2Radio * t2Radio - 2 * 1f * t2Radio + 1f * 1f)
                )
            }
        }

        private fun computeBounceSegment(t: Float, scale: Float): Float {
            return t * t * scale
        }
    }

    companion object {
        /**
         * Mutable timings in seconds; they are read only when an instance is constructed, and
         * t1Radio and t2Radio are computed once here, so changing these later does not update
         * those ratios.
         */
        var shakeTime: Float = 0.4f
        var zoomInTime: Float = 0.2f
        var zoomOutTime: Float = 0.3f
        // Phase boundaries as fractions of the whole animation
        var t1Radio: Float = zoomInTime / (zoomInTime + shakeTime + zoomOutTime)
        /**
         * With the defaults t1Radio ≈ 0.222 and t2Radio ≈ 0.667.
         */
        var t2Radio: Float = (zoomInTime + shakeTime) / (zoomInTime + shakeTime + zoomOutTime)
        var t3Radio: Float = 1f
    }
}
