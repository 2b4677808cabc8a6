/*
 * Span that italicizes its text by merging Typeface.ITALIC into the paint's style through
 * Heading.applyStyle in both measure and draw, faking a slant when the font has no italic face.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class Italic : MetricAffectingSpan() {
    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {
        Heading.applyStyle(tp, Typeface.ITALIC)
    }

    /**
     * 更新度量状态
     */
    override fun updateMeasureState(p: TextPaint) {
        Heading.applyStyle(p, Typeface.ITALIC)
    }
}
