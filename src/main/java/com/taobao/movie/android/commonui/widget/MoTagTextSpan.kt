/*
 * Changes text size, colour, typeface and underline for the covered range, with the same rules for
 * drawing and measuring. Size falls back to 12dp, and a null or 0 colour falls back to a resource
 * colour.
 */
package com.taobao.movie.android.commonui.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.taobao.movie.android.bricks.R
import unnamed.DensityUtil
import unnamed.ResourceUtils

class MoTagTextSpan(
    //默认走tpp字号
    val textSize: Float?,

    //默认走tpp颜色
    val textColor: Int?,

    val typeface: Typeface? = null,

    val needUnderline: Boolean? = false

    ) : MetricAffectingSpan() {


    override fun updateDrawState(viewPaint: TextPaint?) {
        viewPaint?.run {
            textSize = this@MoTagTextSpan.textSize ?: DensityUtil.dip2px(12f).toFloat()
            // A colour of 0 is treated like null, so fully transparent black cannot be chosen.
            color = if (this@MoTagTextSpan.textColor == null || this@MoTagTextSpan.textColor == 0) {
                ResourceUtils.getColor(R.color.color_tpp_primary_main_title)
            } else {
                this@MoTagTextSpan.textColor
            }
            // Assigned even when null, replacing whatever typeface the paint had.
            typeface = this@MoTagTextSpan.typeface

            // Null counts as false.
            isUnderlineText = this@MoTagTextSpan.needUnderline == true
        }
    }

    /**
     * Runs during layout measurement, so the size set here decides the measured width of the
     * range.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.run {
            textSize = this@MoTagTextSpan.textSize ?: DensityUtil.dip2px(12f).toFloat()
            color = if (this@MoTagTextSpan.textColor == null || this@MoTagTextSpan.textColor == 0) {
                ResourceUtils.getColor(R.color.tpp_gray_0)
            } else {
                this@MoTagTextSpan.textColor
            }

            typeface = this@MoTagTextSpan.typeface

            isUnderlineText = this@MoTagTextSpan.needUnderline == true
        }
    }
}
