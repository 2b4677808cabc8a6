/*
 * Binds a FeedDataModel into a two-column hot card. On each bind it reports exposure, fills the
 * picture, tag, title and description views, and sets a click that opens ThematicPagesActivity
 * with the item's innerId under "trendingCardId". The views are looked up once in init and may be
 * null, so each use goes through a safe call. The card width is computed once per holder from the
 * screen width and passed to the picture view.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.taobao.movie.android.app.home.activity.ThematicPagesActivity
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.widget.FeedCardTagWithBackgroundView
import com.taobao.movie.android.common.widget.FeedHotCardPicView
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.DensityUtils

class FeedHotCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var mFeedHotCardPicView: FeedHotCardPicView? = null
    var mFeedCardTagWithBackgroundView: FeedCardTagWithBackgroundView? =
        null
    var mHotTag: MoImageView? = null
    var mFeedTitle: TextView? = null
    var mFeedDes: TextView? = null

    init {
        mFeedHotCardPicView = itemView.findViewById(R.id.feed_hot_card_view)
        mFeedCardTagWithBackgroundView = itemView.findViewById(R.id.tv_feed_card_tag_bg)
        mHotTag = itemView.findViewById(R.id.feed_hot_icon)
        mFeedTitle = itemView.findViewById(R.id.tv_feed_title)
        mFeedDes = itemView.findViewById(R.id.tv_feed_des)
    }

    //两列卡片，减去共 57dp 的间距后平分宽度
    val cardWidth: Int = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(
        57f
    )) / 2

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        // The cast throws ClassCastException if the item's data is not a FeedDataModel, so this
        // holder must only be used for that data type.
        val feedData = itemData.getData<Any>() as FeedDataModel
        //统一处理埋点
        FeedItemUtil.statExpose(itemData, itemView, position)
        mFeedHotCardPicView?.setData(feedData, null, cardWidth)
        mFeedCardTagWithBackgroundView?.setData(feedData)
        mFeedTitle?.text = feedData.title
        mFeedDes?.text = feedData.desc
        // The listener is set again on every bind, so the captured feedData always matches the
        // item currently shown after recycling.
        itemView?.setOnClickListener {
            context.startActivity(Intent(context, ThematicPagesActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("trendingCardId", feedData.innerId)
                }
                putExtras(bundle)
            })
        }
        //活动icon
        if (TextUtils.isEmpty(feedData.titleImage)) {
            // Hiding the icon when titleImage is null or empty clears any icon left over from an
            // item this recycled holder showed before.
            mHotTag?.visibility = View.GONE
        } else {
            mHotTag?.visibility = View.VISIBLE
            mHotTag?.url = feedData.titleImage
        }
    }
}
