/*
 * Span built from a parsed HTML attribute that can recolor text and scale its size by a level
 * indexing sizeScales. The color and level are read once in init and applied to each paint the
 * framework passes in.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.UpdateAppearance
import com.alibaba.pictures.bricks.util.htmlparser.HtmlNode

class StyleSpan(attr: HtmlNode.HtmlAttr) : MetricAffectingSpan(), UpdateAppearance {
    private var color: Int
    private var sizeLevel: Int

    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {
        // A color of exactly 1 leaves the paint's color unchanged.
        if (color != 1) {
            tp.color = color
        }
        if (sizeLevel > 0) {
            // Levels above the table are clamped for good by writing back to the field; e.g. level
            // 9 becomes 7 and scales by 1.4.
            if (sizeLevel > sizeScales.size) {
                sizeLevel = sizeScales.size
            }
            // Levels are 1-based, so level 3 reads index 2 and scales 20px text to 22px; a level
            // of 0 or less skips sizing.
            tp.textSize = tp.textSize * sizeScales[sizeLevel - 1]
        }
    }

    /**
     * 更新度量状态
     */
    override fun updateMeasureState(tp: TextPaint) {
        if (sizeLevel > 0) {
            if (sizeLevel > sizeScales.size) {
                sizeLevel = sizeScales.size
            }
            tp.textSize = tp.textSize * sizeScales[sizeLevel - 1]
        }
    }

    companion object {
        private val sizeScales = floatArrayOf(0.9f, 1.0f, 1.1f, 1.2f, 1.28f, 1.35f, 1.4f)
    }

    init {
        color = attr.getColor()
        sizeLevel = attr.getSize()
    }
}
