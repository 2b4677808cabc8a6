/*
 * Binds a mini coupon tile and supplies the tile width that the calendar and ranking holders also
 * use. bindData sizes the item and shows the icon only when subTitle is non-empty. It then fills
 * the discount and price lines from the first entry of items. Each text is cleared first, so a
 * recycled view shows blanks when a field or the list is missing.
 */
package com.alibaba.pictures.bricks.component.home.tile

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.PuHuiTiNumTextView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DisplayHelper

class PioneerHomeTileMiniTypeCouponViewHolder(itemView: View) :
    BaseViewHolder<PioneerHomeTileBean>(itemView) {

    val textLine2: TextView = itemView.findViewById(R.id.text_line2)

    val rightImageContainer: RelativeLayout = itemView.findViewById(R.id.right_image)

    val rightTextLine1: PuHuiTiNumTextView = rightImageContainer.findViewById(R.id.tv_line1)

    val rightTextLine2: TextView = rightImageContainer.findViewById(R.id.tv_line2)

    val icon: View = itemView.findViewById(R.id.text_icon)

    override fun bindData(item: IItem<ItemValue?>) {
        val width = PioneerHomeTileMiniTypeCouponViewHolder.calculateItemWidth()
        itemView.layoutParams.width = width
        // Assigning layoutParams back, even the same object, makes the view request a new layout
        // so the changed width takes effect.
        itemView.layoutParams = itemView.layoutParams
        val isShowIcon = !value.subTitle.isNullOrEmpty()
        icon.visibility = if (isShowIcon) View.VISIBLE else View.GONE
        textLine2.text = ""
        value.items?.getOrNull(0)?.let {
            it.discount?.let { discount ->
                textLine2.text = discount
            }
        }
        rightTextLine1.text = ""
        rightTextLine2.text = ""
        value.items?.getOrNull(0)?.let {
            it.priceLow?.let {  lowPrice ->
                rightTextLine1.text = lowPrice
            }
            it.pricePreferential?.let { pricePref ->
                rightTextLine2.text = "${pricePref}抵"
            }
        }
    }

    companion object {
        // Three tiles share the screen width minus 36dp of horizontal padding
        @JvmStatic
        fun calculateItemWidth() : Int {
            val winWidth = DisplayHelper.screenWidth()
            val hPadding = DisplayHelper.dpToPx(36f)
            // On a 1080px screen at 3x density, 36dp is 108px, so (1080 - 108) / 3 = 324.0, and
            // toInt truncates any fraction.
            val currWidth = (winWidth - hPadding) / 3.0f
            return currWidth.toInt()
        }

        @JvmStatic
        fun getItemWidth() : Int = calculateItemWidth()
    }
}
