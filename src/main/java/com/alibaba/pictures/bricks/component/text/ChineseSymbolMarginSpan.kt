package com.alibaba.pictures.bricks.component.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Adds [margin] px before its text (a negative margin pulls it, and all that follows, to the
 * left), e.g. to cancel the blank half of a leading full-width bracket. Its text is kept on one
 * line.
 */
class ChineseSymbolMarginSpan(private val margin: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        val width = if (text == null) 0f else paint.measureText(text, start, end)
        return maxOf(0, (width + margin).toInt())
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text != null) {
            canvas.drawText(text, start, end, x + margin, y.toFloat(), paint)
        }
    }
}
