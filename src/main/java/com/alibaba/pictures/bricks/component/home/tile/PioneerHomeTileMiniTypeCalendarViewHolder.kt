/*
 * Binds a mini calendar tile by sizing the item to the width shared with the coupon tile and
 * showing the bean's month and day on two text lines.
 */
package com.alibaba.pictures.bricks.component.home.tile

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class PioneerHomeTileMiniTypeCalendarViewHolder(itemView: View) :
    BaseViewHolder<PioneerHomeTileBean>(itemView) {

    val rightTextLine1: TextView = itemView.findViewById(R.id.tv_line1)

    val rightTextLine2: TextView = itemView.findViewById(R.id.tv_line2)

    override fun bindData(item: IItem<ItemValue?>) {
        val width = PioneerHomeTileMiniTypeCouponViewHolder.calculateItemWidth()
        itemView.layoutParams.width = width
        itemView.layoutParams = itemView.layoutParams
        // Both lines are cleared first, so a recycled holder shows blank text rather than the
        // previous item's month or day when the new value is null.
        rightTextLine1.text = ""
        rightTextLine2.text = ""

        value.month?.let { rightTextLine1.text = it }
        value.day?.let { rightTextLine2.text = it }
    }
}
