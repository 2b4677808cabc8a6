/*
 * Binds a "show more" tile from a RecommendShowMoreVO. A positive total shows the divider and
 * count, and a non-null picture list is loaded into the combined image view. The mask is shown on
 * every bind.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.commonui.widget.CombinedImageView
import com.taobao.movie.android.home.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

@StabilityInferred(parameters = 0)
class MovieMoreViewHolder(itemView: View) : BaseViewHolder<RecommendShowMoreVO>(itemView) {

    /**
     * The fields are declared non-null, so the layout must provide every id or construction fails.
     */
    private val moreDivider: View =
        itemView.findViewById(R.id.tv_homepage_show_more_divider)
    private val moreCount: TextView =
        itemView.findViewById(R.id.tv_homepage_show_more_count)
    private val ivMoreImages: CombinedImageView =
        itemView.findViewById(R.id.iv_more_images)
    private val mask: View = itemView.findViewById(R.id.mask_image)

    override fun bindData(item: IItem<ItemValue>) {
        // A zero or negative total hides both the divider and the count. Example: a total of 12
        // shows "12" followed by a fixed suffix character.
        if (value.total > 0) {
            moreDivider.visibility = View.VISIBLE
            moreCount.visibility = View.VISIBLE
            moreCount.text = "${value.total}\u90E8"
        } else {
            moreDivider.visibility = View.GONE
            moreCount.visibility = View.GONE
        }
        // The mask stays visible even when the images are hidden.
        mask.visibility = View.VISIBLE
        // Only null pics hides the image view; an empty list is still loaded and the view is
        // shown.
        value.pics?.let {
            ivMoreImages.loadImageUrlList(it)
            ivMoreImages.visibility = View.VISIBLE
        } ?: run {
            ivMoreImages.visibility = View.GONE
        }
    }
}
