/*
 * Inflates a row of three TextViews: a leading label, a number in the rubik_medium font and a
 * trailing unit. Callers fill the row with setText, which hides any part whose string is null or
 * empty, so the row shrinks to the parts actually given. Assigning displayStyle recolours and
 * resizes all three parts. The interest-tag style gives every part the same gray, while both price
 * styles make the label and number red and the unit gray. The initial DEFAULT_PRICE value does not
 * run the setter, so the inflated layout's own styling stays until displayStyle is first assigned.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.taobao.movie.android.home.R
import unnamed.ResourceUtils

/**
 * 用来显示前面为文字，中间为数字，后面为单位
 */
class PreNumSufTextView : LinearLayout {
    var preText: TextView? = null
    var numText: TextView? = null
    var sufText: TextView? = null

    constructor(context: Context?) : this(context, null) {}
    constructor(context: Context?, set: AttributeSet?) : this(context, set, 0) {}

    constructor(context: Context?, set: AttributeSet?, defStyle: Int) : super(
        context,
        set,
        defStyle
    ) {
        // Although the parameter is nullable, a null context throws here.
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the three views children of this row, which lets the following
        // findViewById calls find them.
        inflater.inflate(R.layout.pre_num_suf_view, this, true)
        preText = this.findViewById<TextView>(R.id.pre_num_suf_view_pretext)
        numText = this.findViewById<TextView>(R.id.pre_num_suf_view_num)
        // Only the number gets the custom font; the label and unit keep the font from the layout.
        numText?.setTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium))
        sufText = this.findViewById<TextView>(R.id.pre_num_suf_view_suftext)
    }

    var displayStyle: PreNumSufTextViewStyle = PreNumSufTextViewStyle.DEFAULT_PRICE
        set(value) {
            field = value
            when (value) {
                PreNumSufTextViewStyle.HOME_PERFORMANCE_INTEREST_TAG -> {
                    preText?.setTextColor(ResourceUtils.getColor(R.color.cg_7))
                    // Sizes are passed with COMPLEX_UNIT_PX, so the dimension value must already
                    // be in pixels.
                    preText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Footnote2_M)
                    )
                    numText?.setTextColor(ResourceUtils.getColor(R.color.cg_7))
                    numText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Subhead2_M)
                    )
                    sufText?.setTextColor(ResourceUtils.getColor(R.color.cg_7))
                    sufText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Footnote2_M)
                    )
                }

                // Both price styles share one look: a larger headline size for the number and a
                // smaller caption size in gray for the unit.
                PreNumSufTextViewStyle.HOME_PERFORMANCE_PRICE, PreNumSufTextViewStyle.DEFAULT_PRICE -> {
                    preText?.setTextColor(ResourceUtils.getColor(R.color.cb_red_app))
                    preText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Footnote2_M)
                    )
                    numText?.setTextColor(ResourceUtils.getColor(R.color.cb_red_app))
                    numText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Headline2_M)
                    )
                    sufText?.setTextColor(ResourceUtils.getColor(R.color.cg_3))
                    sufText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Caption1_M)
                    )
                }

                else -> {
                    preText?.setTextColor(ResourceUtils.getColor(R.color.cb_red_app))
                    preText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Footnote2_M)
                    )
                    numText?.setTextColor(ResourceUtils.getColor(R.color.cb_red_app))
                    numText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Headline2_M)
                    )
                    sufText?.setTextColor(ResourceUtils.getColor(R.color.cg_3))
                    sufText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension2(R.dimen.font_Caption1_M)
                    )
                }
            }
        }

    fun setText(preText: String?, numText: String?, sufText: String?) {
        // Each part is handled on its own; for example, ("From", "39", null) shows the label and
        // number and hides the unit.
        if (preText == null || preText.isEmpty()) {
            this.preText?.visibility = GONE
        } else {
            this.preText?.visibility = VISIBLE
            this.preText?.text = preText
        }
        if (numText == null || numText.isEmpty()) {
            this.numText?.visibility = GONE
        } else {
            this.numText?.visibility = VISIBLE
            this.numText?.text = numText
        }
        if (sufText == null || sufText.isEmpty()) {
            this.sufText?.visibility = GONE
        } else {
            this.sufText?.visibility = VISIBLE
            this.sufText?.text = sufText
        }
    }

    /**
     * Style choices read by the displayStyle setter.
     */
    enum class PreNumSufTextViewStyle {
        HOME_PERFORMANCE_INTEREST_TAG,
        HOME_PERFORMANCE_PRICE,
        DEFAULT_PRICE
    }
}
