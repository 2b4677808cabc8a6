/*
 * Span that underlines its text by turning on the paint's underline flag.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderLine : CharacterStyle() {
    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = true
    }
}
