/*
 * Shows a price string in which everything from the first decimal point to the end is drawn
 * smaller than the digits before it.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.JvmOverloads
import kotlin.jvm.Transient

/**
 * 小数点之后字体较小的价格View
 */
class VariableDecimalPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : DMDigitDinBoldTextView(context, attrs, defStyleAttr) {

    /**
     * Example: "12.50" with ratioToAll 0.6 finds the point at index 2, so ".50" is drawn at 60%
     * size. Text with no point is shown unchanged, and an empty string clears the view. Any
     * exception is printed and ignored, so the view keeps its previous text.
     */
    fun setDecimalText(priceText: String, ratioToAll: Float) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, priceText, ratioToAll))
            return
        }
        try {
            if (priceText.isEmpty()) {
                setText("")
                return
            }

            val span: Spannable = SpannableString(priceText)

            val pointPosition = priceText.indexOf('.')
            if (pointPosition != -1) {
                val textSizeSpan = RelativeSizeSpan(ratioToAll)
                // The span runs from the point itself to the end of the string, so the point
                // shrinks together with the decimals.
                span.setSpan(textSizeSpan, pointPosition, priceText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            setText(span)

        } catch (igIllegal: Exception) {
            igIllegal.printStackTrace()
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
