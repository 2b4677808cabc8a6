/*
 * A replacement span that reserves a fixed width, given by the constructor, for the characters it
 * covers. Its draw method is empty, so the span shows as blank space.
 */
package com.alibaba.pictures.bricks.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class WhitespaceSpan(private val width: Int) : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        // do nothing
    }
}
