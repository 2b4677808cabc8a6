/*
 * Sizes a tile to a quarter of the screen width left after a fixed margin, and sets its subtitle.
 * The companion helpers are also called by the calendar and coupon holders.
 */
package com.alibaba.pictures.bricks.component.home.tile

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DisplayHelper

class PioneerHomeTileTypeLotteryViewHolder(itemView: View) : BaseViewHolder<PioneerHomeTileBean>(itemView) {
    companion object {
        @JvmStatic
        fun getItemWidth(): Int {
            // For example, a 1080 px screen at density 3 gives (1080 − 126) / 4 = 238.5, which is
            // truncated to 238 px.
            return ((DisplayHelper.screenWidth() - DisplayHelper.dpToPx(42f)) / 4f).toInt()
        }

        @JvmStatic
        fun setSubTitle(textView: TextView, text: CharSequence) {
            textView.text = text
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        value.coloredText?.apply {
            setSubTitle(itemView.findViewById(R.id.text_line2), this)
        }
        itemView.layoutParams = itemView.layoutParams.apply {
            width = getItemWidth()
        }
    }
}
