/*
 * Derives its height from its width. When a positive ratio is set, onMeasure passes exact specs to
 * FrameLayout, so the children lay out inside that box.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A frame whose height follows its width times hwRatio (height / width); 0 or less measures as usual. */
class HWRatioLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var hwRatio = 0f

    fun setHwRatio(ratio: Float) {
        if (hwRatio != ratio) {
            hwRatio = ratio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (hwRatio > 0f) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // The result is truncated: width 301 with ratio 0.5 gives 150.5, measured as 150. The
            // width comes from the spec's size even in UNSPECIFIED mode.
            val height = (width * hwRatio).toInt()
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
