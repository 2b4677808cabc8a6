/*
 * A LinearLayout that shows a price as three inflated children, a prefix text, a digit-styled
 * amount and a suffix text, all aligned to the bottom. setDisplayStyle picks their colors, and for
 * the pioneer style it also sets sizes, typeface and margins. setPriceDes fills in the texts and
 * toggles visibility. The chosen style is kept in mDisplayStyle and read later by setPriceDes, so
 * the style should be set before the price for the pioneer amount to get its sized text.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.OscarBizUtil
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import kotlin.jvm.JvmField

//dm通用价格组件

class DMCommonPriceView : LinearLayout {

    /**
     * Style codes compared with mDisplayStyle; any value other than the light and pioneer codes
     * takes the default branch.
     */
    companion object {
        @JvmField
        var STYLE_DEFAULT = 1

        @JvmField
        var STYLE_DEFAULT_LIGHT = 2

        @JvmField
        var STYLE_PIONEER = 3
    }

    var mDisplayStyle = STYLE_DEFAULT

    /**
     * Used with matches, so the whole string must fit: "128", "-5" and "99.50" are numeric, while
     * "¥99" or a word such as "free" is not.
     */
    var digitRegex = Regex("-?[0-9]+\\.*[0-9]*")

    var pricePrefix: TextView? = null

    var priceDesTv: DigitTextView? = null

    var priceSuffix: TextView? = null

    /**
     * These assignments take effect only if layoutParams is already non-null when the constructor
     * body runs.
     */
    constructor(context: Context?) : this(context, null, 0) {
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With attachToRoot set to true, the layout's children are added to this view, so the
        // lookups below search them; a missing id leaves the field null.
        val view = LayoutInflater.from(context).inflate(R.layout.bricks_dm_common_price_view, this, true)
        pricePrefix = view.findViewById(R.id.bricks_dm_common_price_prefix)
        priceDesTv = view.findViewById(R.id.bricks_dm_common_price_des)
        priceSuffix = view.findViewById(R.id.bricks_dm_common_price_suffix)

        // Bottom gravity lines the differently sized texts up along their lower edges.
        gravity = Gravity.BOTTOM
    }

    /**
     * Every call first makes the amount visible with the DIN bold typeface. Only the pioneer
     * branch changes sizes and margins, and the other branches set colors only, so values set by
     * an earlier pioneer call stay in place.
     */
    fun setDisplayStyle(displayStyle: Int) {
        mDisplayStyle = displayStyle
        priceDesTv?.visibility = View.VISIBLE
        priceDesTv?.setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_DIN_BOLD)
        if (this.mDisplayStyle == STYLE_DEFAULT_LIGHT) {
            val priceColor =
                Cornerstone.getResHelper().getColor(com.alibaba.pictures.R.color.color_bricks_primary_white)
            pricePrefix?.setTextColor(priceColor)
            priceDesTv?.setTextColor(priceColor)
            priceSuffix?.setTextColor(priceColor)
        } else if (mDisplayStyle == STYLE_PIONEER) {
            val priceColor = Cornerstone.getResHelper().getColor(com.alibaba.pictures.R.color.color_pioneer_primary_black)
            pricePrefix?.run {
                setTextColor(priceColor)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                paint?.isFakeBoldText = true
                (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = DisplayHepler.dpToPxInt(-0.5f)
            }
            priceDesTv?.run {
                setTextColor(priceColor)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_PU_HUI)
                // The height is measured after the 18dp size and typeface are applied, so it spans
                // exactly the font's ascent to descent.
                layoutParams?.height = (paint.descent() - paint.ascent()).toInt()
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = DisplayHepler.dpToPxInt(-1.5f)
            }
            priceSuffix?.run {
                setTextColor(priceColor)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = 0
            }
        } else {
            val priceColor = Cornerstone.getResHelper().getColor(com.alibaba.pictures.R.color.color_price_font)
            pricePrefix?.setTextColor(priceColor)
            priceDesTv?.setTextColor(priceColor)
            priceSuffix?.setTextColor(Cornerstone.getResHelper().getColor(com.alibaba.pictures.R.color.color_bricks_primary_assist))
        }
    }

    @JvmOverloads
    fun setPriceDes(priceDes: String?, suffix: String? = "起") {
        this.setPriceDes(priceDes, suffix, "¥")
    }

    fun setPriceDes(priceDes: String?, suffix: String?, prefix: String?) {
        // A null or empty price hides the whole view and returns before any child is updated.
        if (priceDes.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }

        if (suffix.isNullOrEmpty()) {
            priceSuffix?.visibility = View.GONE
        } else {
            priceSuffix?.visibility = View.VISIBLE
            priceSuffix?.text = suffix
        }

        if (prefix.isNullOrEmpty()) {
            pricePrefix?.visibility = View.GONE
        } else {
            pricePrefix?.visibility = View.VISIBLE
            pricePrefix?.text = prefix
        }

        // A numeric price keeps prefix and suffix shown only when they are non-empty, and a
        // non-numeric one hides both, so this check overrides the earlier visibility.
        if (digitRegex.matches(priceDes)) {
            // Only the pioneer style passes the amount to buildSizedText with sizes 18 and 14; the
            // other styles set the plain string.
            if (mDisplayStyle == STYLE_PIONEER) {
                priceDesTv?.text = OscarBizUtil.buildSizedText(priceDes, 18f, 14f, null)
            } else {
                priceDesTv?.text = priceDes
            }
            pricePrefix?.visibility = if (prefix.isNullOrEmpty()) View.GONE else View.VISIBLE
            priceSuffix?.visibility = if (suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            // Non-numeric text, such as a label, is shown alone in the amount field.
            priceDesTv?.text = priceDes
            pricePrefix?.visibility = View.GONE
            priceSuffix?.visibility = View.GONE
        }
    }

}
