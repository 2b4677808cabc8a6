/*
 * Caps an image view's width at the max_width attribute. Normal measurement runs first and is then
 * clamped, keeping the measured height.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.pictures.R

class MaxWidthImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var maxWidthPx: Int = 0

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MaxWidthImageView, 0, 0).apply {
            try {
                maxWidthPx = getDimensionPixelSize(R.styleable.MaxWidthImageView_max_width, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A cap of 0 means no limit; for example, a measured 400 px with a 300 px cap becomes 300
        // px wide.
        if (maxWidthPx > 0 && measuredWidth > maxWidthPx) {
            setMeasuredDimension(maxWidthPx, measuredHeight)
        }
    }
}
