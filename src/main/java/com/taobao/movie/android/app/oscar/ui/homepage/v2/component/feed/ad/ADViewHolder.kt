/*
 * Binds one feed advertisement card, filling its image, title and ad-tag badge, and reports ad
 * tracking URLs. Each bind shows the ad's image and title, saves its extId under a per-user cache
 * key and sends the exposure tracking URLs. Each item click first runs the base holder's handling
 * and then sends the click tracking URLs.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.ad

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.ut.DigitalAdDetectionUtil
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.MovieCacheSet
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil4
import unnamed.FeedBackHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

@StabilityInferred(parameters = 0)
class ADViewHolder(itemView: View) : BaseViewHolder<FeedDataModel>(itemView) {

    private var feedCardImageView: FeedCardImageView? = null
    private var feedTitle: TextView? = null
    private var feedTagView: TextView? = null

    init {
        feedCardImageView = itemView.findViewById(R.id.feed_card_img)
        feedTitle = itemView.findViewById(R.id.tv_feed_title)
        feedTagView = itemView.findViewById(R.id.feed_advert_flag)
        // Styles the ad tag once per holder: two of the four corner radii are 6dp and the other
        // two are 0, over a solid background colour.
        ShapeBuilder.create().cornerRadii(DensityUtil4.dp2px(6f), 0f, 0f, DensityUtil4.dp2px(6f))
            .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_70_black))
            .into(feedTagView)
    }

    override fun bindData(item: IItem<ItemValue>) {
        feedCardImageView?.setData(value, FeedBackHelper.instance.getColumnWidth(itemView.context))
        feedTitle?.text = value.title
        // The key includes the logged-in user's id, so each user keeps a separate entry, and every
        // bind overwrites it with the most recently bound ad's extId.
        MovieCacheSet.getDefault().putString(
            "last_ad_id_cache_key_${LoginHelper.getLoginInfo().userId}",
            value.extId
        )
        // Exposure is reported on every bind, so a rebind of the same ad reports it again.
        DigitalAdDetectionUtil.onAdShowAndClick(value.exposeTrackingUrlList, null)
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        DigitalAdDetectionUtil.onAdShowAndClick(value.clickTrackingUrlList, null)
    }
}
