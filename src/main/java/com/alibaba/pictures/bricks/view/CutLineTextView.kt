/*
 * Draws a 2 px horizontal line across the full width of the text view on every draw, in the
 * current text colour.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CutLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {

    var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        init()
    }

    private fun init() {
        val textColor = paint.color

        mPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = textColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        // The line sits at 2.7/5 of the view height; e.g. a 50 px tall view gets it at y = 27.
        val textSize = height * 2.7f / 5
        // The colour is re-read on each draw, so it follows later text colour changes.
        mPaint.color = paint.color
        canvas.drawLine(0f, textSize, width.toFloat(), textSize, mPaint)
    }
}
