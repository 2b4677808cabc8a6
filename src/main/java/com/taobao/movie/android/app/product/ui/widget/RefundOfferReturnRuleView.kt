/*
 * A RelativeLayout that shows one rebate rule as a row. At construction it inflates its layout
 * into itself and caches the icon, title and desc views. initData then fills the title and
 * description from a RebateRule, and the rule's type chooses the icon glyph and its color.
 */
package com.taobao.movie.android.app.product.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.RebateInstruction
import unnamed.ResourceUtils

public class RefundOfferReturnRuleView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, inflate adds the layout as a child and returns this view.
     * This property must stay above the finders, because initializers run in declaration order.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.refund_ticket_offer_return_rule_view, this, true)

    private val icon: IconFontTextView = view.findViewById<IconFontTextView>(R.id.icon)
    private val title: TextView = view.findViewById<TextView>(R.id.title)
    private val desc: TextView = view.findViewById<TextView>(R.id.desc)

    public fun initData(rebateRule: RebateInstruction.RebateRuleModule.RebateRule) {
        title.text = rebateRule.title
        desc.text = rebateRule.content
        // Types 1 to 4 each set a glyph and a color. Any other type leaves the icon unchanged, so
        // calling initData again keeps the previous rule's icon.
        when (rebateRule.type) {
            1 -> {
                icon.text = ResourceUtils.getString(R.string.icon_font_coupon)
                icon.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
            }
            2 -> {
                icon.text = ResourceUtils.getString(R.string.icon_font_movie_card)
                icon.setTextColor(ResourceUtils.getColor(R.color.shedule_cinema_activity_mcard))
            }
            3 -> {
                icon.text = ResourceUtils.getString(R.string.icon_font_special_offer)
                icon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange))
            }
            4 -> {
                icon.text = ResourceUtils.getString(R.string.icon_font_bank_special_offer)
                icon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_blue))
            }
        }
    }
}
