/*
 * Draws a timed snowfall of bitmap particles over the view. initArgument must run before start. It
 * reads SnowConfig, builds the particles with random velocities, start points and staggered
 * delays, stretches fallAniDuration to cover the slowest one, and creates a single linear
 * ValueAnimator. On each animator update the view stores the elapsed play time and a fade alpha,
 * then redraws. draw works out where each particle is from that elapsed time under constant
 * gravity. Animator callbacks switch isPlaying and are passed on to an optional outside listener.
 */
package com.taobao.movie.android.app.seat.ui.effect

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.taobao.movie.android.trade.R

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.ResourceUtils

/**
 * The view listens to its own animator, so play state, fade alpha and elapsed time are all kept up
 * to date by the animator callbacks below.
 */
class SnowEffectView : View, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * 粒子效果时长
     */
    private var fallAniDuration: Long;
    private var valueAnimator: ValueAnimator? = null
    private var animatorListener: Animator.AnimatorListener? = null
    /**
     * Acceleration in pixels per millisecond squared, because draw uses the animator's play time
     * in ms. With mass 0.2 this gives 0.2*100*9.80665/1e6, about 0.000196.
     */
    private var gravity = SnowConfig.getMass() * 100 * 9.80665f / 1000000f //重力加速度约为9.8
    private var effectResBitmapList: ArrayList<Bitmap> = ArrayList()
    /**
     * The particles are rebuilt by initArgument and read only in draw. Their order decides both
     * the delay slot and which bitmap each one uses.
     */
    private val mParticleSet: ArrayList<Particle> = ArrayList()
    /**
     * The fade factor from 0 to 1, which draw scales to a paint alpha of 0 to 255.
     */
    private var currentPaintAlpha = 1f
    /**
     * Milliseconds since the animator started. Each particle's flight time is measured from this
     * value minus its delay.
     */
    private var playingTime = 0L;
    private var isPlaying = false
    private var displayHeight: Int
    private var paint: Paint? = null
    /**
     * Side length of the square each bitmap is drawn into. It is also how far above the top edge
     * particles start, so they slide in from off screen.
     */
    private val effectSize = DensityUtil.dp2px(45f);
    /**
     * Start point used in draw only for a particle whose position is null.
     */
    private var oriPosition: PointF? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // This 10500 ms is only a starting value. initArgument raises it when any particle needs
        // longer to fall.
        fallAniDuration = SnowConfig.getDuration() + 500
        displayHeight = 2400;
    }

    /**
     * Reads the screen size and config again, so a later call rebuilds the particle set. It only
     * makes the animator and its duration on the first call.
     */
    fun initArgument() {
        val screenWidth = DensityUtil.getScreenWidth()
        displayHeight = DensityUtil.getScreenHeight()
        mParticleSet.clear();
        gravity = SnowConfig.getMass() * 100 * 9.80665f / 1000000f
        val particleCount = SnowConfig.getParticleCount();
        // With the default 25 particles over 10000 ms, each particle gets a 400 ms slot. Particle
        // i starts at a random time within [i*400, i*400+400).
        val delayTimeInterval: Long = if (particleCount <= 0) {
            500
        } else SnowConfig.getDuration() / particleCount
        for (i in 0 until SnowConfig.getParticleCount()) {
            // 初始速度 (0.2~1)*baseSpeed
            val v = SnowConfig.getBaseSpeed() * Random.nextInt(200, 1000) / 1000f
            // 随机角度，以π为中心，范围为spreadAngle
            val radius = Random.nextDouble(
                (1 - SnowConfig.getSpreadAngle() / 360) * Math.PI,
                (SnowConfig.getSpreadAngle() / 360 + 1) * Math.PI
            )
            // The angle range is about π ± 60°, so vVertical is always negative (cos from -1 to
            // -0.5) and the flake moves downward. Sideways drift can go either way, up to 0.866·v.
            val vHor = sin(radius) * v
            val vVertical = v * cos(radius)
            Logger.log("BlowUpEffectView", "vHor=$vHor,vVertical=$vVertical,radius=$radius,v=$v")
            // 时间 = sqrt((vVertical * vVertical) / (g * g) + (2 * s) / g) + (vVertical / g)
            val time = if (gravity == 0f) {
                // Without gravity the flight time is height divided by speed. A zero vertical
                // speed falls back to dividing by 1 so it does not divide by zero.
                if (vVertical == 0.0) {
                    displayHeight / 1.0
                } else {
                    displayHeight / vVertical
                }
            } else {
                // This solves 0.5·g·t² − vy·t = height for t. For example, with height 2400,
                // g≈0.000196 and vy=−0.05, t ≈ 4954 − 255 ≈ 4699 ms.
                sqrt(((vVertical * vVertical) / (gravity * gravity) + (displayHeight * 2) / gravity)) + vVertical / gravity
            }
            val particle = Particle(PointF(vHor.toFloat(), vVertical.toFloat()), Random.nextInt(3, 15) * 1f)
            //原始坐标
            particle.position = PointF(Random.nextInt(screenWidth).toFloat(), 0f - effectSize)
            //延时
            particle.delayTime =
                (Random.nextLong(delayTimeInterval) + i * delayTimeInterval)
            AppEntry.deviceInfo.log("ShowEffect", "particle.delayTime=" + particle.delayTime)
            // The last particle starts near 9600–10000 ms, so the total time easily goes past the
            // initial 10500. fallAniDuration then grows to the largest delay plus fall time.
            val totalTime = time + particle.delayTime
            if (fallAniDuration < totalTime) {
                fallAniDuration = totalTime.toLong()
            }
            mParticleSet.add(particle)
        }
        // The animator is made once. Its duration is fixed here and animated values run from 0 to
        // 1.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator?.duration = fallAniDuration
            valueAnimator?.interpolator = LinearInterpolator()
            valueAnimator?.addListener(this)
            valueAnimator?.addUpdateListener(this)
        }

        /**
         * 画笔
         */
        paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ResourceUtils.getColor(R.color.tpp_gradient_red_end)
        }
    }

    fun getFallAniDuration(): Long {
        return fallAniDuration
    }

    fun setFallAniDuration(fallAniDuration: Long) {
        this.fallAniDuration = fallAniDuration
    }

    fun getDisplayHeight(): Int {
        return displayHeight
    }

    fun setDisplayHeight(displayHeight: Int) {
        this.displayHeight = displayHeight
    }

    fun getAnimatorListener(): Animator.AnimatorListener? {
        return animatorListener
    }

    fun setAnimatorListener(animatorListener: Animator.AnimatorListener?) {
        this.animatorListener = animatorListener
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    fun getOriPosition(): PointF? {
        return oriPosition
    }

    fun setOriPosition(oriPosition: PointF?) {
        this.oriPosition = oriPosition
    }

    override fun onAnimationStart(animator: Animator) {
        animatorListener?.onAnimationStart(animator)
        currentPaintAlpha = 1f
        playingTime = 0;
        isPlaying = true
    }

    override fun onAnimationRepeat(animator: Animator) {
        animatorListener?.onAnimationRepeat(animator)
    }

    override fun onAnimationEnd(animator: Animator) {
        animatorListener?.onAnimationEnd(animator)
        isPlaying = false
        invalidate()
    }

    override fun onAnimationCancel(animator: Animator) {
        animatorListener?.onAnimationCancel(animator)
        isPlaying = false
        invalidate()
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val curValue = valueAnimator.animatedValue as Float

        // The flakes stay fully opaque for the first 80% of the run, then fade in a straight line.
        // At 0.9 alpha is 0.5 (paint alpha 127), and at 1.0 it reaches 0.
        currentPaintAlpha = if (curValue < 0.8) {
            1f
        } else {
            1f - (curValue - 0.8f) * 5
        }
        // The real elapsed milliseconds are used, not the eased fraction, so the physics in draw
        // follows wall-clock time.
        playingTime = valueAnimator.getCurrentPlayTime()
        invalidate()
    }


    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        // Nothing is drawn when the animator is not running or no bitmaps have been supplied. This
        // is why the end and cancel callbacks call invalidate: it clears the last frame.
        if (isPlaying && effectResBitmapList.isNotEmpty()) {
            paint?.alpha = (currentPaintAlpha * 255).toInt()
            mParticleSet.forEachIndexed { i, particle ->
                if (playingTime - particle.delayTime > 0) {
                    // This particle's own flight time. A particle whose delay has not passed yet
                    // is skipped.
                    val curTime = (playingTime - particle.delayTime).toFloat()
                    val incrP = 1f * gravity * 0.5f * curTime * curTime
                    val oriPoint = particle.position ?: oriPosition
                    val moveX = particle.velocity.x.times(curTime)
                    // moveY is the upward displacement (vy·t − ½g·t²). Both terms push it
                    // negative, so subtracting it from y moves the flake down the screen.
                    val moveY = (particle.velocity.y.times(curTime) * 1f).minus(incrP)
                    val curDestX = oriPoint?.x ?: 0f
                    val curDestY = oriPoint?.y ?: 0f
                    val drawX = curDestX + moveX
                    val drawY = curDestY - moveY

                    // Once a flake's top edge passes displayHeight it is no longer drawn. It stays
                    // in the list.
                    if (drawY <= displayHeight) {
                        val effectRect = RectF(drawX, drawY, drawX + effectSize, drawY + effectSize)
                        // Bitmaps are given out in turn. With 3 bitmaps, particle 4 uses bitmap 1.
                        val effectBitmap =
                            effectResBitmapList[i % effectResBitmapList.size] // 取effectResBitmapList特效素材中的一个
                        if (effectBitmap != null) {
                            canvas?.drawBitmap(effectBitmap, null, effectRect, paint)
                        }
                    }

                }
            }
        }
    }


    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * A null or empty list is ignored and the current bitmaps are kept. Otherwise the caller's
     * list object itself is stored, so later edits to it show up on the next draw.
     */
    fun updateEffectRes(effectResBitmapList: ArrayList<Bitmap>?) {
        if (!effectResBitmapList.isNullOrEmpty()) {
            this.effectResBitmapList = effectResBitmapList
        }
    }

    /**
     * Does nothing until initArgument has made the animator. isPlaying becomes true only when
     * onAnimationStart fires.
     */
    fun start() {
        currentPaintAlpha = 1f
        playingTime = 0;
        valueAnimator?.start()
    }

    /**
     * Cancelling also triggers onAnimationCancel, which passes the cancel on to the outside
     * listener before these fields are reset.
     */
    fun stop() {
        valueAnimator?.cancel()
        currentPaintAlpha = 1f
        playingTime = 0;
        isPlaying = false
        invalidate()
    }


    /**
     * velocity is in pixels per millisecond and can be changed only through the constructor.
     * position and delayTime are set by initArgument after construction.
     */
    class Particle(velocityVector: PointF, size: Float) {
        var velocity = PointF(0f, 0f)
            private set
        var position: PointF? = null

        /**
         * 延迟时间
         */
        var delayTime: Long = 0;

        init {
            this.velocity = velocityVector
        }

    }

    /**
     * Fixed tuning values: 10 s emission window, mass 0.2, base speed 0.1 px/ms and a 120° spread.
     */
    object SnowConfig {
        private const val duration = 10000L;
        fun getMass(): Float {
            //质量，用于计算重力加速度
            return 1f / 5f
        }

        fun getBaseSpeed(): Float {
            //初始速度基数
            return 1f / 10f;
        }

        fun getSpreadAngle(): Float {
            return 360 / 3f
        }

        /**
         * 10000/1000*2.5 gives 25 particles, which is 2.5 per second of the emission window.
         */
        fun getParticleCount(): Int {
            //粒子数量
            return (duration / 1000 * 2.5).toInt();
        }

        fun getDuration(): Long {
            return duration;
        }
    }
}
