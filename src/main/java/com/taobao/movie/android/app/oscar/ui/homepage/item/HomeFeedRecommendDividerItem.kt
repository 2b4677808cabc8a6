/*
 * Renders a divider row in the home feed whose only interactive part is an entrance view. Clicking
 * it records a preference through PreferenceHelper and then forwards event 226 to the item's
 * onEvent. The view holder sets the entrance text, ripple background and full-span layout once, at
 * creation. Binding only wires the click listener, so rebinding a recycled holder just replaces
 * that listener.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.home.R
import unnamed.DensityUtil4
import unnamed.PreferenceHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtTracker
import unnamed.ViewRippleUtils

/**
 * Carries no data (null goes to the base class), so what is shown depends only on the layout and
 * the setup in ViewHolder.
 */
class HomeFeedRecommendDividerItem protected constructor() : RecyclerExtDataItem<HomeFeedRecommendDividerItem.ViewHolder, Any?>(null) {
    override fun getLayoutId(): Int {
        return R.layout.oscar_home_recommend_divider_item_layout
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        val viewHolder = holder as ViewHolder?

        if (viewHolder == null) {
            return
        }

        // The lambda captures this item, so a recycled holder always reports clicks for the item
        // most recently bound to it.
        viewHolder.entranceCombineLayout.setOnClickListener { v -> onEntranceClicked(this, v) }

    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<HomeFeedRecommendDividerItem?>(
        itemView
    ) {
        val entranceCombineLayout: View

        init {
            val tvEntranceCombine =
                itemView.findViewById<TextView>(R.id.tv_homepage_show_container_combine_entrance)
            tvEntranceCombine.setText("我关注的")

            this.entranceCombineLayout =
                itemView.findViewById<View>(R.id.ll_homepage_show_container_combine_entrance)
            ViewRippleUtils.applyRippleBackground(
                this.entranceCombineLayout,
                ShapeBuilder.create().cornerRadius(DensityUtil4.dpToPx(180f)).solidColor(
                    ResourceUtils.getColor(R.color.white)
                ).stroke(
                    DensityUtil4.dpToPxInt(0.5f),
                    ResourceUtils.getColor(R.color.color_tpp_primary_bg)
                )
                    .build()
            )

            // Span the full width in a staggered grid
            val layoutParams = itemView.getLayoutParams()
            // Only layout params that are already of the staggered-grid type are changed. Under
            // any other layout manager the row keeps its normal span.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val params = layoutParams as StaggeredGridLayoutManager.LayoutParams
                params.isFullSpan = true
                itemView.setLayoutParams(params)
            }

        }
    }

    companion object {
        @JvmStatic
        fun onEntranceClicked(item: HomeFeedRecommendDividerItem, v: View?) {
            PreferenceHelper.putPreference(
                UtTracker.instance,
                "FollowingFeedClick",
                "feed.top_allitem",
                true
            )

            item.onEvent(226)
        }
    }
}
