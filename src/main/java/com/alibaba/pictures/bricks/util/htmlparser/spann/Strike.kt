/*
 * Span that draws a line through its text by turning on the paint's strike-through flag.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.text.TextPaint
import android.text.style.CharacterStyle

class Strike : CharacterStyle() {
    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.isStrikeThruText = true
    }
}
