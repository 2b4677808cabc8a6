/*
 * Sets up the feed section header row once in init, with no bind logic. It paints a vertical
 * white-to-light-gray gradient background, labels the entrance text and makes the row span all
 * grid columns.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.taobao.movie.android.app.oscar.ui.homepage.activity.MyFavorActivity
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.home.R
import unnamed.UtTracker
import com.taobao.movie.android.utils.ShapeBuilder

/**
 * 首页 Feed 区块标题，带“我关注的”入口
 */
class FeedSectionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    init {
        ShapeBuilder.create().twoColorGradient(GradientDrawable.Orientation.TOP_BOTTOM, 0xFFFFFFFF.toInt(), 0xFFF7F8FA.toInt())
            .applyTo(itemView)

        val textView = itemView.findViewById<TextView>(
            R.id.tv_homepage_show_container_combine_entrance
        )
        textView.text = "我关注的"
        // A click first sends the FollowingFeedClick tracking event and then starts
        // MyFavorActivity.
        itemView.findViewById<View>(R.id.tv_homepage_show_container_combine_entrance)
            .setOnClickListener {
                UtTracker.getInstance().newEvent()
                    .setControlName("FollowingFeedClick")
                    .setSpm("feed.top_allitem")
                    .setClick(true)
                    .send()
                MyFavorActivity.start(context)
            }
        // isFullSpan exists only on staggered-grid params; assigning them back makes the grid pick
        // up the full-width change.
        if (itemView.layoutParams != null && itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan =
                true
            itemView.layoutParams = itemView.layoutParams
        }
    }
}
