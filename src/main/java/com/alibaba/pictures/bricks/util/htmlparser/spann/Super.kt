/*
 * Superscript span that raises its text by half the paint's ascent, in both measure and draw so
 * layout and drawing agree.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class Super : MetricAffectingSpan() {
    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {
        // ascent is negative, so an ascent of -20 adds -10 to the shift and moves the baseline 10
        // pixels up.
        tp.baselineShift += (tp.ascent() / 2).toInt()
    }

    /**
     * 更新度量状态
     */
    override fun updateMeasureState(tp: TextPaint) {
        tp.baselineShift += (tp.ascent() / 2).toInt()
    }
}
