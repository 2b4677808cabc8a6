/*
 * Draws a circular timer: a filled disc in backColor with a stroked arc on top whose sweep in
 * degrees is the angle field. startTimer(duration, callback) builds an ObjectAnimator on the
 * "angle" property. It drives setAngle linearly from the current angle toward +360 or -360, and
 * each setAngle call invalidates so onDraw repaints. The view is its own animator listener and
 * calls the callback's onTimerFinish when the animator ends. stopTimer pauses and keeps the angle
 * so the no-argument startTimer can resume with a scaled duration, while cancelTimer resets the
 * angle. Each method body in the class first checks the companion ISurgeon flag and, when
 * InstrumentAPI.support accepts that method's id, hands the call to surgeon$dispatch and returns.
 */
package com.taobao.movie.android.commonui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.DensityUtil

/**
 * 定时播放view(分为正向和反向)
 */
class TimerPlayView : View, Animator.AnimatorListener {
    /**
     * Current sweep in degrees. It is positive when clockwise and negative otherwise, because the
     * animator targets +360 or -360.
     */
    private var angle: Float = 0f
    /**
     * Angle at the start of the latest run. The no-argument startTimer divides by the distance
     * from here to the end to find the share still left.
     */
    private var startAngle: Float = 0f
    private val rectF = RectF()
    private val interpolator = LinearInterpolator()
    /**
     * Kept after a cancel so the no-argument startTimer can still read its duration. Each
     * startTimer(duration, callback) replaces it.
     */
    private var anim: ObjectAnimator? = null
    /**
     * Stored so that a resume through the no-argument startTimer passes the same callback on.
     */
    private var callback: TimerCallback? = null
    /**
     * Chooses the animator target (+360 or -360) and, in reverse timing, the direction of the arc
     * for the remaining part.
     */
    private var isClockwise = true//是否顺时钟
    private var isForwardTiming = true//是否正向计时
    /**
     * Fill color of the disc drawn under the arc.
     */
    private var backColor = -0x67000000
    private var isSupportBackGroundTiming = false//是否支持在后台进行计时，默认为false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * One Paint is shared by the disc and both arcs, so each draw step sets its own color and
     * style first.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = DensityUtil.dp2px(1.5f).toFloat()
    }


    override fun onDraw(canvas: Canvas) {
        if (`$surgeonFlag` != null && InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, canvas))
            return
        }
        super.onDraw(canvas)
        // Insets the oval by the stroke width on each side so the stroke stays inside the view.
        // For example, a 100 px wide view with a 3 px stroke gives x from 3 to 97.
        rectF.set(paint.strokeWidth, paint.strokeWidth, width - paint.strokeWidth, height - paint.strokeWidth)
        paint.color = backColor
        paint.style = Paint.Style.FILL
        canvas?.drawCircle(rectF.centerX(), rectF.centerY(), getRadius(), paint)
        if (isForwardTiming) {//正向计时
            paint.color = -0x1
            paint.style = Paint.Style.STROKE
            canvas?.drawArc(rectF, -90f, angle, false, paint)
        } else {//反向计时
            paint.color = -0x1
            paint.style = Paint.Style.STROKE
            // Draws the unswept part in the opposite direction. For example, clockwise at angle 90
            // gives a sweep of -270, which covers the 270° not yet passed.
            canvas?.drawArc(rectF, -90f, if (isClockwise) angle - 360 else angle + 360, false, paint)
            paint.color = 0x4dffffff
            paint.style = Paint.Style.STROKE
            // The translucent arc overlays the part already swept.
            canvas?.drawArc(rectF, -90f, angle, false, paint)
        }
    }

    /**
     * ObjectAnimator finds this setter through the property name "angle", so renaming it breaks
     * the animation.
     */
    fun setAngle(angle:Float){
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, angle))
            return
        }
        this.angle=angle
        invalidate()
    }

    fun setIsClockwise(clockwise: Boolean) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, clockwise))
            return
        }
        isClockwise = clockwise
    }

    fun setIsForwardTiming(forwardTiming: Boolean) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, forwardTiming))
            return
        }
        isForwardTiming = forwardTiming
    }

    fun setIsSupportBackGroundTiming(supportBackGroundTiming: Boolean) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this, supportBackGroundTiming))
            return
        }
        this.isSupportBackGroundTiming = supportBackGroundTiming
    }

    fun setBackColor(backColor: Int) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, backColor))
            return
        }
        this.backColor = backColor
    }

    fun setStrokeWidth(width: Float) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this, width))
            return
        }
        // The new width also changes the inset of the oval on the next draw.
        this.paint.strokeWidth = width
    }

    fun startTimer(duration: Long, callback: TimerCallback?) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "8")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this, duration,callback))
            return
        }
        this.callback = callback
        // At this point anim still holds the old animator, so onAnimationCancel removes the
        // listener from the old animator and not from the new one.
        anim?.cancel()
        startAngle = angle
        // The animation starts from the current angle, so a paused sweep continues where it
        // stopped rather than restarting.
        anim = ObjectAnimator.ofFloat(this, "angle", angle, if (isClockwise) 360f else -360f)
            .apply {
                this.duration = duration
                interpolator = this@TimerPlayView.interpolator
                // Makes sure the view is registered only once as a listener on this animator.
                removeListener(this@TimerPlayView)
                addListener(this@TimerPlayView)
            }
        anim?.start()
    }

    fun startTimer() {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "9")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf(this))
            return
        }
        anim ?: return
        // Scales the remaining time by the unswept share of the last run's angle. For example, a 10000 ms animator stopped
        // at 90° resumes with 10000 × 270 / 360 = 7500 ms. A 16 ms floor keeps the duration from
        // reaching zero.
        val end = if (isClockwise) 360f else -360f
        // The base is the previous run's duration, so repeated resumes chain together. For
        // example, a run resumed from 90° gets 7500 ms; if it is stopped at 180°, the next resume
        // gets 7500 × 180 / 270 = 5000 ms.
        var d = (anim!!.duration * (end - angle) / (end - startAngle)).coerceAtLeast(16F).toLong()
        startTimer(d, callback)
    }

    /**
     * 取消定时器
     */
    fun stopTimer() {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "10")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("10", arrayOf(this))
            return
        }
        // Does nothing if no timer was ever started. The angle stays as it is, so the view keeps
        // showing the paused progress.
        anim ?: return
        if (anim?.isStarted == true) {
            anim?.cancel()
        }
    }

    fun cancelTimer() {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "11")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("11", arrayOf(this))
            return
        }
        if (anim?.isStarted == true) {
            anim?.cancel()
        }
        // Unlike stopTimer, this resets progress: 0° for forward or clockwise timing, 360° otherwise.
        angle = if (isForwardTiming || isClockwise) 0f else 360f
        invalidate()
    }

    fun isStarted(): Boolean {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "12")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("12", arrayOf(this)) as Boolean
        }
        // Returns false before the first startTimer.
        return anim?.isStarted ?: false
    }

    override fun onDetachedFromWindow() {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "13")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("13", arrayOf(this))
            return
        }
        super.onDetachedFromWindow()
        if (!isSupportBackGroundTiming) {//当不支持后台计时时，停止定时器
            stopTimer()
        }
        angle = if (isForwardTiming || isClockwise) 0f else 360f//恢复初始角度
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "14")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("14", arrayOf(this,changedView,visibility))
            return
        }
        super.onVisibilityChanged(changedView, visibility)
        // Any non-VISIBLE value, INVISIBLE or GONE, of this view or of an ancestor cancels and
        // resets the timer. Detaching only stops it.
        if (!isSupportBackGroundTiming) {
            if (visibility != View.VISIBLE) {
                cancelTimer()
            }
        }
    }

    /**
     * 获取半径
     */
    private fun getRadius(): Float {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "15")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("15", arrayOf(this)) as Float
        }
        // Uses half the smaller side so the disc fits in a non-square view. The disc edge sits on
        // the center line of the arc stroke.
        return Math.min(rectF.width() / 2f, rectF.height() / 2f)
    }

    override fun onAnimationRepeat(animation: Animator) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "16")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("16", arrayOf(this,animation))
            return
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "17")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("17", arrayOf(this,animation))
            return
        }
        // If the callback calls startTimer, the listener removal below still targets only the
        // animation that just ended.
        callback?.onTimerFinish()
        animation.removeListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "18")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("18", arrayOf(this,animation))
            return
        }
        // Uses the field rather than the parameter. During startTimer the field still refers to
        // the animator being cancelled.
        anim?.removeListener(this)
    }

    override fun onAnimationStart(animation: Animator) {
        if (`$surgeonFlag`!=null && InstrumentAPI.support(`$surgeonFlag`, "19")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("19", arrayOf(this,animation))
            return
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * Called from onAnimationEnd when the sweep reaches its end.
     */
    interface TimerCallback {
        fun onTimerFinish()
    }
}
