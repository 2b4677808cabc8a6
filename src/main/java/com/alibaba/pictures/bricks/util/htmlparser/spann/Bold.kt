/*
 * Span that bolds its text by merging Typeface.BOLD into the paint's current style through
 * Heading.applyStyle, in both measure and draw, so the laid-out width matches the drawn glyphs.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class Bold : MetricAffectingSpan() {
    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {
        Heading.applyStyle(tp, Typeface.BOLD)
    }

    /**
     * 更新度量状态
     */
    override fun updateMeasureState(p: TextPaint) {
        Heading.applyStyle(p, Typeface.BOLD)
    }
}
