/*
 * Block quote span: it reserves a left margin of indent plus gap, draws a bar of width indent in
 * that margin for each line, colors the text and scales every line's metrics by HEIGHT_SCALE. The
 * margin sizes come from HtmlView's text size once, when the companion loads.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import com.alibaba.pictures.bricks.util.htmlparser.HtmlView

class Quote : CharacterStyle(), LeadingMarginSpan, LineHeightSpan {
    /**
     * 获取前导边距
     */
    override fun getLeadingMargin(first: Boolean): Int {
        // With text size 40 this is 10 + 40 = 50 pixels, of which the first 10 hold the bar and
        // the rest separate it from the text.
        return (indent + gap).toInt()
    }

    /**
     * 绘制前导边距
     */
    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
                                   text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout) {
        // The paint is shared with text drawing, so its style and color are saved here and
        // restored after the bar is drawn.
        val originStyle = p.style
        val originColor = p.color
        val newTop: Int
        val adjust = 5
        // For lines after the first, the bar starts above top by the line's bottom-minus-baseline
        // distance so it joins the previous line's bar without a gap.
        newTop = if (!first) {
            // 缩进修订
            top - (bottom - baseline)
        } else {
            (top - indent).toInt() + adjust
        }
        // 画灰色竖线
        p.style = Paint.Style.FILL
        p.color = 0xffdddddd.toInt()
        // dir is -1 for right-to-left paragraphs, so the bar then extends leftward from x; its
        // bottom sits 5 pixels below the baseline.
        c.drawRect(x.toFloat(), newTop.toFloat(), (x + dir * indent).toFloat(), (baseline + adjust).toFloat(), p)
        p.style = originStyle
        p.color = originColor
    }

    /**
     * 更新绘图状态
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.color = 0xff777777.toInt()
    }

    /**
     * 选择高度
     */
    override fun chooseHeight(text: CharSequence, istart: Int, iend: Int, ivtop: Int, ivbottom: Int, fm: Paint.FontMetricsInt) {
        // Scaling all four metrics tightens lines inside the quote; e.g. ascent -40 becomes -35
        // after truncation.
        fm.ascent = (fm.ascent * HEIGHT_SCALE).toInt()
        fm.descent = (fm.descent * HEIGHT_SCALE).toInt()
        fm.top = (fm.top * HEIGHT_SCALE).toInt()
        fm.bottom = (fm.bottom * HEIGHT_SCALE).toInt()
    }

    companion object {
        private val indent = HtmlView.getTextSize() / 4
        private val gap = HtmlView.getTextSize()
        private val HEIGHT_SCALE = 0.89285713f
    }
}
