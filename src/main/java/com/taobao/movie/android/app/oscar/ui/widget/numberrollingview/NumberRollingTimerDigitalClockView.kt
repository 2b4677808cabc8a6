/*
 * Shows a countdown as day, hour, minute and second pairs, each held in a ViewFlipper with two
 * TextViews. startTimer stores the remaining milliseconds and a deadline on the elapsed-realtime
 * clock, then posts doStartTimer. doStartTimer builds a fresh one-second CountDownTimer whose
 * ticks feed animateRollNumberView. That method splits the milliseconds into fields and either
 * flips each flipper or overwrites its shown text, as set by animationSetting. Attach and detach
 * use endTime and isUserStop to pause and resume the countdown, and the timeout listener fires at
 * the end or when a start has no time left.
 */
package com.taobao.movie.android.app.oscar.ui.widget.numberrollingview

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.taobao.movie.android.home.databinding.WidgetRollingNumberDigtalClockViewBinding
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class NumberRollingTimerDigitalClockView : LinearLayout {

    companion object {
        const val TIME_DISPLAY_STYLE_SECONDS = 0
        const val TIME_DISPLAY_STYLE_MINUTE = 1
        const val TIME_DISPLAY_STYLE_HOUR = 2
        const val TAG = "NumberRollingTimerDigitalClockView"
    }

    /**
     * Replaced on every doStartTimer call and cleared by stopTimer and initTimer, so at most one
     * countdown from this view runs at a time.
     */
    var mCDTimer: CountDownTimer? = null
    /**
     * Milliseconds left. It is updated on each tick and zeroed on finish, so the no-argument
     * startTimer resumes from the last tick.
     */
    private var mlRemainTime: Long = 0
    private val viewBinding: WidgetRollingNumberDigtalClockViewBinding =
        WidgetRollingNumberDigtalClockViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var animationSwitch = false
    /**
     * When false, detaching leaves the countdown running while the view is off-window.
     */
    var needCancelOnDetached = true
    var timeDisplayStyle = TIME_DISPLAY_STYLE_HOUR
    var isTimerStarted = false
    /**
     * Set by stopTimer and cleared by both startTimer overloads; onAttachedToWindow only resumes
     * while it is false.
     */
    var isUserStop = false
    /**
     * Deadline in SystemClock.elapsedRealtime milliseconds; reattaching subtracts the current
     * clock from it, so time spent detached is counted.
     */
    var endTime: Long = 0

    var timeOutListener: OnTimeoutListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attributeSet, defStyleAttr)

    /**
     * Example: 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day, then remainders of 1 s, 1 min
     * and 1 h, so all four pairs read "01".
     */
    private fun animateRollNumberView(remainMillis: Long) {
        val totalSeconds = remainMillis / 1000
        val sixty: Long = 60
        val totalMinutes = totalSeconds / sixty
        val totalHours = totalMinutes / sixty
        val hoursPerDay: Long = 24
        val days = totalHours / hoursPerDay
        val seconds = totalSeconds % sixty
        val minutes = totalMinutes % sixty
        val hours = totalHours % hoursPerDay
        val secondsText = if (seconds < 10) "0$seconds" else seconds.toString()
        val minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
        val hoursText = if (hours < 10) "0$hours" else hours.toString()
        // Days are shown with two digits and capped at 99
        val daysText = if (days < 10) "0$days" else if (days > 99) "99" else days.toString()
        if (animationSwitch) {
            animationChange(viewBinding.flipperSecond, secondsText)
            animationChange(viewBinding.flipperMinute, minutesText)
            animationChange(viewBinding.flipperHour, hoursText)
            animationChange(viewBinding.flipperDay, daysText)
        } else {
            noAnimationChange(viewBinding.flipperSecond, secondsText)
            noAnimationChange(viewBinding.flipperMinute, minutesText)
            noAnimationChange(viewBinding.flipperHour, hoursText)
            noAnimationChange(viewBinding.flipperDay, daysText)
        }
    }

    private fun animationChange(viewFlipper: ViewFlipper, text: String) {
        // Unchanged fields are skipped, so only the digits that differ roll on each tick; the
        // shown child must be a TextView.
        if ((viewFlipper.currentView as TextView).text != text) {
            // Write the new value into the hidden child and flip to it
            val nextView = viewFlipper.getChildAt(if (viewFlipper.displayedChild == 0) 1 else 0) as? TextView
            if (nextView != null) {
                nextView.text = text
                viewFlipper.showNext()
            }
        }
    }

    private fun doStartTimer() {
        val remainTime = mlRemainTime
        // With zero or negative time the listener fires at once, no timer is created and the
        // digits are left as they were.
        if (remainTime <= 0) {
            timeOutListener?.onTimeout()
            return
        }
        // The CountDownTimer's length is fixed when it is created. Any existing timer is cancelled
        // and rebuilt, so every start uses the current remaining time.
        mCDTimer?.cancel()
        mCDTimer = null
        if (mCDTimer == null) {
            mCDTimer = object : CountDownTimer(remainTime, 1000L) {
                // The display is set to all zeros before the listener runs.
                override fun onFinish() {
                    mlRemainTime = 0L
                    animateRollNumberView(mlRemainTime)
                    timeOutListener?.onTimeout()
                }

                // Ticks arrive about once a second; the millisecond value is truncated to whole
                // seconds for display.
                override fun onTick(millisUntilFinished: Long) {
                    mlRemainTime = millisUntilFinished
                    animateRollNumberView(mlRemainTime)
                }
            }
            // Resetting the flag lets the block below start the freshly built timer.
            isTimerStarted = false
        }
        if (!isTimerStarted) {
            mCDTimer?.start()
            isTimerStarted = true
        }
    }

    /**
     * Only the visible child is written, and the hidden child keeps its old text.
     */
    private fun noAnimationChange(viewFlipper: ViewFlipper, text: String) {
        (viewFlipper.currentView as TextView).text = text
    }

    /**
     * Turning animation off returns early, so animations set before stay on the flippers; a null
     * argument leaves that flipper's current animation unchanged.
     */
    fun animationSetting(
        animationSwitch: Boolean,
        bottomInAnimation: Animation? = null,
        bottomOutAnimation: Animation? = null
    ) {
        this.animationSwitch = animationSwitch
        if (!animationSwitch) {
            return
        }
        if (bottomInAnimation != null) {
            viewBinding.flipperDay.setInAnimation(bottomInAnimation)
            viewBinding.flipperHour.setInAnimation(bottomInAnimation)
            viewBinding.flipperMinute.setInAnimation(bottomInAnimation)
            viewBinding.flipperSecond.setInAnimation(bottomInAnimation)
        }
        if (bottomOutAnimation != null) {
            viewBinding.flipperDay.setOutAnimation(bottomOutAnimation)
            viewBinding.flipperHour.setOutAnimation(bottomOutAnimation)
            viewBinding.flipperMinute.setOutAnimation(bottomOutAnimation)
            viewBinding.flipperSecond.setOutAnimation(bottomOutAnimation)
        }
    }

    /**
     * Cancels without touching isUserStop or endTime, so a later attach can still restart the
     * countdown.
     */
    fun initTimer() {
        if (mCDTimer != null) {
            mCDTimer?.cancel()
            mCDTimer = null
        }
        isTimerStarted = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val end = endTime
        // Example: if the deadline passed 2000 ms ago, startTimer gets -2000, and doStartTimer
        // fires the timeout listener instead of counting.
        if (end > 0 && !isUserStop) {
            startTimer(end - SystemClock.elapsedRealtime())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val wasUserStop = isUserStop
        if (needCancelOnDetached) {
            // stopTimer marks a user stop, so the earlier flag is restored below. The next attach
            // then resumes unless the caller had stopped the countdown.
            stopTimer()
        }
        isUserStop = wasUserStop
    }

    /**
     * If any call throws, the rest of the styling is skipped and the exception is only printed,
     * while the changes already made stay in place.
     */
    fun setDigitalStyle(
        bgColor: String = "#00000000",
        cornerRadius: Float = 0f,
        textColor: String = "#000000",
        typeface: Typeface? = Typeface.DEFAULT
    ) {
        try {
            // The background color and corner radius go on the root view, behind all the digits
            // and labels.
            ShapeBuilder.create().solidColor(ResourceUtils.parseColor(bgColor))
                .cornerRadius(DensityUtil.dip2px(cornerRadius)).applyTo(viewBinding.root)
            viewBinding.tvDayUnit.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvHourUnit.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvMinuteUnit.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvSecondUnit.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvEndLabel.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvEndUnit.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvDayFront.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvDayFront.typeface = typeface
            viewBinding.tvDayBack.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvDayBack.typeface = typeface
            viewBinding.tvHourFront.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvHourFront.typeface = typeface
            viewBinding.tvHourBack.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvHourBack.typeface = typeface
            viewBinding.tvMinuteFront.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvMinuteFront.typeface = typeface
            viewBinding.tvMinuteBack.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvMinuteBack.typeface = typeface
            viewBinding.tvSecondFront.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvSecondFront.typeface = typeface
            viewBinding.tvSecondBack.setTextColor(ResourceUtils.parseColor(textColor))
            viewBinding.tvSecondBack.typeface = typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnTimeOutListener(timeOutListener: OnTimeoutListener) {
        this.timeOutListener = timeOutListener
    }

    /**
     * endTime is fixed at once, but the timer is built in a posted runnable, so it starts only
     * after the current message on the view's queue.
     */
    fun startTimer(mlRemainTime: Long) {
        isUserStop = false
        this.mlRemainTime = mlRemainTime
        endTime = SystemClock.elapsedRealtime() + this.mlRemainTime
        post { doStartTimer() }
    }

    /**
     * mlRemainTime keeps its last tick value, so the no-argument startTimer can resume from here.
     */
    fun stopTimer() {
        if (mCDTimer != null) {
            mCDTimer?.cancel()
            mCDTimer = null
        }
        isUserStop = true
    }

    /**
     * After a finish mlRemainTime is 0, so this only triggers the timeout listener again.
     */
    fun startTimer() {
        isUserStop = false
        endTime = SystemClock.elapsedRealtime() + mlRemainTime
        post { doStartTimer() }
    }

    /**
     * Called from the timer's onFinish and from doStartTimer when a start has no time left.
     */
    interface OnTimeoutListener {
        fun onTimeout()
    }
}
