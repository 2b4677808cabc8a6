/*
 * Draws a single line of text that fades to transparent at its right end when the text is wider
 * than the view, and otherwise draws normally. onLayout decides whether the fade is needed by
 * comparing the measured text width with the view width. onSizeChanged rebuilds the horizontal
 * gradient for the new width, and onDraw lazily builds it if it is still missing. When the fade
 * applies, onDraw paints the text itself with the gradient as the paint shader instead of calling
 * the normal TextView drawing.
 */
package com.alibaba.pictures.kit.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EndCoverTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Horizontal shader that is opaque in the text colour and then fades to transparent; it is
     * reused until onSizeChanged forces a rebuild.
     */
    var gradient: LinearGradient? = null
    /**
     * Set in onLayout and read in onDraw; it stays false until a layout pass has seen non-empty
     * text.
     */
    var needEndCover: Boolean = false
    // delta of y offset when use canvas.drawText())
    var offsetY: Float = 0.toFloat()
    var fontMetrics: Paint.FontMetrics = Paint.FontMetrics()
    // 渐变区域宽度与文本高度之比
    var endCoverAreaWidthRatioOfHeight = 1.1f

    /**
     * Recomputes the baseline on every call, but rebuilds the gradient only when none exists or
     * when force is true, so a text colour change keeps the old gradient until the next size
     * change.
     */
    private fun tryCreateGradient(force: Boolean) {
        paint?.getFontMetrics(fontMetrics)

        val textHeight = fontMetrics.descent - fontMetrics.ascent

        // Vertically centres the text box and then moves to the baseline by subtracting ascent,
        // which is negative.
        offsetY = (measuredHeight - textHeight) / 2 - fontMetrics.ascent + paddingTop + 1

        if (gradient == null || force) {
            var ratio = 2f / 3f
            if (measuredWidth > 0) {
                // The fade width is textHeight times the ratio. With textHeight 20, ratio 1.1 and
                // width 200, this gives 1 - 22/200 = 0.89, so the last 11% of the width fades. The
                // result is clamped to the range 0 to 1.
                ratio = 1 - textHeight * endCoverAreaWidthRatioOfHeight / measuredWidth

                if (ratio > 1) {
                    ratio = 1f
                } else if (ratio < 0) {
                    ratio = 0f
                }
            }
            // 渐变结束位置为Right
            gradient = LinearGradient(
                0f,
                0f,
                measuredWidth.toFloat(),
                0f,
                intArrayOf(currentTextColor, currentTextColor, Color.TRANSPARENT),
                floatArrayOf(0f, ratio, 1f),
                Shader.TileMode.CLAMP
            )
        }
    }

    fun configFakeBoldTypeface(fakeBoldText: Boolean = true) {
        paint.isFakeBoldText = fakeBoldText
    }

    /**
     * tryCreateGradient runs on every draw so that offsetY follows the current font metrics.
     */
    override fun onDraw(canvas: Canvas) {
        tryCreateGradient(false)
        if (needEndCover && paint != null && gradient != null) {
            paint?.shader = gradient
            if (canvas != null) {
                // Draws the whole text as one line starting at x 0, ignoring the TextView layout,
                // line breaks and left padding.
                canvas.drawText(text.toString(), 0f, offsetY, paint)
            }
        } else {
            // The shader is cleared so that a gradient left from an earlier faded draw does not
            // tint normal drawing.
            paint.shader = null
            super.onDraw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val textContent = text ?: return
        if (textContent.isEmpty()) return

        // The text width is compared with the full measured width, not with the width inside the
        // padding.
        needEndCover = (measuredWidth < paint.measureText(textContent.toString()))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient is tied to measuredWidth, so each size change forces a rebuild.
        tryCreateGradient(true)
    }

    fun setEndCoverAreaRatio(ratio: Float) {
        endCoverAreaWidthRatioOfHeight = ratio
    }
}
