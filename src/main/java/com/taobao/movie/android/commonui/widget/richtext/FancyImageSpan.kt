/*
 * An ImageSpan that centres its drawable on the text's vertical middle, with an optional square
 * size. getSize reports the width and reshapes the line metrics, and draw places the image to
 * match.
 */
package com.taobao.movie.android.commonui.widget.richtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

open class FancyImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable)

    constructor(context: Context, bitmap: Bitmap, size: Int? = null) : super(context, bitmap) {
        // A null size keeps the superclass bounds; any other value makes the bounds size by size.
        size?.let { drawable?.setBounds(0, 0, it, it) }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        val metricsInt = paint.fontMetricsInt
        // The text middle is y + descent - (descent - ascent)/2. For y 100, ascent -40 and descent
        // 10 that gives 85, so a 30-high image is drawn from 70.
        canvas.translate(
            x, (y + metricsInt.descent - (metricsInt.descent - metricsInt.ascent) / 2).toFloat() -
                (drawable.bounds.bottom - drawable.bounds.top) / 2f
        )
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetrics: Paint.FontMetricsInt?): Int {
        return drawable.bounds.also { bound ->
            fontMetrics?.let {
                val metricsInt = paint.fontMetricsInt
                val drawH = bound.bottom - bound.top
                val center = metricsInt.ascent + (metricsInt.descent - metricsInt.ascent) / 2
                // With ascent -40 and descent 10, center is -15, so a 60-high image sets ascent
                // -45 and descent 15. These values replace the font's own, even for a smaller
                // image.
                it.ascent = center - drawH / 2
                it.top = it.ascent
                it.descent = center + drawH / 2
                it.bottom = it.descent
            }
        }.right
    }
}
