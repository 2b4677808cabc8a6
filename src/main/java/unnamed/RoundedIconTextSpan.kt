/*
 * Replaces a text range with a badge: a filled rounded rectangle holding an optional icon followed
 * by the text in its own color and size. getSize computes the width and stores it in
 * measuredWidth, which draw then uses for the rectangle, so draw depends on getSize having run for
 * the same range. Dimensions are given in dp and converted to px once at construction. draw
 * restores the paint's color, text size and style afterwards, so later text on the line is
 * unaffected.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.core.graphics.withSave

class RoundedIconTextSpan(
    context: Context,
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val textColor: Int,
    textSize: Float,
    cornerRadius: Float,
    private val icon: Drawable?,
    horizontalPadding: Float,
    verticalPadding: Float,
    iconTextGap: Float,
    iconWidth: Float?,
    iconHeight: Float?,
    private val alignWeight: Float,
    private val alignRatio: Float
) : ReplacementSpan() {
    /**
     * From here on, all dimensions are stored in px.
     */
    private val cornerRadius = DisplayUtils7.dipToPx(cornerRadius)
    private val textSize = DisplayUtils7.dipToPx(textSize)
    private val horizontalPadding = DisplayUtils7.dipToPx(horizontalPadding)
    private val verticalPadding = DisplayUtils7.dipToPx(verticalPadding)
    private val iconTextGap: Float = DisplayUtils7.dipToPx(iconTextGap)
    // 优先取传入的尺寸（dp转px），否则用drawable的intrinsic
    private val iconWidth: Int = iconWidth?.let { DisplayUtils7.dipToPx(it).toInt() } ?: (icon?.intrinsicWidth ?: 0)
    /**
     * With no given size and no icon, the size is 0. A drawable without an intrinsic size reports
     * -1.
     */
    private val iconHeight: Int = iconHeight?.let { DisplayUtils7.dipToPx(it).toInt() } ?: (icon?.intrinsicHeight ?: 0)
    /**
     * Written by getSize and read by draw as the background width. It stays 0 until getSize runs.
     */
    private var measuredWidth: Int = 0

    init {
        // Bounds stay at the origin. draw places the icon by translating the canvas.
        icon?.setBounds(0, 0, this.iconWidth, this.iconHeight)
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldColor = paint.color
        val oldTextSize = paint.textSize
        val oldStyle = paint.style

        paint.textSize = this.textSize
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        val rectHeight = textHeight + verticalPadding * 2

        // Centers the rectangle in the line: with top 0, bottom 60 and rectHeight 40, rectTop is
        // 10.
        val defaultRectTop = (top + (bottom - top) / 2.0f - rectHeight / 2.0f)
        val defaultRectBottom = defaultRectTop + rectHeight

        val (rectTop, rectBottom) = if(alignWeight > 0) {
            val lineHeight = bottom - top
            val spanHeight = lineHeight - (lineHeight - textHeight) * alignRatio
            val offsetRectTop = spanHeight / 2.0f + top - rectHeight / 2.0f
            val offsetRectBottom = offsetRectTop + rectHeight
            offsetRectTop to offsetRectBottom
        } else {
            defaultRectTop to defaultRectBottom
        }

        paint.color = this.backgroundColor
        paint.style = Paint.Style.FILL
        // The width comes from getSize, not from this call's text.
        val rect = RectF(x, rectTop, x + measuredWidth, rectBottom)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        icon?.let { d ->
            canvas.withSave {
                // icon 垂直居中
                val iconTop = (rectHeight - iconHeight.toFloat()) / 2f + rectTop
                // icon 左侧留出水平内边距
                val iconLeft = x + horizontalPadding
                // The translate happens inside withSave, so it is undone before the text is drawn.
                translate(iconLeft, iconTop)
                d.draw(this)
            }
        }

        paint.color = this.textColor
        // 文字绘制，起点要考虑icon宽度和间距
        val textStartX = x + horizontalPadding + (icon?.let { iconWidth + iconTextGap } ?: 0f)
        // 文字居中
        val baseline = rectHeight / 2f + rectTop - (fontMetrics.descent + fontMetrics.ascent) / 2f
        canvas.drawText(text, start, end, textStartX, baseline, paint)

        paint.color = oldColor
        paint.textSize = oldTextSize
        paint.style = oldStyle
    }

    /**
     * fm is left untouched, so the span never enlarges the line. A badge taller than the line
     * extends past top and bottom.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val oldTextSize = paint.textSize
        paint.textSize = this.textSize
        val textWidth = paint.measureText(text, start, end)
        // 如果有icon，宽度 = horizontalPadding + iconWidth + iconTextGap + textWidth + horizontalPadding
        // 如果没有icon，宽度 = horizontalPadding + textWidth + horizontalPadding
        val iconPart = icon?.let { iconWidth + iconTextGap } ?: 0f
        // toInt truncates, so a sum of 57.8 gives 57, and the background can be up to 1 px
        // narrower than its contents.
        measuredWidth = (horizontalPadding + iconPart + textWidth + horizontalPadding).toInt()
        paint.textSize = oldTextSize
        return measuredWidth
    }
}
