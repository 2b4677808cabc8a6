/*
 * Draws a burst of colored circles that fly out from a point, fall under gravity and fade, driven
 * by a two-second linear ValueAnimator. Construction builds a fixed set of particles with random
 * speed, direction, size and color. start runs the animator: its start callback sets playing, each
 * update stores the elapsed play time and a fade alpha and then invalidates, and draw places every
 * particle from that elapsed time. The burst origin is read from oriPosition at draw time. Every
 * animator event is forwarded to the optional external listener.
 */
package com.taobao.movie.android.commonui.widget.givealike

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.taobao.movie.android.component.R
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.ResourceUtil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import unnamed.AppLogger

class BlowUpEffectView : View, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
    }

    private var animator: ValueAnimator? = null
    private var playing: Boolean = false
    private var oriPosition: PointF? = null
    private var elapsed: Long = 0
    private lateinit var paint: Paint

    private var objNum: Int = Config.configObjNum
    /**
     * elapsed is in milliseconds, so this is an acceleration per ms squared. With multipleG 1 it
     * is about 0.00098, which gives a drop of about 1961 by 2000 ms.
     */
    private var gravity = Config.multipleG * 100 * 9.80665f / 1_000_000 //g 9.8m/s^2
    private val particles = ArrayList<ParticleModel>()
    private var alpha = 1F

    private val colors = arrayOf(
        ResourceUtil.getColor(R.color.tpp_primary_red),
        ResourceUtil.getColor(R.color.tpp_secondary_blue),
        ResourceUtil.getColor(R.color.tpp_secondary_orange),
        ResourceUtil.getColor(R.color.tpp_secondary_green),
        ResourceUtil.getColor(R.color.tpp_secondary_purple)
    )

    /**
     * Runs from the constructor after the property initializers, so objNum and the colors are
     * already set. Config changes only affect views constructed later.
     */
    private fun setUp() {

        for (i in 1..objNum) {
            // Speed per millisecond ranges from 0.2 to 0.999 times multipleV, because nextInt
            // excludes 1000.
            val v = Config.multipleV * Random.nextInt(200, 1000) / 1000f
            // The value is an angle in radians, not a radius. Since sin gives the horizontal part
            // and cos the vertical part, angle 0 points straight up and π/2 points right.
            val radius = Random.nextDouble(0.0, 2 * Math.PI);

            val vHor = v * sin(radius)

            val vVertical = v * cos(radius)

            AppLogger.log("BlowUpEffectView", "vHor=$vHor,vVertical=$vVertical,radius=$radius,v=$v")

            val velocityVector = PointF(vHor.toFloat(), vVertical.toFloat())

            // Sizes run from 3 to 14 dp because the upper bound is exclusive.
            val size = Random.nextInt(3, 15)

            // Picks an index from 0 to 4, matching the five entries in colors.
            val color = Random.nextInt(5)

            val particle = ParticleModel(velocityVector, colors[color], size.toFloat())

            particles.add(particle)
        }

        animator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            addListener(this@BlowUpEffectView)
            addUpdateListener(this@BlowUpEffectView)
        }

        paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            // This color is only a default, because draw sets each particle's own color before
            // drawing it.
            color = ResourceUtil.getColor(R.color.tpp_gradient_red_end)
        }

    }

    private var animatorListener: Animator.AnimatorListener? = null

    fun setAnimatorListener(listener: Animator.AnimatorListener?) {
        this.animatorListener = listener
    }

    fun getAnimatorListener(): Animator.AnimatorListener? {
        return animatorListener
    }

    fun setOriPosition(position: PointF?) {
        this.oriPosition = position
    }

    fun getOriPosition(): PointF? {
        return oriPosition
    }

    override fun onAnimationRepeat(animation: Animator) {
        animatorListener?.onAnimationRepeat(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        animatorListener?.onAnimationEnd(animation)
        playing = false
    }

    override fun onAnimationCancel(animation: Animator) {
        animatorListener?.onAnimationCancel(animation)
        playing = false
    }

    override fun onAnimationStart(animation: Animator) {
        animatorListener?.onAnimationStart(animation)
        alpha = 1F
        elapsed = 0
        playing = true
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation?.animatedValue as Float

        // The view stays opaque for the first 80% of the run, then fades linearly. At 0.9 alpha is
        // 1 - 0.1·5 = 0.5, and at 1.0 it reaches 0.
        alpha = if (value < 0.8) {
            1F
        } else {
            1 - (value - 0.8F) * 5
        }
        elapsed = animation.currentPlayTime


        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Until onAnimationStart sets playing, and again after end or cancel, only the view's own
        // content is drawn.
        if (!playing) {
            return
        }
        val offsetY = gravity / 2 * elapsed * elapsed
        for (particle in particles) {
            val x = (oriPosition?.x ?: 0F) + particle.getVelocityVector().x * elapsed

            // Screen y grows downward, so the upward travel is subtracted and the gravity drop is
            // added back. With vertical 0.5 at 1000 ms, the particle rises 500 and drops about
            // 490.
            val y = (oriPosition?.y ?: 0F) - (particle.getVelocityVector().y * elapsed * 1 - offsetY)

            paint.color = particle.getColor()
            paint.alpha = (255 * alpha).toInt()

            // Particle size is stored in dp and converted to pixels here.
            canvas?.drawCircle(x, y, DensityUtils.dp2px(particle.getSize()).toFloat(), paint)
        }
    }

    /**
     * playing becomes true only when the animator calls onAnimationStart.
     */
    fun start() {
        alpha = 1F
        elapsed = 0
        animator?.start()
    }

    fun stop() {
        // Cancelling runs onAnimationCancel, which notifies the external listener and clears
        // playing.
        animator?.cancel()
        alpha = 1F
        elapsed = 0
        playing = false
        invalidate()
    }

    fun isPlaying(): Boolean {
        return playing
    }


    /**
     * Holds one particle's fixed velocity, color and size. The init block replaces the property
     * defaults with the constructor arguments.
     */
    class ParticleModel(velocityVector: PointF, color: Int, size: Float) {

        private var velocity: PointF = PointF(0F, 0F)

        fun getVelocityVector(): PointF {
            return velocity
        }

        fun setVelocityVector(point: PointF) {
            velocity = point
        }

        private var color: Int = ResourceUtil.getColor(R.color.tpp_primary_red)

        fun getColor(): Int {
            return color
        }

        fun setColor(color: Int) {
            this.color = color
        }

        private var size: Float = 10F

        fun getSize(): Float {
            return size
        }

        fun setSize(size: Float) {
            this.size = size
        }

        init {
            velocity = velocityVector
            this.color = color
            this.size = size
        }
    }

    /**
     * Shared, mutable settings for particle count and the gravity and speed multipliers. They are
     * read once, when each view is constructed.
     */
    object Config {
        var configObjNum: Int = 20

        var multipleG: Float = 1F

        var multipleV: Float = 1F

    }
}
