/*
 * Heading span whose companion helper applyStyle is shared with Bold and Italic to add a typeface
 * style to a paint without losing the style it already has.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.LineHeightSpan
import android.text.style.MetricAffectingSpan

class Heading : MetricAffectingSpan(), LineBackgroundSpan, LineHeightSpan {
    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {}

    /**
     * 更新度量状态
     */
    override fun updateMeasureState(paint: TextPaint) {}
    /**
     * 背景
     */
    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, lineNumber: Int) {}

    /**
     * 选择高度
     */
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {}

    companion object {
        fun applyStyle(paint: Paint?, style: Int) {
            val old = paint?.typeface
            val oldStyle = old?.style ?: 0
            // The new style is ORed into the existing one, so applying Italic to Bold text gives
            // BOLD_ITALIC rather than replacing bold.
            val addStyle = style or oldStyle
            val typeface = if (old == null) {
                Typeface.defaultFromStyle(addStyle)
            } else {
                Typeface.create(old, addStyle)
            }
            // Holds the requested bits the created typeface could not supply; e.g. if a family has
            // no bold face and create returns a regular one, flake contains BOLD and the paint
            // fakes it.
            val flake = addStyle and typeface.style.inv()
            if (flake and Typeface.BOLD != 0) {
                paint!!.isFakeBoldText = true
            }
            if (flake and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs to imitate italic when no real italic face is
                // available.
                paint!!.textSkewX = -0.25f
            }
            paint!!.typeface = typeface
        }
    }
}
