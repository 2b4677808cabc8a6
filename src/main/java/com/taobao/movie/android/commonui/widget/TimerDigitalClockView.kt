/*
 * Shows a countdown in a TextView, formatting the remaining milliseconds as seconds,
 * minutes:seconds or hours:minutes:seconds, with each two-digit group wrapped in a
 * rounded-background span. startTimer records an absolute end time on the elapsed-realtime clock
 * and posts doStartTimer, which builds a one-second CountDownTimer that rewrites the text on each
 * tick and calls the timeout listener on finish. Attach and detach use endTime and isUserStop to
 * resume: detaching may cancel the timer, and reattaching restarts it with the time left until
 * endTime unless the caller stopped it. setDigitalStyle must run before the first tick, because
 * the spans are created once and then reused.
 */
package com.taobao.movie.android.commonui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import unnamed.Logger4

/**
 * @className TimerDigitalClockView
 * @description:自定义倒计时控件，显示样式：00:00:00
 */
class TimerDigitalClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    // 0:秒
    // 1:分:秒
    // 2:时:分:秒
    var timeDisplayStyle = TIME_DISPLAY_STYLE_HOUR
    // 是否在detach时候需要取消定时器. true:需要，false:不需要.
    //默认需要。
    var needCancelOnDetached: Boolean = true
    // 剩余时间，单位ms
    private var mlRemainTime: Long = 0
    /**
     * Rebuilt on every doStartTimer and null after stopTimer.
     */
    var mCDTimer: CountDownTimer? = null
    //是否已经在计时
    var isTimerStarted = false
    /**
     * Set by stopTimer; onAttachedToWindow resumes the countdown only while this is false.
     */
    var isUserStop = false
    /**
     * Deadline on the SystemClock.elapsedRealtime clock, so wall-clock changes do not move it;
     * while it is 0, onAttachedToWindow does not resume.
     */
    var endTime: Long = 0
    private var digitalBgColor: Int? = null
    //圆角半径
    private var digitalRadius: Float? = null
    private var digitalTextColor: Int? = null
    private var digitalTypeface: Typeface? = null

    interface OnTimeoutListener {
        fun onTimeout()
    }

    /**
     * Only stores the values; they take effect when span1 to span3 are first created during
     * formatting, so later calls leave existing spans unchanged. A null typeface falls back to
     * DEFAULT_BOLD there.
     */
    fun setDigitalStyle(
        digitalBgColor: Int?, digitalRadius: Float?,
        digitalTextColor: Int?, digitalTypeface: Typeface? = Typeface.DEFAULT
    ) {
        this.digitalBgColor = digitalBgColor
        this.digitalRadius = digitalRadius
        this.digitalTextColor = digitalTextColor
        this.digitalTypeface = digitalTypeface
    }

    var timeOutListener: OnTimeoutListener? = null

    fun setOnTimeOutListener(timeOutListener: OnTimeoutListener) {
        this.timeOutListener = timeOutListener
    }

    /**
     * 剩余时间开始倒计时
     *
     * @param lMillis 剩余时间，单位ms
     */
    fun startTimer(lMillis: Long) {
        isUserStop = false
        mlRemainTime = lMillis
        endTime = SystemClock.elapsedRealtime() + mlRemainTime
        // doStartTimer runs later through post, so it reads whatever mlRemainTime holds at that
        // moment.
        post { doStartTimer() }
    }

    /**
     * 以当前剩余时间开始倒计时
     */
    fun startTimer() {
        isUserStop = false
        // Reuses mlRemainTime, which onTick keeps current, so after stopTimer this resumes from
        // the last tick value.
        endTime = SystemClock.elapsedRealtime() + mlRemainTime
        post { doStartTimer() }
    }

    fun stopTimer() {
        if (null != mCDTimer) {
            mCDTimer!!.cancel()
            mCDTimer = null
        }
        isUserStop = true
    }

    private fun doStartTimer() {
        // A zero or negative time, for example when reattaching after endTime has passed, reports
        // timeout at once without building a timer or changing the text.
        if (mlRemainTime <= 0) {
            if (timeOutListener != null) {
                timeOutListener!!.onTimeout()
            }
            return
        }
        // The CountDownTimer's length is fixed when it is built. Any existing timer is cancelled
        // and rebuilt, so every start uses the current mlRemainTime.
        mCDTimer?.cancel()
        mCDTimer = null
        if (mCDTimer == null) {
            // Ticks every 1000 ms with the milliseconds left, for example 65000 first shows
            // "01:05" in minute style.
            mCDTimer = object : CountDownTimer(mlRemainTime, 1000) {
                override fun onTick(l: Long) {
                    mlRemainTime = l
                    this@TimerDigitalClockView.text =
                        formatTimer2DigitalClockStyle(this@TimerDigitalClockView.mlRemainTime)
                }

                override fun onFinish() {
                    mlRemainTime = 0
                    this@TimerDigitalClockView.text =
                        formatTimer2DigitalClockStyle(this@TimerDigitalClockView.mlRemainTime)
                    if (timeOutListener != null) {
                        timeOutListener!!.onTimeout()
                    }
                }
            }
            // Cleared because a fresh timer was just built, so the check below starts it.
            isTimerStarted = false
        }
        if (!isTimerStarted && null != mCDTimer) {
            mCDTimer!!.start()
            isTimerStarted = true
        }
    }

    private fun formatTimer2DigitalClockStyle(ms: Long): SpannableStringBuilder {
        // Integer division truncates: 90061000 ms gives 90061 s and 1501 min, hours 25 % 24 = 1,
        // mins 1, secs 1, so "01:01:01"; whole days are dropped.
        val totalSec = ms / 1000
        val totalMins = totalSec / 60
        val hours = totalMins / 60 % 24
        val mins = totalMins % 60
        val secs = totalSec % 60
        val strHours: String =
            if (hours < 10L) "0$hours" else hours.toString()
        val strMins: String =
            if (mins < 10L) "0$mins" else mins.toString()
        val strSecs: String =
            if (secs < 10L) "0$secs" else secs.toString()
        // Each field is zero-padded to two digits, so the groups sit at 0–2, 3–5 and 6–8, which
        // are the span ranges set below.
        var tick = strSecs
        when (timeDisplayStyle) {
            TIME_DISPLAY_STYLE_SECONDS -> tick = strSecs
            TIME_DISPLAY_STYLE_MINUTE -> tick = strMins + ":" + strSecs
            else -> tick = "$strHours:$strMins:$strSecs"
        }
        val ssb = SpannableStringBuilder(tick)
        try {
            //每两位数字加圆角背景
            if (span1 == null) {
                // Created once per view and reused on every tick; textViewHeight takes
                // measuredHeight at creation, which is 0 if the view has not been measured yet.
                span1 = MoRoundBgTextSpan(
                    digitalBgColor, digitalRadius, digitalTextColor,
                    digitalTypeface ?: Typeface.DEFAULT_BOLD
                )
                span1!!.textViewHeight = measuredHeight
            }
            ssb.setSpan(span1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if (timeDisplayStyle == TIME_DISPLAY_STYLE_MINUTE ||
                    timeDisplayStyle == TIME_DISPLAY_STYLE_HOUR) {
                if (span2 == null) {
                    span2 = MoRoundBgTextSpan(
                        digitalBgColor, digitalRadius, digitalTextColor,
                        digitalTypeface ?: Typeface.DEFAULT_BOLD
                    )
                    span2!!.textViewHeight = measuredHeight
                }
                ssb.setSpan(span2, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            if (timeDisplayStyle == TIME_DISPLAY_STYLE_HOUR) {
                if (span3 == null) {
                    span3 = MoRoundBgTextSpan(
                        digitalBgColor, digitalRadius, digitalTextColor,
                        digitalTypeface ?: Typeface.DEFAULT_BOLD
                    )
                    span3!!.textViewHeight = measuredHeight
                }
                ssb.setSpan(span3, 6, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            // On failure the text is still returned, possibly without some backgrounds.
            Logger4.d(TAG, e)
        }
        return ssb
    }

    private var span1: MoRoundBgTextSpan? = null

    private var span2: MoRoundBgTextSpan? = null


    /**
     * Lets callers replace the cached spans; setting one to null makes the next format rebuild it
     * from the current style.
     */
    fun getSpan1(): MoRoundBgTextSpan? {
        return span1
    }

    fun setSpan1(span1: MoRoundBgTextSpan?) {
        this.span1 = span1
    }

    fun getSpan2(): MoRoundBgTextSpan? {
        return span2
    }

    fun setSpan2(span2: MoRoundBgTextSpan?) {
        this.span2 = span2
    }

    fun getSpan3(): MoRoundBgTextSpan? {
        return span3
    }

    fun setSpan3(span3: MoRoundBgTextSpan?) {
        this.span3 = span3
    }

    private var span3: MoRoundBgTextSpan? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts from endTime, so time spent detached is counted as elapsed.
        if (endTime > 0L && !isUserStop) {
            startTimer(endTime - SystemClock.elapsedRealtime())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //需要时候取消定时器
        val wasUserStop = isUserStop
        // When needCancelOnDetached is false, the timer keeps ticking and updating the text while
        // the view is detached.
        if (needCancelOnDetached) {
            stopTimer()
        }
        // stopTimer() above marks the stop as a user stop; restoring the earlier flag here lets the
        // next attach resume the countdown unless the caller had stopped it.
        isUserStop = wasUserStop
    }

    companion object {
        const val TIME_DISPLAY_STYLE_SECONDS = 0
        const val TIME_DISPLAY_STYLE_MINUTE = 1
        const val TIME_DISPLAY_STYLE_HOUR = 2
        const val TAG = "TimerDigitalClockView"
    }
}
