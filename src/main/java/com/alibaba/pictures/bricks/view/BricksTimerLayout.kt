/*
 * A countdown view that inflates its layout, tints the text with theme colors and shows the days,
 * hours, minutes and seconds left. start() cancels any earlier timer and stores the finish
 * listener and hide flag. It then either draws the first value and runs a one-second
 * WeakRefCountDownTimer that calls back onTick and onFinish here, or goes straight to onFinish
 * when no time remains. onFinish zeroes the fields, may hide the view and notifies the listener.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.project.TimerView
import com.alibaba.pictures.bricks.component.project.WeakRefCountDownTimer
import com.alibaba.pictures.bricks.util.isPioneerOpen
import kotlin.jvm.JvmOverloads
import unnamed.DensityUtil3
import unnamed.ShapeBuilder
import unnamed.ThemeAttrUtils

class BricksTimerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WeakRefCountDownTimer.OnTickListener {

    /**
     * Kept so the next start() can cancel it; replaced on every start.
     */
    private var mCountDownTimer: WeakRefCountDownTimer? = null

    private val mRoot: View
    private val mPreIcon: TextView
    private val mSaleStartTv: TextView
    private val mTimeDay: TextView
    private val mDayMark: TextView
    private val mTimeHour: TextView
    private val mHourMark: TextView
    private val mTimeMin: TextView
    private val mMinMark: TextView
    private val mTimeSec: TextView

    /**
     * Read by onFinish; each start() overwrites it with its hideWhenFinish argument.
     */
    private var mHideWhenFinish = true

    private var mFinishListener: OnFinishListener? = null

    private val isPioneer = isPioneerOpen()

    init {
        LayoutInflater.from(context).inflate(R.layout.bricks_component_timer_layout, this, true)

        mRoot = findViewById(R.id.id_bricks_time_layout)
        mPreIcon = findViewById(R.id.id_bricks_time_pre_icon)
        mSaleStartTv = findViewById(R.id.id_bricks_time_start_sale)
        mTimeDay = findViewById(R.id.id_bricks_time_day)
        mDayMark = findViewById(R.id.id_bricks_time_day_mark)
        mTimeHour = findViewById(R.id.id_bricks_time_hour)
        mHourMark = findViewById(R.id.id_bricks_time_hour_label)
        mTimeMin = findViewById(R.id.id_bricks_time_min)
        mMinMark = findViewById(R.id.id_bricks_time_min_label)
        mTimeSec = findViewById(R.id.id_bricks_time_sec)

        mHideWhenFinish = true

        // Theme colors are optional; on failure the layout keeps its default styling
        try{
            // The light color fills the rounded background and the dark color is applied to every
            // text view below.
            val lightColor = ThemeAttrUtils.resolveColor(context, R.attr.cb_primary_light)
            val darkColor = ThemeAttrUtils.resolveColor(context, R.attr.cb_primary)

            // A 3dp corner radius is converted to pixels before the drawable is built.
            mRoot.background = ShapeBuilder.create().solid(lightColor).radius(
                DensityUtil3.dip2px(context, 3f).toFloat()
            ).build()

            mPreIcon.setTextColor(darkColor)
            mSaleStartTv.setTextColor(darkColor)
            mTimeDay.setTextColor(darkColor)
            mTimeHour.setTextColor(darkColor)
            mTimeMin.setTextColor(darkColor)
            mTimeSec.setTextColor(darkColor)
            mDayMark.setTextColor(darkColor)
            mHourMark.setTextColor(darkColor)
            mMinMark.setTextColor(darkColor)
        }catch(e: Exception) {}
    }

    override fun onFinish() {
        mTimeDay.text = "00"
        mTimeHour.text = "00"
        mTimeMin.text = "00"
        mTimeSec.text = "00"
        // With hideWhenFinish false the view stays visible showing 00 in all four fields.
        if (mHideWhenFinish) {
            this.visibility = GONE
        }
        mFinishListener?.onTimeFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Splits the remaining milliseconds into the day, hour, minute and second strings put in
        // the four fields.
        TimerView.getDateResult(millisUntilFinished).run {
            mTimeDay.text = days
            mTimeHour.text = hours
            mTimeMin.text = minutes
            mTimeSec.text = seconds
        }
    }

    fun start(
        startSaleStr: String,
        subTime: Long,
        hideWhenFinish: Boolean = true,
        finishListener: OnFinishListener
    ) {
        // Cancelled first so an older timer can't keep updating these views or fire onFinish a
        // second time.
        mCountDownTimer?.cancel()

        mCountDownTimer = null
        mFinishListener = finishListener
        mHideWhenFinish = hideWhenFinish

        mSaleStartTv.text = startSaleStr
        // subTime is the milliseconds left, passed on as the timer's duration; zero or negative
        // skips the timer.
        if (subTime > 0) {
            this.visibility = VISIBLE
            // Fills the fields at once so they hold current values before the timer's first
            // callback.
            onTick(subTime)
            mCountDownTimer =
                WeakRefCountDownTimer(subTime, 1000, this).apply { start() }
        } else {
            // Zeroes the fields, hides the view if asked and still notifies the listener.
            onFinish()
        }
    }

    /**
     * Called by onFinish, whether the countdown ran out or start() was given no time left.
     */
    interface OnFinishListener {
        /**
         * 时间结束
         */
        fun onTimeFinish()
    }
}
