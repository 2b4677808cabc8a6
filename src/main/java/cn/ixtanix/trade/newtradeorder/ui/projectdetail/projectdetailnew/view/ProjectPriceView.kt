/*
 * Shows a price as a prefix text (priceChar), a left amount, an optional separator bar, a right
 * amount and an optional line view (dash), all inflated from one layout into this FrameLayout.
 * initData is the single entry point: it sizes and fills each child from a TextStyleData and hides
 * the parts with no text. It then sums the measured text widths plus the bar's width and margins,
 * returns that sum and gives it to the dash as its width. getHeightLine reports the suffix font's
 * height for callers sizing around the price.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.tradecore.R

import unnamed.LogUtil8
import unnamed.ViewHelper

class ProjectPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val priceChar: DigitTextView
    private val pricePre: DigitTextView
    private val middleLine: View
    private val priceSuffix: DigitTextView
    private val dash:View

    init {
        LayoutInflater.from(context).inflate(R.layout.project_price_layout, this, true)
        priceChar = findViewById(R.id.project_price_char)
        pricePre = findViewById(R.id.project_price_pre)
        middleLine = findViewById(R.id.project_price_middle_line)
        priceSuffix = findViewById(R.id.project_price_suffix)
        dash = findViewById(R.id.project_price_dash)
    }

    /**
     * Returns 0 and hides the whole view when textStyleData is null; otherwise returns the content
     * width in pixels as measured by each view's Paint, which leaves out view padding.
     */
    fun initData(textStyleData: TextStyleData?): Float {
        var textViewWidth = 0f
        if (textStyleData != null) {
            visibility = View.VISIBLE

            var priceCharWidth = 0f
            val preSuffixTextSize = textStyleData.preSuffix?.textSize
            // Text size is set before measureText below because measureText uses the paint's
            // current size; sizes are in dip, and a zero or missing size keeps the layout's own.
            if (preSuffixTextSize != null && preSuffixTextSize > 0f) priceChar.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, preSuffixTextSize)
            if (!TextUtils.isEmpty(textStyleData.preSuffix?.text)) {
                ViewHelper.bindText(priceChar, textStyleData.preSuffix?.text)
                priceCharWidth = priceChar.paint.measureText(textStyleData.preSuffix?.text)
                val layoutParams = priceChar.layoutParams
                if(layoutParams is MarginLayoutParams)
                    // The !! holds because non-empty preSuffix text implies preSuffix is non-null.
                    layoutParams.topMargin = textStyleData.preSuffix!!.topMargin.toInt()
            } else {
                ViewHelper.setVisible(priceChar, false)
            }

            // One size drives both amounts, so the left and right texts share it.
            if (textStyleData.textSize > 0f) {
                pricePre.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textStyleData.textSize)
                priceSuffix.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textStyleData.textSize)
            }

            var pricePreWidth = 0f
            if (!TextUtils.isEmpty(textStyleData.leftText)) {
                ViewHelper.bindText(pricePre, textStyleData.leftText)
                pricePreWidth = pricePre.paint.measureText(textStyleData.leftText)
            } else {
                ViewHelper.setVisible(pricePre, false)
            }

            var priceSuffixWidth = 0f
            if (!TextUtils.isEmpty(textStyleData.rightText)) {
                ViewHelper.bindText(priceSuffix, textStyleData.rightText)
                priceSuffixWidth = priceSuffix.paint.measureText(textStyleData.rightText)
            } else {
                ViewHelper.setVisible(priceSuffix, false)
            }

            var middleLineSpace = 0f
            var middleLineWidth = 0f
            val rectStyle = textStyleData.rectStyle
            // The bar appears only when both amounts have text and a rectStyle is given; its
            // horizontal footprint is its width plus rectSpace on each side, e.g. width 4 with
            // space 3 adds 4 + 6 = 10.
            if(!TextUtils.isEmpty(textStyleData.leftText) && !TextUtils.isEmpty(textStyleData.rightText) && rectStyle != null) {
                ViewHelper.setVisible(middleLine, true)
                middleLine.layoutParams.height = rectStyle.rectSizeH.toInt()
                middleLine.layoutParams.width = rectStyle.rectSizeW.toInt()
                (middleLine.layoutParams as? MarginLayoutParams)?.rightMargin = rectStyle.rectSpace.toInt()
                (middleLine.layoutParams as? MarginLayoutParams)?.leftMargin = rectStyle.rectSpace.toInt()
                (middleLine.layoutParams as? MarginLayoutParams)?.topMargin = rectStyle.topMargin.toInt()
                middleLineWidth = rectStyle.rectSizeW
                middleLineSpace = rectStyle.rectSpace * 2
            } else {
                ViewHelper.setVisible(middleLine, false)
            }


            // Example: prefix 8, left 40, bar 4, spacing 6 and right 40 give 98.
            textViewWidth = priceCharWidth + pricePreWidth + middleLineWidth + middleLineSpace + priceSuffixWidth

            val lineationStyle = textStyleData.lineationStyle
            if (lineationStyle != null) {
                // The line matches the summed content width and is strokeWidth tall.
                dash.layoutParams.width = textViewWidth.toInt()
                dash.layoutParams.height = lineationStyle.strokeWidth.toInt()
                (dash.layoutParams as? MarginLayoutParams)?.topMargin = lineationStyle.topMargin.toInt()
                dash.setBackgroundColor(lineationStyle.color)
                ViewHelper.setVisible(dash, true)
            } else {
                ViewHelper.setVisible(dash, false)
            }
            // A null color keeps the views' existing colors; the bar is tinted through its
            // background, the texts through their text color.
            changeColor(textStyleData.color)
        } else {
            visibility = View.GONE
        }
        return textViewWidth
    }

    private fun changeColor(color: Int?) {
        if (color != null) {
            priceChar.setTextColor(color)
            pricePre.setTextColor(color)
            middleLine.setBackgroundColor(color)
            priceSuffix.setTextColor(color)
        }

    }

    /**
     * Height of the suffix font from ascent to descent, which depends on the text size last set by
     * initData and leaves out font leading.
     */
    fun getHeightLine() :Float{
        val fontMetrics = priceSuffix.paint.fontMetrics
        val heightLine = fontMetrics.descent - fontMetrics.ascent
        LogUtil8.debug("getHeightLine", "文本的推荐高度：$heightLine")
        return heightLine
    }
}
