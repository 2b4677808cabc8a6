/*
 * Binds the "show more" card from the holder's value. A positive total shows a divider and a count
 * label ending in 部, and otherwise both are hidden. The mask is always shown. The picture list
 * goes to the CombinedImageView, which is hidden when there is no list.
 */
package com.alibaba.pictures.bricks.component.home.moviecard

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.RecommendShowMoreVO
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class MovieMoreViewHolder(itemView: View) : BaseViewHolder<RecommendShowMoreVO>(itemView) {
    private val moreDivider: View = itemView.findViewById(R.id.tv_homepage_show_more_divider)
    private val moreCount: TextView = itemView.findViewById(R.id.tv_homepage_show_more_count)
    private val ivMoreImages: CombinedImageView = itemView.findViewById(R.id.iv_more_images)
    private val mask: View = itemView.findViewById(R.id.mask_image)

    override fun bindData(item: IItem<ItemValue>) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, item))
            return
        }

        // A total of zero or below hides the divider and the count; a total of 12 shows "12部".
        if (value.total > 0) {
            moreDivider.visibility = View.VISIBLE
            moreCount.visibility = View.VISIBLE
            moreCount.text = value.total.toString() + "部"
        } else {
            moreDivider.visibility = View.GONE
            moreCount.visibility = View.GONE
        }
        // Set to visible on every bind, whether or not images load.
        mask.visibility = View.VISIBLE

        // Only null is checked, so an empty list still keeps the image view visible and is passed
        // to loadImageUrlList.
        if (value.pics != null) {
            ivMoreImages.loadImageUrlList(value.pics)
            ivMoreImages.visibility = View.VISIBLE
        } else {
            ivMoreImages.visibility = View.GONE
        }
    }

    companion object {
        // Hot-patch dispatch hook checked at the start of each method
        private val surgeonFlag: ISurgeon? = null
    }
}
