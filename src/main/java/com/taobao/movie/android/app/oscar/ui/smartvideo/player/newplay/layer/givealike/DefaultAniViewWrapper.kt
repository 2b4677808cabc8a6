/*
 * Shows a like animation at a touch point: a 60dp image and a background ring are added to a
 * container, centred on the touch, and driven by one 0-to-1 ValueAnimator whose custom
 * interpolator rises, dips slightly, then falls. Callers set the image source and touch point,
 * then call start(). Each frame's animated value and play time are mapped onto scale and alpha in
 * the update callback, and the end and cancel callbacks remove both views again. The playing flag
 * follows the animator's lifecycle and backs isPlaying().
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike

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
import android.widget.ImageView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.component.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.shawshank.utils.ShawshankLog

open class DefaultAniViewWrapper(
    context: Context,
    container: ViewGroup?,
    layoutParams: FrameLayout.LayoutParams?
) : Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, IAniViewWrapper {

    private var touchPoint: PointF? = null
    private var container: ViewGroup? = null
    private var imageView: MoImageView? = null
    private var backgroundView: View? = null
    private var animator: ValueAnimator? = null
    private var layoutParams: FrameLayout.LayoutParams? = null
    private val scale = 2

    private var imageUrl: String? = null
    private var imageDrawable: Drawable? = null

    private var playing: Boolean = false

    init {
        // Total length is 1000 × (0.2 + 0.4 + 0.3) = 900 ms.
        val duration = (1000 * (riseRatio + holdRatio + fallRatio)).toLong()
        this.layoutParams = null
        this.container = container
        // Both views share one 60dp square params object, whose width and height start() also
        // reads to centre the views on the touch point.
        this.layoutParams = FrameLayout.LayoutParams(
            DisplayUtil.dpToPxInt(60f),
            DisplayUtil.dpToPxInt(60f)
        )
        imageView = MoImageView(context)
        backgroundView = View(context)
        imageView?.layoutParams = this.layoutParams
        backgroundView?.layoutParams = this.layoutParams
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.apply {
            setDuration(duration)
            interpolator = GiveALikeBounceInterpolator()
            // This object listens to its own animator, so the update and lifecycle callbacks below
            // run on every frame and transition.
            addUpdateListener(this@DefaultAniViewWrapper)
            addListener(this@DefaultAniViewWrapper)
        }
    }

    fun setImageDrawable(imageDrawable: Drawable?) {
        this.imageDrawable = imageDrawable
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    fun setTouchPoint(point: PointF?) {
        this.touchPoint = point
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    override fun onAnimationCancel(animation: Animator?) {
        // Removing both views here lets start() add them again without them still having a parent.
        playing = false
        container?.removeView(imageView)
        container?.removeView(backgroundView)
    }

    override fun onAnimationEnd(animation: Animator?) {
        playing = false
        container?.removeView(imageView)
        container?.removeView(backgroundView)
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {
        playing = true
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        animation?.let {
            val value = animation.animatedValue as Float
            it.apply {
                // With the 900 ms duration the rise ends at 200 ms and the hold at 600 ms, so
                // these differences turn positive past those points.
                val imageRelativeTime = currentPlayTime - duration * riseFraction
                val imageTransformEndTime = currentPlayTime - duration * holdEndFraction
                // During the hold phase the background ring grows and fades out
                if (imageRelativeTime > 0 && imageTransformEndTime < 0) {
                    // Squared progress through the hold phase; at 400 ms, (0.444 − 0.222) / 0.444
                    // = 0.5, squared 0.25, so the ring scales to 0.5 with alpha 0.75.
                    val backgroundScaleValue =
                        (((currentPlayTime / (duration * 1f)) - riseFraction) / (holdEndFraction - riseFraction)) * (((currentPlayTime / (duration * 1f)) - riseFraction) / (holdEndFraction - riseFraction))
                    backgroundView?.scaleX = backgroundScaleValue * scale
                    backgroundView?.scaleY = backgroundScaleValue * scale
                    backgroundView?.alpha = (1 - backgroundScaleValue)
                    imageView?.alpha = 1f
                } else {
                    // Outside the hold phase the ring is invisible and the image's alpha follows
                    // the interpolated value.
                    backgroundView?.alpha = 0f;
                    backgroundView?.scaleX = value
                    backgroundView?.scaleY = value
                    imageView?.alpha = value
                }
                imageView?.apply {
                    if (imageTransformEndTime < 0) {
                        scaleX = value
                        scaleY = value
                    } else {
                        // After the hold the value falls from 1 to 0, so the image shrinks from
                        // full to half size while fading out.
                        val transformValue = value / 2 + 0.5f
                        scaleX = transformValue
                        scaleY = transformValue
                    }
                }
            }
        }
    }

    override fun start() {
        var imageWidth = 0;
        var imageHeight = 0;
        layoutParams?.let {
            imageWidth = it.width
            imageHeight = it.height
        }
        touchPoint?.run {
            // Subtracting half the view size puts the view's centre on the touch point when the
            // view is laid out at the container's origin.
            imageView?.translationX = (x.toInt() - imageWidth / 2).toFloat()
            imageView?.translationY = (y.toInt() - imageHeight / 2).toFloat()
            backgroundView?.translationX = (x.toInt() - imageWidth / 2).toFloat()
            backgroundView?.translationY = (y.toInt() - imageHeight / 2).toFloat()
        }
        // Source precedence is a non-empty URL, then a set drawable, then the default resource.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView?.setUrl(imageUrl)
        } else if (imageDrawable != null) {
            imageView?.setImageDrawable(imageDrawable)
        } else {
            imageView?.setImageResource(R.drawable.default_give_a_like)
        }
        backgroundView?.setBackgroundResource(R.drawable.give_a_like_bg)
        ShawshankLog.log("GiveALikeLayer", "onDoubleTap" + imageView?.top + '-' + imageView?.left)
        animator?.apply {
            // Cancelling fires onAnimationCancel, which removes both views, so the addView calls
            // below never add a child that still has a parent.
            if (isRunning) {
                cancel()
            }
        }
        // The ring is added first so the image is drawn above it.
        container?.addView(backgroundView)
        container?.addView(imageView)
        animator?.start()
    }

    override fun stop() {
        // Cancelling removes the views through onAnimationCancel; playing is cleared here too,
        // even if the animator was not running.
        animator?.cancel()
        playing = false
    }

    companion object {
        // Durations of the rise, hold and fall phases, in seconds
        private var riseRatio = 0.2f
        private var holdRatio = 0.4f
        private var fallRatio = 0.3f
        /**
         * Phase boundaries as fractions of the total: the rise ends at 0.2/0.9 ≈ 0.222 and the
         * hold at 0.6/0.9 ≈ 0.667.
         */
        var riseFraction = riseRatio / (riseRatio + holdRatio + fallRatio)
            private set
        var holdEndFraction = (riseRatio + holdRatio) / (riseRatio + holdRatio + fallRatio)
            private set
    }

    class GiveALikeBounceInterpolator: BounceInterpolator() {
        /**
         * The value climbs quadratically from 0 to 1 during the rise, dips to 0.9 at the hold's
         * midpoint (input ≈ 0.444) and returns to 1 at its end, then falls quadratically to 0 at
         * input 1.
         */
        override fun getInterpolation(input: Float): Float {
            val temp = 1.0f * input
            return when {
                temp < 1.0f * riseFraction -> computeCurve(
                    temp,
                    1f / (riseFraction * riseFraction)
                )
                temp < 1.0f * holdEndFraction ->
                    0.9f + computeCurve(temp - (riseFraction + holdEndFraction) / 2 * 1f, 0.1f / (((holdEndFraction - riseFraction) / 2) * ((holdEndFraction - riseFraction) / 2)))
                else -> computeCurve(temp - 1.0f * 1, 1f / (holdEndFraction * holdEndFraction - 2 * holdEndFraction + 1))
            }
        }
        private fun computeCurve(offset: Float, acceleration: Float): Float {
            return offset * offset * acceleration
        }
    }
}
