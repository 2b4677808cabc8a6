/*
 * Linear layout that caps and floors its own measured height as fractions of the screen height,
 * each reduced by a fixed pixel offset. The fractions come from XML attributes in init, either a
 * preset sheet style or explicit ratios, and setHeight can replace them later and request a new
 * layout. onMeasure narrows the height spec to the cap before the children are measured, then
 * raises the measured height to the floor afterwards. When both apply and the floor is above the
 * cap, the floor wins because it runs last.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.alibaba.pictures.R
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import kotlin.math.min

/**
 * 按屏幕高度占比限定最大、最小高度
 */
class HRatioLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A ratio of 0 or less turns that limit off.
     */
    private var maxRatio: Float = 0f
    private var minRatio: Float = 0f
    private var extraReduceH: Int = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.HRatioLinearLayout
        )?.let { attr ->
            when (attr.getInt(R.styleable.HRatioLinearLayout_sheet_style, 0)) {
                1 -> {
                    maxRatio = 0.8f
                    minRatio = 0f
                }
                2 -> {
                    maxRatio = 0.8f
                    minRatio = 0.5f
                }
                else -> {
                    maxRatio = attr.getFloat(R.styleable.HRatioLinearLayout_max_ratio_height_of_screen, 0f)
                    minRatio = attr.getFloat(R.styleable.HRatioLinearLayout_min_ratio_height_of_screen, 0f)
                }
            }
            // Subtracted from both the cap and the floor, and read in every style branch.
            extraReduceH = attr.getDimensionPixelSize(R.styleable.HRatioLinearLayout_extra_reduce_height, 0)
            attr.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxRatio > 0f) {
            // 按屏幕高度比例限制最大高度
            val maxH = (DisplayMetrics.getheightPixels(context.resources.displayMetrics) * maxRatio - extraReduceH).toInt()
            // A negative cap leaves the parent's spec untouched, e.g. ratio 0.05 of a 2000 px
            // screen minus a 200 px offset.
            if (maxH >= 0) {
                val mode: Int = View.MeasureSpec.getMode(heightMeasureSpec)
                val size: Int = View.MeasureSpec.getSize(heightMeasureSpec)
                // Keeps the parent's mode and only shrinks the size, so an EXACTLY spec becomes
                // exactly the cap when the cap is smaller. An UNSPECIFIED spec becomes AT_MOST the cap.
                val maxHeightSpec: Int = View.MeasureSpec.makeMeasureSpec(
                    if (mode == View.MeasureSpec.UNSPECIFIED) maxH else min(size, maxH),
                    if (mode == View.MeasureSpec.UNSPECIFIED) View.MeasureSpec.AT_MOST else mode
                )
                super.onMeasure(widthMeasureSpec, maxHeightSpec)
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        if (minRatio > 0f) {
            // 按屏幕高度比例保证最小高度
            val minH = (DisplayMetrics.getheightPixels(context.resources.displayMetrics) * minRatio - extraReduceH).toInt()
            // Example: a 2000 px screen, ratio 0.5 and offset 100 give 900, so a 600 px
            // measurement is raised to 900; only this view's size changes, and the children keep
            // their measured sizes.
            if (minH >= 0 && measuredHeight < minH) {
                setMeasuredDimension(measuredWidth, minH)
            }
        }
    }

    /**
     * All defaults are 0, so a call with no arguments clears both limits.
     */
    fun setHeight(maxRatio: Float = 0f, minRatio: Float = 0f, extraReduceH: Int = 0) {
        this.maxRatio = maxRatio
        this.minRatio = minRatio
        this.extraReduceH = extraReduceH
        requestLayout()
    }

}
