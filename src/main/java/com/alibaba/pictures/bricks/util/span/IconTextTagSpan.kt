/*
 * Draws a rounded, coloured tag with an optional icon in place of a text range, using its own text
 * size. getSize measures the tag width and stores it, and draw reuses that stored width for the
 * background, so measuring must come before drawing. Sizes given in dp are turned into pixels
 * once, in init. draw changes the shared Paint's text size, colour and style for a while and puts
 * them back at the end.
 */
package com.alibaba.pictures.bricks.util.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import com.alibaba.pictures.share.common.util.DisplayUtil

/**
 * 文案前小标，ReplacementSpan
 */
class IconTextTagSpan(
    context: Context, @ColorInt backColor: Int, @ColorInt textColor: Int, textSize: Float,
    borderRadius: Float, icon: Drawable?, paddingLeft: Float, paddingRight: Float, distance: Float,
    iconW: Float?, iconH: Float?, verticalAlign: Float, verticalBias: Float
) :
    ReplacementSpan() {
    private val backgroundColor: Int
    private val textColor: Int
    private val cornerRadius: Float
    private val textSize: Float
    private val horizontalPadding: Float
    private val verticalPadding: Float
    private val iconSpacing: Float
    private val verticalAlign: Float
    private val verticalBias: Float

    /**
     * Icon size comes from the explicit dp values when they are given, otherwise from the
     * drawable's intrinsic size; with no icon both stay 0.
     */
    private val icon: Drawable?
    private var iconWidth: Int = 0
    private var iconHeight: Int = 0
    /**
     * Written by getSize and read by draw; it stays 0 until the first measurement.
     */
    private var measuredWidth: Int

    init {
        measuredWidth = 0
        backgroundColor = backColor
        this.textColor = textColor
        this.icon = icon
        this.verticalAlign = verticalAlign
        this.verticalBias = verticalBias
        cornerRadius = DisplayUtil.dp2px(borderRadius)
        this.textSize = DisplayUtil.dp2px(textSize)
        horizontalPadding = DisplayUtil.dp2px(paddingLeft)
        // The value passed as paddingRight is used as vertical padding, added above and below the
        // text height.
        verticalPadding = DisplayUtil.dp2px(paddingRight)
        iconSpacing = DisplayUtil.dp2px(distance)
        iconWidth = if (iconW != null) {
            DisplayUtil.dp2px(iconW).toInt()
        } else {
            icon?.intrinsicWidth ?: 0
        }
        iconHeight = if (iconH != null) {
            DisplayUtil.dp2px(iconH).toInt()
        } else {
            icon?.intrinsicHeight ?: 0
        }
        // Bounds start at the origin; draw places the icon by translating the canvas rather than
        // moving these bounds.
        icon?.setBounds(0, 0, iconWidth, iconHeight)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val textSize = paint.textSize
        val color = paint.color
        val oldStyle = paint.style
        paint.textSize = this.textSize
        //矩形高度=双距离+文字高度
        val metrics = paint.fontMetrics
        val rectHeight = verticalPadding * 2 + (metrics.descent - metrics.ascent)
        //矩形顶部：在父文字区域内垂直居中，verticalAlign>0时按verticalBias偏移
        val realTop: Float

        //父文字区域高度
        val textTop = bottom - top
        val textHeight = metrics.descent - metrics.ascent
        if (verticalAlign > 0) {
            // Example: top 0, bottom 40, text height 20, rect height 28. Without verticalAlign,
            // realTop = 20 - 14 = 6. With verticalBias 1 it is (40 - 20) / 2 - 14 = -4, so the tag
            // moves up by half the spare space times the bias; bias 0 gives the centred 6 again.
            realTop = top + (textTop - (textTop - textHeight) * verticalBias) / 2 - rectHeight / 2
        } else {
            realTop = top + textTop / 2f - rectHeight / 2
        }
        // 底色
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            RectF(x, realTop, x + measuredWidth, realTop + rectHeight),
            cornerRadius,
            cornerRadius,
            paint
        )
        // 图标
        if (icon != null) {
            // Saving and restoring the canvas keeps the translation out of later drawing, even if
            // drawing the icon throws.
            val saveCount = canvas.save()
            try {
                val top = (rectHeight - iconHeight) / 2f + realTop
                val left = x + horizontalPadding
                canvas.translate(left, top)
                icon.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
        // 文字
        paint.color = textColor
        // The text starts after the left padding, the icon and the gap, matching the width added
        // up in getSize.
        val iconWSize = if (icon != null) iconWidth + iconSpacing else 0f
        // The baseline is the tag's centre minus half of descent plus ascent, which centres the
        // glyph box vertically inside the tag.
        canvas.drawText(
            text,
            start,
            end,
            x + horizontalPadding + iconWSize,
            realTop + rectHeight / 2 - (metrics.descent + metrics.ascent) / 2,
            paint
        )
        // 恢复
        paint.color = color
        paint.textSize = textSize
        paint.style = oldStyle
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?,
    ): Int {
        val oldTextSize = paint.textSize
        paint.textSize = textSize
        val iconWSize = if (icon != null) iconWidth + iconSpacing else 0f
        // Width is the icon width plus spacing (only when there is an icon), plus padding on both
        // sides, plus the text width at the tag's text size; for example 30 + 6 + 8 + 40 + 8 = 92,
        // truncated to an Int. fmi is left unchanged, so the tag does not alter the line height.
        val measureTextWidth =
            iconWSize + horizontalPadding + paint.measureText(text, start, end) + horizontalPadding
        measuredWidth = measureTextWidth.toInt()
        paint.textSize = oldTextSize
        return measuredWidth
    }
}
