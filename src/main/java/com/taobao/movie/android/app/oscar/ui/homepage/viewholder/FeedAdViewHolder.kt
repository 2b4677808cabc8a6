/*
 * Binds a feed advertisement card in the homepage list. The constructor finds the image, title and
 * tag views, computes a half-row card width and styles the tag once. Each bind records exposure,
 * fills the image and title, opens the ad's jump URL on click and caches the ad's extId under a
 * per-user key.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import android.widget.TextView
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.android.utils.ShapeBuilder

class FeedAdViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var mFeedCardImageView: FeedCardImageView? = itemView.findViewById(R.id.feed_card_img)
    var mFeedTitle: TextView? = itemView.findViewById(R.id.tv_feed_title)
    var mFeedTagView: TextView? = itemView.findViewById(R.id.feed_advert_flag)
    /**
     * Half of what remains after subtracting 39dp from the screen width; e.g. a 1080px screen
     * where 39dp is 117px gives (1080 - 117) / 2 = 481px.
     */
    val cardWidth: Int

    init {
        // two cards per row
        cardWidth = (DensityUtils.getScreenWidth() - DensityUtils.dip2pxInt(39F)) / 2
        // The tag is styled once per holder, so recycled holders keep this background without
        // restyling on each bind.
        ShapeBuilder.create()
            .cornerRadii(
                DensityUtils.dip2px(6F).toFloat(),
                0f,
                0f,
                DensityUtils.dip2px(6F).toFloat()
            )
            .solidColor(ResourceUtil.getColor(R.color.transparent_black_060))
            .applyTo(mFeedTagView)
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        // The cast is unchecked, so an item whose data is not a FeedDataModel throws
        // ClassCastException.
        val dataModel = itemData.getData<Any>() as FeedDataModel
        FeedItemUtil.bindExposure(itemData, itemView, position)
        mFeedCardImageView?.setData(dataModel, cardWidth)
        mFeedTitle?.text = dataModel.title
        // This replaces the listener from any earlier bind, so a recycled holder opens the current
        // item's URL.
        itemView.setOnClickListener {
            MovieNavigator.navigateTo(context, dataModel.jumpUrl)
        }
        // remember the last shown ad for the current user
        dataModel.let {
            // This runs on every bind, so the key holds whichever ad was bound most recently for
            // that user id.
            MovieCacheSet.getInstance()
                .put("last_ad_id_cache_key_" + LoginHelper.getInstance().userId, it.extId)
        }
    }
}
