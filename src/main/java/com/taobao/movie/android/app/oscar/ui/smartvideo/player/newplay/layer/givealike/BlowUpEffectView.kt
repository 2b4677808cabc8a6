/*
 * Draws a burst of colored dots that fly out from oriPosition, arc down under gravity and fade out
 * over two seconds. The constructor builds the particles and a 2000 ms linear ValueAnimator that
 * reports back to this view. Each update stores the elapsed milliseconds and an alpha, then
 * invalidates. draw() then works out every dot's position from that elapsed time alone. isPlaying
 * is set by the animator's start callback and cleared on end, cancel or stop(), and nothing is
 * drawn while it is false.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.taobao.movie.android.home.R

import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

import unnamed.DensityUtil
import unnamed.Logger
import unnamed.ResourceUtils

class BlowUpEffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) , Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener{

    /**
     * 这次爆炸的初始位置
     */
    var oriPosition: PointF? = null

    /**
     * Gets every animator callback before this view updates its own state.
     */
    var animatorListener: Animator.AnimatorListener? = null

    var isPlaying: Boolean = false
        private set

    private lateinit var paint: Paint

    /**
     * Milliseconds since the animation began, taken from currentPlayTime; positions are computed
     * from this time, not from the animator's 0..1 value.
     */
    private var playingTime: Long = 0

    private var valueAnimator: ValueAnimator? = null

    /**
    * 炸开物体个数
    * */
    private var blowUpObjNum = 0

    /**
    * 重力大小
    * */
    private var gravity = 0f

    /**
     * 质点集合
     */
    private val mParticleSet = ArrayList<Particle>()

    /**
     * 当前画笔透明度
     */
    private var currentPaintAlpha = 1.0f

    private lateinit var colors: Array<Int>

    init {
        blowUpObjNum = BlowUpConfig.instance.blowUpCount
        // 单位统一化 cm -> px -> mm -> mn 9.8 / 1e6
        gravity = BlowUpConfig.instance.gravityScale * 100 * 9.80665f / 1000000f
        currentPaintAlpha = 1f
        colors = arrayOf(
            ResourceUtils.getColor(R.color.tpp_primary_red),
            ResourceUtils.getColor(R.color.tpp_secondary_blue),
            ResourceUtils.getColor(R.color.tpp_secondary_orange),
            ResourceUtils.getColor(R.color.tpp_secondary_green),
            ResourceUtils.getColor(R.color.tpp_secondary_purple)
        )
        // Must run after colors is assigned, since each particle picks one of them.
        initArgument()
    }

    private fun initArgument() {
        // 生成质点
        for (i in 1..blowUpObjNum) {
            // nextInt(200, 1000) yields 200..999, so with scale 1 the speed is 0.2..0.999 per ms.
            val speed = Random.nextInt(200, 1000) * BlowUpConfig.instance.speedScale / 1000f
            // 角度rad范围（0,2*PI）
            val radius = Random.nextDouble(0.0, 2 * Math.PI)
            // Angle 0 gives vHor 0 and vVertical = speed, so the dot goes straight up; draw()
            // subtracts the vertical part from y.
            val vHor = speed * sin(radius)
            val vVertical = speed * cos(radius)
            Logger.log("BlowUpEffectView", "vHor=$vHor,vVertical=$vVertical,radius=$radius,v=$speed")
            val moveVector = PointF(vHor.toFloat(), vVertical.toFloat())
            // Radius 3..14 in dp, converted to pixels when drawn.
            val colorRadius = Random.nextInt(3, 15)
            val random = Random.nextInt(colors.size)
            val color = colors[random]
            val particle = Particle(moveVector, color, colorRadius.toFloat())
            mParticleSet.add(particle)
        }
        // The 0..1 value only drives the fade; the particles are built once and reused on every
        // start.
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator?.duration = 2000
        valueAnimator?.interpolator = LinearInterpolator()
        valueAnimator?.addListener(this)
        valueAnimator?.addUpdateListener(this)
        paint = Paint()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // 画笔默认颜色
        paint.color = ResourceUtils.getColor(R.color.tpp_gradient_red_end)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        if (!isPlaying) {
            return
        }
        // 根据时间参数计算位置
        val halfGT = gravity * 0.5f * playingTime * playingTime

        mParticleSet.forEach {
            // A null oriPosition makes the burst start at the view's top-left corner.
            val x = (oriPosition?.x ?: 0f) + it.velocity.x * playingTime
            // F = ma（受力分析：质点受到地球的万有引力）known: a = g(重力常量)
            // s = 1/2 g * t^2 + v1 * t
            // v_t = g * t + v1
            // v_t = v1(该运动的初速度) +v2(v2取决于重力加速度的运动分量)
            val y = (oriPosition?.y ?: 0f) - (it.velocity.y * playingTime * 1.0f - halfGT)
            paint.color = it.color
            // Scales the 0..1 fade to Paint's 0..255 alpha range.
            paint.alpha = (currentPaintAlpha * 255).toInt()
            canvas?.drawCircle(x, y, DensityUtil.dpToPx(it.radius).toFloat(), paint)
        }
    }

    /*********Animator listener*********/

    override fun onAnimationCancel(animation: Animator) {
        animatorListener?.onAnimationCancel(animation)
        isPlaying = false
    }

    override fun onAnimationEnd(animation: Animator) {
        animatorListener?.onAnimationEnd(animation)
        isPlaying = false
    }

    override fun onAnimationRepeat(animation: Animator) {
        animatorListener?.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        animatorListener?.onAnimationStart(animation)
        currentPaintAlpha = 1f
        playingTime = 0
        // Drawing begins only once this callback arrives after start().
        isPlaying = true
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        // 动态changeAlpha
        currentPaintAlpha = if (fraction < 0.8) 1f else (1f - (fraction - 0.8f) * 5f)
        playingTime = animation.currentPlayTime // ms
        // Triggers draw() with the new time and alpha.
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /*********public function*******/
    fun start() {
        currentPaintAlpha = 1f
        playingTime = 0
        // isPlaying is set by onAnimationStart, not here.
        valueAnimator?.start()
    }

    fun stop() {
        // Cancelling a running ValueAnimator fires onAnimationCancel and then onAnimationEnd, so
        // animatorListener receives both.
        valueAnimator?.cancel()
        currentPaintAlpha = 1f
        playingTime = 0
        isPlaying = false
    }

    /**
     * 炸开的质点
     */
    class Particle(velocityVector: PointF,
                   color: Int,
                   r: Float) {
        // 运动速度
        var velocity = PointF(0f, 0f)
            private set

        // 初始颜色
        var color: Int = ResourceUtils.getColor(R.color.tpp_primary_red)
            private set

        // 半径
        var radius = 10f
            private set

        /**
         * Replaces the field defaults with the constructor arguments.
         */
        init {
            velocity = velocityVector
            this.color = color
            this.radius = r
        }
    }

    /**
    * 炸开动画参数配置
    * */
    class BlowUpConfig private constructor() {

        /**
         * 炸开的物体个数
         */
        val blowUpCount: Int
            get() {
                return 20
            }

        /**
         * 重力大小
         */
        val gravityScale: Float
            get() {
                return 1f
            }

        /**
         * 运动速度
         */
        val speedScale: Float
            get() {
                return 1f
            }

        companion object {
            val instance = BlowUpConfig()
        }

    }
}
