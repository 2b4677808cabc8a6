/*
 * A TextView that starts with the digit font and can switch among three number fonts through
 * setTypefaceStyle. The digit and DIN fonts are loaded once from the application's assets in the
 * companion object and shared by every instance, so AppEntry must already have its application
 * when the class is first used.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import unnamed.AppEntry

class DigitTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 数字字体
         */
        private val DM_DIGIT_TYPE_FACE: Typeface = Typeface.createFromAsset(AppEntry.getApplication().assets, "damai_digit.otf")

        /**
         * DIN 粗体字体
         */
        private val DM_DIN_BOLD_TYPE_FACE: Typeface = Typeface.createFromAsset(AppEntry.getApplication().assets, "DIN-Bold.otf")
    }


    /**
     * 数字字体样式
     */
    enum class BricksTypefaceStyle {
        DM_DIGIT, DM_PU_HUI, DM_DIN_BOLD
    }

    /**
     * Public and writable, but assigning it directly does not change the font; only
     * setTypefaceStyle applies a style.
     */
    var mTypefaceStyle: BricksTypefaceStyle = BricksTypefaceStyle.DM_DIGIT

    init {
        // Runs for every instance, whatever the XML attributes say.
        setTypeface(DM_DIGIT_TYPE_FACE)
    }

    /**
     * 使用指定字体
     *
     * @param typefaceStyle 字体样式
     */
    fun setTypefaceStyle(typefaceStyle: BricksTypefaceStyle) {
        mTypefaceStyle = typefaceStyle
        when (typefaceStyle) {
            BricksTypefaceStyle.DM_DIGIT -> {
                setTypeface(DM_DIGIT_TYPE_FACE)
            }
            BricksTypefaceStyle.DM_PU_HUI -> {
                // This face is taken from PuHuiTiNumTextView rather than loaded here.
                setTypeface(PuHuiTiNumTextView.PuHuiNumTypeface)
            }
            BricksTypefaceStyle.DM_DIN_BOLD -> {
                setTypeface(DM_DIN_BOLD_TYPE_FACE)
            }
        }
    }


}
