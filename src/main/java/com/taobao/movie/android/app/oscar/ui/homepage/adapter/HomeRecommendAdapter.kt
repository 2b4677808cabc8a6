/*
 * Builds the view holders for a paged home recommendation feed, where each view type is a layout
 * resource id. Every override first reads the shared companion field `$ipChange`. If that field is
 * set and reports support for the method's key, the call and its arguments go to its
 * `ipc$dispatch` and the local body is skipped. When a maintenance item is attached, the adapter
 * turns paging back on and asks the page helper to load more.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.adapter

import android.view.View
import android.view.ViewGroup

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedAdViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedArticleViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedBillBoardViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedEmptyViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedFilmListViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedFilmReviewViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedHotCardViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedMaintenanceViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedSectionViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedSubjectViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedVideoViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomeBreadBannerViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomeComingSoonViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomePerformanceViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomeScrollAdViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomeTopViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.MovieTrailerViewHolder
import com.taobao.movie.android.arch.recyclerview.BasePageListAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.PageLoadingViewHolder
import com.taobao.movie.android.home.R

/**
 * 首页推荐信息流adapter
 */
class HomeRecommendAdapter : BasePageListAdapter() {

    /**
     * Each branch pairs a layout id with its holder; an unknown view type yields null. Only
     * MovieTrailerViewHolder also receives the recycler view.
     */
    override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
        val ipChange = `$ipChange`
        // With `$ipChange` null, or without support for this key, the `when` below runs. Otherwise
        // the dispatcher's result is cast to BaseViewHolder? and returned as is.
        return if (ipChange != null && AndroidInstantRuntime.support(ipChange, "18139")) ipChange.`ipc$dispatch`("18139", arrayOf(this, view, parent, viewType)) as BaseViewHolder? else when (viewType) {
            R.layout.oscar_home_top_item_layout -> HomeTopViewHolder(view)
            R.layout.oscar_home_bread_banner_item_layout -> HomeBreadBannerViewHolder(view)
            R.layout.item_home_movie_trailer -> MovieTrailerViewHolder(view, getRecyclerView())
            R.layout.item_home_coming_soon -> HomeComingSoonViewHolder(view)
            R.layout.oscar_adapter_home_performance_container -> HomePerformanceViewHolder(view)
            R.layout.oscar_home_recommend_divider_item_layout -> FeedSectionViewHolder(view)
            R.layout.oscar_feed_artical_item -> FeedArticleViewHolder(view)
            R.layout.oscar_feed_hot_card_item -> FeedHotCardViewHolder(view)
            R.layout.oscar_feed_ad_item -> FeedAdViewHolder(view)
            R.layout.item_feed_film_review -> FeedFilmReviewViewHolder(view)
            R.layout.oscar_feed_film_show_card_item -> FeedFilmListViewHolder(view)
            R.layout.oscar_feed_subject_item -> FeedSubjectViewHolder(view)
            R.layout.oscar_feed_video_item -> FeedVideoViewHolder(view)
            R.layout.oscar_feed_film_billboard_item -> FeedBillBoardViewHolder(view)
            R.layout.feed_maintenance_item -> FeedMaintenanceViewHolder(view)
            R.layout.oscar_home_scroll_ad_item_layout -> HomeScrollAdViewHolder(view)
            // These two layout ids come from the holder classes rather than R. A `when` takes the
            // first matching branch, so an id equal to an earlier one would never reach these
            // holders.
            FeedEmptyViewHolder.layout -> FeedEmptyViewHolder(view)
            PageLoadingViewHolder.getLayoutVertical() -> PageLoadingViewHolder(view)
            else -> null
        }
    }

    /**
     * Apart from the dispatch check, the view comes straight from the base adapter's
     * getViewFromViewType.
     */
    override fun getViewFromViewType(parent: ViewGroup, viewType: Int): View? {
        val ipChange = `$ipChange`
        return if (ipChange != null && AndroidInstantRuntime.support(ipChange, "18138")) ipChange.`ipc$dispatch`("18138", arrayOf(this, parent, viewType)) as View? else super.getViewFromViewType(parent, viewType)
    }

    /**
     * The base attach logic runs first, and only then does the maintenance check below run.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        val ipChange = `$ipChange`
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "18140")) {
            ipChange.`ipc$dispatch`("18140", arrayOf(this, holder))
            return
        }
        super.onViewAttachedToWindow(holder)
        // Each attach of a maintenance holder triggers a load, including when it scrolls back into
        // view.
        if (holder is FeedMaintenanceViewHolder) {
            // The flag is switched to true only when it is explicitly false. A null page helper
            // skips this line and the loadMore call through the safe calls.
            if (getPageHelper()?.enable == false) getPageHelper()?.enable = true
            getPageHelper()?.loadMore()
        }
    }

    /**
     * A single `$ipChange` slot is shared by every adapter instance, so setting it reroutes all of
     * them at once.
     */
    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }

}
