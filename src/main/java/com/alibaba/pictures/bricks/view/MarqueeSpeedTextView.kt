/*
 * Scrolls one line of text sideways at a set pace when it is wider than the view. startScroll
 * shows two copies of the text with a fixed-width gap between them and drives scrollTo from an
 * endless linear ValueAnimator. RepeatPauseListener holds each cycle for cyclePause. setText and
 * detaching call stopScroll, which puts back the plain text and the zero offset.
 */
package com.alibaba.pictures.bricks.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.util.DisplayUtil
import unnamed.FixedWidthSpan

@SuppressLint("CustomViewStyleable")
class MarqueeSpeedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Holds the text as callers set it, without the doubled copy shown while scrolling;
     * startScroll measures it and stopScroll restores it.
     */
    private var originalText: CharSequence = text ?: ""
    private var animator: ValueAnimator? = null
    private var isScrolling = false

    var speed: Float = 25f // 滚动速度（dp/s）
    var initialDelay: Long = 1000L
    var gap: Float = 15f // 重复文本间隔（dp）
    var cyclePause: Long = 500L // 循环执行一次后停留时长
    var autoStart: Boolean = true // 是否自动开启滚动

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView)
        // Values are read as dimensions, so speed and gap hold pixels; the defaults are converted
        // from the field values with dp2px.
        speed = ta.getDimension(R.styleable.MarqueeTextView_cmv_speed, DisplayUtil.dp2px(context, speed)).toFloat()
        initialDelay = ta.getInt(R.styleable.MarqueeTextView_cmv_initialDelay, initialDelay.toInt()).toLong()
        gap = ta.getDimension(R.styleable.MarqueeTextView_cmv_gap, DisplayUtil.dp2px(context, gap)).toFloat()
        cyclePause = ta.getInt(R.styleable.MarqueeTextView_cmv_cyclePause, cyclePause.toInt()).toLong()
        autoStart = ta.getBoolean(R.styleable.MarqueeTextView_cmv_autoStart, autoStart)
        ta.recycle()

        setSingleLine(true)
        // 强制关闭系统的 ellipsize
        ellipsize = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) {
            // Posting runs the width check after the current message rather than during
            // attachment, when the view may not be laid out yet.
            post { startScroll() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScroll()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Identical non-null text is skipped so that binding it again does not reset a running
        // scroll.
        if (originalText == text && text != null) return
        stopScroll()
        originalText = text ?: ""
        super.setText(originalText, type)
        if (autoStart && isAttachedToWindow) {
            startScroll()
        }
    }

    private fun prepareAndSetScrollingText() {
        // The appended space carries a span of the gap width, so the two copies are exactly gap
        // pixels apart.
        val fixedWidthSpan = FixedWidthSpan(gap.toInt())
        val scrollingText = SpannableStringBuilder(originalText)
        scrollingText.append(" ")
        scrollingText.setSpan(
            fixedWidthSpan, originalText.length, originalText.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        scrollingText.append(originalText)

        super.setText(scrollingText, BufferType.SPANNABLE)
    }

    fun startScroll() {
        if (isScrolling) return
        if (originalText.isBlank()) return

        val textWidth = paint.measureText(originalText.toString())

        // Text that fits is shown as is and no animator is made; isScrolling stays false, so a
        // later call can try again.
        if (textWidth <= width) {
            super.setText(originalText, BufferType.SPANNABLE)
            return
        }

        isScrolling = true
        prepareAndSetScrollingText()

        // Scrolling one text width plus the gap lands the second copy where the first began, so
        // the RESTART jump back to 0 is not visible.
        val targetScroll = (textWidth + gap).toInt()
        // Converts speed to pixels per millisecond: 345 px at 75 px/s gives 345 / 0.075 = 4600 ms
        // per cycle.
        val duration = (targetScroll / (speed / 1000f)).toLong()

        animator = ValueAnimator.ofInt(0, targetScroll).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener {
                val value = it.animatedValue as Int
                scrollTo(value, 0)
            }

            addListener(RepeatPauseListener(this@MarqueeSpeedTextView))
        }

        // startDelay applies only before the first cycle; later cycles are held by the listener.
        animator?.startDelay = initialDelay
        animator?.start()
    }

    fun stopScroll() {
        animator?.cancel()
        animator = null
        isScrolling = false
        // Restores the single copy and resets the offset so that a stopped view shows its text
        // from the start.
        super.setText(originalText, BufferType.SPANNABLE)
        scrollTo(0, 0)
    }
}
