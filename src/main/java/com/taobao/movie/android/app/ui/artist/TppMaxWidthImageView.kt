/*
 * Caps the view's measured width at a max_width dimension read from XML attributes, letting
 * AppCompatImageView measure first and then only narrowing the result; a value of 0 or less leaves
 * measurement untouched.
 */
package com.taobao.movie.android.app.ui.artist

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.taobao.movie.android.trade.R

class TppMaxWidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * 最大宽度px.
     */
    private val maxWidthPx: Int
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TppMaxWidthImageView)
        // 最大宽度
        maxWidthPx = typedArray.getDimensionPixelSize(R.styleable.TppMaxWidthImageView_max_width, 0)

        // Recycled right after the single read, so the TypedArray is not touched again.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (maxWidthPx > 0) {
            val measuredWidth = measuredWidth
            if (measuredWidth > maxWidthPx) {
                // Only the width is clamped and the height keeps the super measurement, e.g.
                // measured 500x200 with a 300 cap becomes 300x200.
                setMeasuredDimension(maxWidthPx, measuredHeight)
            }
        }
    }
}
