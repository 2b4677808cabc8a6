/*
 * Span for inline code that shrinks text to 85% of the inherited size, switches to a monospace
 * typeface and adds a background color when drawing.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class Code : MetricAffectingSpan() {
    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.bgColor = CODE_BACKGROUND_COLOR
        tp.textSize = tp.textSize * 0.85f
        tp.typeface = Typeface.MONOSPACE
    }

    override fun updateMeasureState(tp: TextPaint) {
        // Repeats the size and typeface change of updateDrawState so layout measures the same
        // glyphs it later draws, e.g. 40px text is measured at 34px.
        tp.textSize = tp.textSize * 0.85f
        tp.typeface = Typeface.MONOSPACE
    }

    companion object {
        private const val CODE_BACKGROUND_COLOR = -0xe0e0f
    }
}
