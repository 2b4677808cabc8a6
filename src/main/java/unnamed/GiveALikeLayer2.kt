/*
 * Plays a like animation: a 60dp image and a background view of the same size are added to the
 * parent, centred on a given point, and driven by one 900 ms ValueAnimator whose interpolator
 * rises, dips and falls in three phases. onAnimationUpdate turns each frame into scale and alpha,
 * and the background shows only in the middle phase, as a growing, fading ring. The end or cancel
 * callback removes both views again. The drawable, URL and position setters are read only when
 * start runs.
 */
package unnamed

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
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike.IAniViewWrapper
import com.taobao.movie.android.home.R

/**
 * 点赞动画：透明度动画与缩放动画
 */
open class GiveALikeLayer2 : Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener,
    IAniViewWrapper {
    private var parent: ViewGroup? = null
    private var animator: ValueAnimator? = null

    /**
     * 动画用到的View
     */
    private var backgroundView: View? = null
    private var imageView: MoImageView? = null
    private var layoutParams: FrameLayout.LayoutParams?

    private var drawable: Drawable? = null
    private var imageUrl: String? = null
    /**
     * Set by the start callback and cleared on end, on cancel or by stop; isPlaying reports it.
     */
    private var playing = false
    private var position: PointF? = null

    /**
     * Largest background scale, reached at the end of the middle phase.
     */
    private val scaleFactor = 2

    constructor(context: Context, parent: ViewGroup?, params: FrameLayout.LayoutParams?) {
        layoutParams = null
        this.parent = parent
        layoutParams = FrameLayout.LayoutParams(DensityUtil4.dp2px(60f), DensityUtil4.dp2px(60f))
        imageView = MoImageView(context)
        backgroundView = View(context)

        imageView?.layoutParams = layoutParams
        backgroundView?.layoutParams = layoutParams

        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.let {
            // 0.9 of a second, which is 900 ms; phaseStart and phaseEnd split it at about 200 ms
            // and 600 ms.
            it.duration = (1000L * 0.90000004f).toLong()
            it.interpolator = PhasedBounceInterpolator()
            it.addUpdateListener(this)
            it.addListener(this)
        }
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }

    fun setImageUrl(url: String?) {
        this.imageUrl = url
    }

    fun setPosition(pos: PointF?) {
        this.position = pos
    }

    override fun onAnimationCancel(animation: Animator) {
        playing = false

        parent?.removeView(imageView)
        parent?.removeView(backgroundView)
    }

    override fun onAnimationEnd(animation: Animator) {
        playing = false

        parent?.removeView(imageView)
        parent?.removeView(backgroundView)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        playing = true
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue as Float

        var isBackgroundShow = false
        // Middle phase by play time, about 200 ms to 600 ms. phase2 divided by the phase width and
        // squared runs from 0 to 1, since t is 1/(phaseEnd - phaseStart)^2. At 450 ms it is
        // (0.278/0.444)^2 ≈ 0.39, giving a background scale of 0.78 and an alpha of 0.61.
        if ((animation.currentPlayTime.toFloat() - animation.duration.toFloat() *
                    phaseStart > 0.0f)
            && (animation.currentPlayTime.toFloat() - animation.duration.toFloat() *
                    phaseEnd < 0.0f)
        ) {
            val phase2 = (animation.currentPlayTime / (1f *
                    animation.duration) - phaseStart)
            val t = 1 / (phaseStart * phaseStart + (phaseEnd * phaseEnd - 2 * phaseStart * phaseEnd))
            val scaleFactor = phase2 * (phase2 * t)
            backgroundView?.scaleX = scaleFactor * this.scaleFactor

            backgroundView?.scaleY = scaleFactor * this.scaleFactor

            backgroundView?.setAlpha(1 - scaleFactor)
            imageView?.setAlpha(1.0f)
            isBackgroundShow = true
        }

        // Outside the middle phase the background is hidden and the image fades with the
        // interpolated value.
        if (!isBackgroundShow) {
            backgroundView?.setAlpha(0.0f)
            backgroundView?.scaleX = v
            backgroundView?.scaleY = v
            imageView?.setAlpha(v)
        }

        if (imageView != null) {
            // 0.2 -  0.6 -0.9-----------1.0
            // 1.0-1.5 缩小到0.5  - 1.0
            if ((animation.currentPlayTime.toFloat() - animation.duration.toFloat() * phaseEnd < 0.0f)) {
                imageView!!.scaleX = v
                imageView!!.scaleY = v
            } else {
                imageView!!.scaleX = v / 2 + 0.5f
                imageView!!.scaleY = v / 2 + 0.5f
            }
        }
    }

    override fun start() {
        val width = layoutParams?.width ?: 0
        val height = layoutParams?.height ?: 0

        if (position != null) {
            // Centres the views on position; with a 180 px width and x at 300, translationX is
            // 210.
            imageView?.translationX = (position!!.x.toInt() - width / 2).toFloat()
            imageView?.translationY = (position!!.y.toInt() - height / 2).toFloat()

            backgroundView?.translationX = (position!!.x.toInt() - width / 2).toFloat()
            backgroundView?.translationY = (position!!.y.toInt() - height / 2).toFloat()
        }

        // Image source order: URL first, then drawable, then the default resource.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            imageView?.setUrl(imageUrl)
        } else if (this.drawable != null) {
            imageView?.setImageDrawable(drawable)
        } else {
            imageView?.setImageResource(R.drawable.default_give_a_like)
        }
        backgroundView?.setBackgroundResource(R.drawable.give_a_like_bg)


        val builder = StringBuilderUtil2.createBuilder("onDoubleTap")
        builder.append(imageView?.top.toString()).append('-')
        Logger4.log("GiveALikeLayer", builder.append(imageView?.left.toString()).toString())

        // Cancelling first lets onAnimationCancel remove the views left from a previous run, so
        // addView below never gets a view that still has a parent. Cancelling after adding would
        // remove the new views.
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }

        // The background is added first so the image draws on top of it.
        parent?.addView(backgroundView)
        parent?.addView(imageView)

        animator?.start()
    }

    override fun stop() {
        // Cancelling a running animator goes through onAnimationCancel, which removes both views.
        animator?.cancel()
        playing = false
    }

    /**
     * 分三段的二次曲线插值
     */
    class PhasedBounceInterpolator : BounceInterpolator() {
        override fun getInterpolation(value: Float): Float {
            // Phase one rises as (x/phaseStart)^2 from 0 to 1. Phase two is a parabola centred at
            // about 0.444 that dips from 1.0 to 0.9 and back to 1.0. Phase three falls as
            // ((x-1)/(1-phaseEnd))^2 to 0 at x = 1.
            return if (value * 1.0f < phaseStart * 1.0f) {
                curve(value * 1.0f, (1 / (phaseStart * phaseStart)).toFloat())
            } else if (value * 1.0f < phaseEnd * 1.0f) {
                0.9f + curve(
                    1.0f *
                            (value - (phaseStart + phaseEnd) / 2.0f * 1.0f),
                    (0.1f / ((phaseEnd - phaseStart) / 2.0f * ((phaseEnd - phaseStart) / 2.0f)))
                )
            } else {
                curve(
                    1.0f * (1.0f * value - 1 * 1.0f),
                    (1 / (phaseEnd * phaseEnd - 2 * 1 * phaseEnd + 1))
                )
            }
        }

        private fun curve(x: Float, scale: Float): Float {
            return x * x * scale
        }
    }

    companion object {
        // 动画三段的分界点（占总时长的比例）
        var phaseStart: Float = (0.2f / (0.2f + 0.4f + 0.3f))
        var phaseEnd: Float = ((0.2f + 0.4f) / (0.2f + 0.4f + 0.3f))
    }
}
