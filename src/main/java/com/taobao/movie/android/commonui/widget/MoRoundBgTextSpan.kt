/*
 * Draws text over an optional filled, optionally rounded rectangle. getSize reserves the text
 * width plus padding and margin on each side; draw fills the background after the left margin and
 * writes the text after margin and padding, so it sits inside. Both swap in the span's typeface
 * and restore the paint afterwards.
 */
package com.taobao.movie.android.commonui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import unnamed.DensityUtil

class MoRoundBgTextSpan(
    val bgColor: Int?, // null表示没有背景颜色
    val bgRadius: Float?, // null表示普通矩形，没有圆角
    val textColor: Int? = null,
    val typeface: Typeface? = null
) : ReplacementSpan() {

    /**
     * Must be set before drawing for the background to grow beyond the line height; at 0 it covers
     * only the line.
     */
    var textViewHeight = 0 // text所在的TextView 高度
    val bgPaddingHor = DensityUtil.dip2px(3f).toFloat()
    val bgHorMargin = DensityUtil.dip2px(2f).toFloat()

    private var verticalOffset = 0f // 背景比字高出一半的margin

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
        val textColor = paint.color
        val oldTypeface = paint.typeface
        typeface?.let { paint.typeface = it }
        // E.g. textViewHeight 60 and line height 40 give 10, so the background extends 10 above
        // top and 10 below bottom; smaller heights clamp to 0.
        verticalOffset = (textViewHeight - (bottom - top)) / 2f
        if (verticalOffset < 0) verticalOffset = 0f
        bgColor?.let {
            paint.color = it
            val radiusValue = DensityUtil.dip2px(bgRadius ?: 0f).toFloat()
            val rect = RectF(
                x + bgHorMargin,
                top - verticalOffset,
                x + bgHorMargin + paint.measureText(text, start, end).toInt() + bgPaddingHor * 2,
                bottom + verticalOffset
            )

            canvas.drawRoundRect(rect, radiusValue, radiusValue, paint) //绘制圆角背景矩形框
        }
        // The local textColor holds the paint's colour, so this.textColor is needed for the span's
        // own; null keeps the paint colour.
        paint.color = if (this.textColor == null) {
            textColor
        } else this.textColor
        canvas.drawText(text ?: "", start, end, x + bgPaddingHor + bgHorMargin, y.toFloat(), paint) //绘制矩形框中的字体
        paint.color = textColor
        paint.typeface = oldTypeface
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val oldTypeface = paint.typeface
        typeface?.let { paint.typeface = it }
        val measureText = paint.measureText(text, start, end)
        paint.typeface = oldTypeface
        return (measureText + (bgPaddingHor + bgHorMargin) * 2).toInt()
    }

}
