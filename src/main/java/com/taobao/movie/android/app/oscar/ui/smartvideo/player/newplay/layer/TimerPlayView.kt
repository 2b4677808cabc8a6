/*
 * Draws a filled disc with a white ring that sweeps from the top to show a count-up or countdown.
 * startTimer(duration, callback) builds an ObjectAnimator on the "angle" property, and each value
 * goes through setAngle and redraws the view. The view listens to its own animator and calls
 * TimerCallback.onTimerFinish only when a run completes. stopTimer pauses by cancelling and keeps
 * the angle. The no-argument startTimer then resumes from that angle, using the saved startAngle
 * and the last duration. Hiding the view cancels and resets the ring unless background timing is
 * on. Detaching stops it under the same rule and resets the angle in every case.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import unnamed.DensityUtil4

/**
 * 定时控件，以圆环进度展示计时
 *
 */
class TimerPlayView :
    View,
    Animator.AnimatorListener {
    /**
     * The stroke width also sets how far onDraw insets the drawing rectangle, so setStrokeWidth
     * shrinks the circle as well as thickening the ring.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = DensityUtil4.dp2px(1.5f).toFloat()
    }
    private val rectF = RectF()
    private val INTERPOLATOR = LinearInterpolator()
    private var backColor = 0x99000000.toInt()
    private var isClockwise = true
    private var isForwardTiming = true
    private var isSupportBackGroundTiming = false
    private var angle = 0F
    /**
     * Angle at which the current animator began; the no-argument startTimer divides by end minus
     * this value to scale the remaining duration.
     */
    private var startAngle = 0F
    private var anim: ObjectAnimator? = null
    /**
     * Half the shorter side of the inset rectangle, so the filled disc stays round and inside the
     * ring in a non-square view.
     */
    private val radius: Float
        get() =
            Math.min(rectF.width() / 2, rectF.height() / 2)
    private var callback: TimerCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setIsClockwise(clockwise: Boolean) {
        isClockwise = clockwise
    }

    fun setIsForwardTiming(forwardTiming: Boolean) {
        isForwardTiming = forwardTiming
    }

    fun setIsSupportBackGroundTiming(supportBackGroundTiming: Boolean) {
        isSupportBackGroundTiming = supportBackGroundTiming
    }

    /**
     * ObjectAnimator reaches this setter through the property name "angle", so renaming it stops
     * the animation; invalidate makes every animated value redraw.
     */
    fun setAngle(angle: Float) {
        this.angle = angle
        invalidate()
    }

    fun setBackColor(backColor: Int) {
        this.backColor = backColor
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    interface TimerCallback {
        fun onTimerFinish();
    }

    fun startTimer(duration: Long, callback: TimerCallback?) {
        this.callback = callback
        anim?.cancel()
        startAngle = this.angle
        // Animates from the current angle to a full turn: a clockwise timer already at 90 sweeps
        // only the last 270 degrees in the given duration.
        val animator = ObjectAnimator.ofFloat(this, "angle", this.angle, if (isClockwise) 360F else -360F)
            .apply {
                this.duration = duration
                interpolator = INTERPOLATOR
                // Removing before adding keeps this view registered once, so onTimerFinish fires
                // once per run.
                removeListener(this@TimerPlayView)
                addListener(this@TimerPlayView)
            }
        anim = animator
        animator.start()
    }

    /**
     * Resumes with the last animator's duration and callback; does nothing if no timed start has
     * happened yet.
     */
    fun startTimer() {
        anim?.apply {
            // Resumes for the unswept share of the last run's duration: 3000 ms started at 0 and
            // stopped at 90 leaves 2250 ms. Never shorter than 16 ms.
            val end = if (isClockwise) 360f else -360f
            startTimer((this.duration * (end - angle) / (end - startAngle)).coerceAtLeast(16f).toLong(), callback)
        }
    }

    /**
     * Cancels without resetting the angle, so the ring stays where it stopped and the no-argument
     * startTimer can resume it.
     */
    fun stopTimer() {
        if (anim?.isStarted == true) {
            anim?.cancel()
        }
    }

    fun cancelTimer() {
        if (anim?.isStarted == true) {
            anim?.cancel()
        }
        // Resets to 0 except for a backward, counter-clockwise timer, which restarts from 360.
        angle = if (isForwardTiming || isClockwise) {
            0F
        } else {
            360F
        }
        invalidate()
    }

    val isStarted: Boolean
        get() = anim?.isStarted == true

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Insets by the stroke width on every side so the stroked arc is not clipped at the view
        // edges.
        rectF[paint.strokeWidth, paint.strokeWidth, width - paint.strokeWidth] =
            height - paint.strokeWidth
        paint.apply {
            color = backColor
            style = Paint.Style.FILL
            canvas?.drawCircle(rectF.centerX(), rectF.centerY(), radius, paint)
        }
        // Forward timing draws only the elapsed arc, starting at the top (-90 degrees).
        if (isForwardTiming) {
            paint.apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                canvas?.drawArc(rectF, -90f, angle, false, paint)
            }
        } else {
            paint.apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                // The white arc shows what remains: clockwise at angle 90 the sweep is -270,
                // covering the three quarters not yet passed.
                canvas?.drawArc(
                    rectF, -90f,
                    if (isClockwise) -360f + angle else +360f + angle, false, paint
                )
            }

            // The translucent arc covers the elapsed part from the same starting point.
            paint.apply {
                color = 0x4DFFFFFF
                style = Paint.Style.STROKE
                canvas?.drawArc(rectF, -90f, angle, false, paint)
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any state other than VISIBLE cancels and resets the ring unless background timing is on.
        if (!isSupportBackGroundTiming && visibility != View.VISIBLE) {
            cancelTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isSupportBackGroundTiming) {
            stopTimer()
        }
        // The angle is reset even when background timing leaves the animator running; there is no
        // invalidate because the view is detached.
        angle = if (isForwardTiming || isClockwise) {
            0F
        } else {
            360F
        }
    }


    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        // Removing the listener here keeps the onAnimationEnd that follows a cancel from reaching
        // this view, so a stopped or cancelled timer never reports finish.
        anim?.removeListener(this)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Reached only on natural completion; the listener is then removed so the next run
        // registers afresh.
        callback?.onTimerFinish()
        animation.removeListener(this)
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
