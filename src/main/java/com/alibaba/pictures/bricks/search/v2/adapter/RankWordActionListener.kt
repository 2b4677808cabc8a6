/*
 * Handles taps and exposures on hot-search rank words. For each event it reports to SearchTracker
 * with the function that matches the list type. On a tap it also builds a navigation action from
 * the word's url or id and passes it to NavProviderProxy with the adapter's context.
 */
package com.alibaba.pictures.bricks.search.v2.adapter

import android.text.TextUtils
import android.view.View

import com.alibaba.pictures.bricks.search.v2.bean.RankWordBean
import com.alibaba.pictures.bricks.search.v2.request.RankingListRequest
import com.velnotor.oneservice.nav.NavProviderProxy

import unnamed.ActionFactory
import unnamed.SearchTracker

internal class RankWordActionListener(private val adapter: SearchHotListViewAdapter) :
    SearchHotListViewHolder.OnRankWordListener {

    /**
     * Tracking runs first and happens even when the adapter has no context; an unknown hotListType
     * skips tracking but still navigates.
     */
    override fun onRankWordClick(rank: RankWordBean?, index: Int, hotListType: Int) {
        when (hotListType) {
            SearchHotListViewHolder.HOT_LIST_TYPE_NATIONAL -> SearchTracker.trackHotsearchListExposure(rank, index)
            SearchHotListViewHolder.HOT_LIST_TYPE_LOCAL -> SearchTracker.trackLocalHotwordExposure(rank, index)
            SearchHotListViewHolder.HOT_LIST_TYPE_FILM ->SearchTracker.trackHotwordExposure(rank, index)
            else -> {
            }
        }
        if (adapter.context != null) {
            val action = ActionFactory.create(1)
            // A non-empty url wins over the id. Otherwise the id becomes a detail link whose shape
            // depends on the rank-list version and the word's type; for example, version 4.0 with
            // type 3 gives the showdetail link with showid set to the id.
            if (!TextUtils.isEmpty(rank?.url)) {
                action.actionUrl = rank?.url
            } else if (!TextUtils.isEmpty(rank?.id)) {
                if (RankingListRequest.getRankListVersion() == "4.0") {
                    if (rank?.type == "3") {
                        action.actionUrl = "showapp://V1/showdetail?showid=" + rank.id
                    } else if (rank?.type == "2") {
                        action.actionUrl = "showapp://V1/ScenicDetailPage?venueId=" + rank.id
                    }else if (rank?.type == "1") {
                        action.actionUrl = "showapp://V1/ProjectPage?id=" + rank.id
                    }

                } else if (RankingListRequest.getRankListVersion() == "2.0" && rank != null) {
                    // In version 2.0, types 4 and 8 open the show detail page and every other type
                    // opens the project page.
                    if (rank.type == "4" || rank.type == "8") {
                        action.actionUrl = "showapp://V1/showdetail?showid=" + rank.id
                    } else {
                        action.actionUrl = "showapp://V1/ProjectPage?id=" + rank.id
                    }
                }
            }
            // Navigation needs a non-empty url or id, so a word with neither is only tracked.
            if (!TextUtils.isEmpty(rank?.url) || !TextUtils.isEmpty(rank?.id ?: null)) {
                NavProviderProxy.getProxy().toUri(adapter.context, action)
            }
        }
    }

    /**
     * Chooses the SearchTracker function by list type and passes the view along; other list types
     * report nothing.
     */
    override fun onRankWordExpose(v: View?, rank: RankWordBean?, index: Int, hotListType: Int) {
        when (hotListType) {
            SearchHotListViewHolder.HOT_LIST_TYPE_NATIONAL  -> SearchTracker.trackHotsearchListClick(v, rank, index)
            SearchHotListViewHolder.HOT_LIST_TYPE_LOCAL -> SearchTracker.trackLocalHotwordClick(v, rank, index)
            SearchHotListViewHolder.HOT_LIST_TYPE_FILM ->SearchTracker.trackHotwordClick(v, rank, index)
        }
    }

}
