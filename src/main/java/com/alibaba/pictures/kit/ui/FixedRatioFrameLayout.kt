/*
 * Keeps a fixed width-to-height ratio by rewriting one of the measure specs before FrameLayout
 * measures its children. The ratio and the edge that drives the other come from XML attributes in
 * init, or later from setFixedRatio. A ratio of zero or less turns the rule off and passes the
 * specs through unchanged.
 */
package com.alibaba.pictures.kit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.alibaba.pictures.R

open class FixedRatioFrameLayout @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    // width/height
    var mWHRatio = -1f
    /**
     * Names the edge whose parent-given size is kept; the other edge is derived from it.
     */
    var mFixedEdge: FixedEdge?

    enum class FixedEdge(value: Int) {
        WIDTH(0), HEIGHT(1)
    }

    init {
        mFixedEdge = FixedEdge.WIDTH
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioFrameLayout)
            try {
                mWHRatio = a.getFloat(R.styleable.FixedRatioFrameLayout_wh_ratio, -1f)
                // An attribute value of 1 selects HEIGHT, and any other value selects WIDTH. If
                // reading fails, the values already assigned are kept, and recycle still runs in
                // finally.
                mFixedEdge = if (a.getInt(R.styleable.FixedRatioFrameLayout_fixed_edge, 0) == 1) FixedEdge.HEIGHT else FixedEdge.WIDTH
            } catch (e: Exception) {
            } finally {
                a.recycle()
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        var newHeightMeasureSpec = heightMeasureSpec
        // With WIDTH fixed, a width of 300 and a ratio of 1.5, the height becomes exactly 200.
        // With HEIGHT fixed, a height of 200 gives a width of exactly 300. A spec size of 0 leaves
        // both specs as they were.
        if (mWHRatio > 0) {
            if (mFixedEdge == FixedEdge.HEIGHT) {
                val heightSize = View.MeasureSpec.getSize(newHeightMeasureSpec)
                if (heightSize > 0) {
                    newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec((heightSize * mWHRatio).toInt(), View.MeasureSpec.EXACTLY)
                }
            } else {
                val widthSize = View.MeasureSpec.getSize(newWidthMeasureSpec)
                if (widthSize > 0) {
                    newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec((widthSize / mWHRatio).toInt(), View.MeasureSpec.EXACTLY)
                }
            }
        }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    /**
     * Any ratio of zero or less is stored as -1, which disables the rule. The new values only take
     * effect on the next measure pass.
     */
    fun setFixedRatio(ratio: Float, fixedEdge: FixedEdge) {
        if (ratio <= 0) {
            mWHRatio = -1f
        } else {
            mWHRatio = ratio
        }
        mFixedEdge = fixedEdge
    }
}
