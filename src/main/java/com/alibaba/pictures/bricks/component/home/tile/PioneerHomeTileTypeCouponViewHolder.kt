/*
 * Binds a coupon tile: the coupon name goes on the second line, and the first item's low price and
 * preferential price fill the first and third lines. The subtitle and width come from the lottery
 * holder's shared helpers.
 */
package com.alibaba.pictures.bricks.component.home.tile

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class PioneerHomeTileTypeCouponViewHolder(itemView: View) : BaseViewHolder<PioneerHomeTileBean>(itemView) {
    val textLine1: TextView = itemView.findViewById(R.id.number_text)
    val textLine2: TextView = itemView.findViewById(R.id.line2_text)
    val textLine3: TextView = itemView.findViewById(R.id.line3_text)
    val textline3unit: TextView = itemView.findViewById(R.id.line3_text_unit)

    override fun bindData(item: IItem<ItemValue>) {
        value.coloredText?.apply {
            PioneerHomeTileTypeLotteryViewHolder.setSubTitle(
                itemView.findViewById(
                    R.id.text_line2
                ), this
            )
        }

        itemView.layoutParams = itemView.layoutParams.apply {
            width = PioneerHomeTileTypeLotteryViewHolder.getItemWidth()
        }

        // All lines are reset and the unit is hidden, so a reused holder shows nothing stale when
        // fields are missing.
        textLine1.text = ""
        textLine2.text = ""
        textLine3.text = ""
        textline3unit.visibility = View.GONE

        value.couponName?.let { textLine2.text = it }
        value.items?.getOrNull(0)?.apply {
            textLine1.text = priceLow
            textLine3.text = pricePreferential
        }?.apply {
            textline3unit.visibility = View.VISIBLE
        }
    }
}
