/*
 * Draws the span's drawable vertically centered on the line's text instead of at ImageSpan's
 * default position.
 */
package com.taobao.movie.android.commonui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 图标与所在行文字垂直居中对齐的 ImageSpan
 */
class MoIconReplaceTextSpan(drawable: Drawable) : ImageSpan(drawable) {
  override fun draw(
      canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
      top: Int, y: Int, bottom: Int, paint: Paint
  ) {
    val d = getDrawable() ?: return
    val fm = paint.fontMetricsInt
    // Example: with y=100, ascent -40, descent 10 and drawable bottom 30, the result is
    // (10+100+100-40)/2-15 = 70.
    val itemTop = (fm.descent + y + y + fm.ascent) / 2 - d.bounds.bottom / 2
    canvas.save()
    canvas.translate(x, itemTop.toFloat())
    d.draw(canvas)
    canvas.restore()
  }
}
