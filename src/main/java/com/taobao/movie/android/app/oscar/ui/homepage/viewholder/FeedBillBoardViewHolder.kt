/*
 * Renders a billboard card in the home feed from a FeedDataModel: an image, a tag with background,
 * a width-capped title, a film count and the billboard list. All views are looked up once in init
 * and filled on each onBindItem, which also sets a click that opens the item's jumpUrl unchanged.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import android.widget.TextView
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.widget.FeedBillboardListView
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.common.widget.FeedCardTagWithBackgroundView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.ResourceUtil

class FeedBillBoardViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val mFeedCardImageView: FeedCardImageView
    private val mFeedCardTagWithBackgroundView: FeedCardTagWithBackgroundView
    private val mFeedTitle: TextView
    private val mFeedFilmNum: TextView
    private val cardWidth: Int
    private val mFeedBillboardListView: FeedBillboardListView
    private val mTitleLayout: View

    init {
        mFeedCardImageView = itemView.findViewById(R.id.feed_card_img)
        mFeedCardTagWithBackgroundView = itemView.findViewById(R.id.tv_feed_card_tag_bg)
        mFeedTitle = itemView.findViewById(R.id.tv_feed_title)
        mFeedFilmNum = itemView.findViewById(R.id.tv_feed_film_num)
        mFeedBillboardListView = itemView.findViewById(R.id.billboard_list_view)
        mTitleLayout = itemView.findViewById(R.id.feed_billboard_title_layout)
        // Same half-screen width as the article card, (screen - 39dp) / 2, e.g. 481px on a 1080px
        // screen at density 3.
        cardWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(39.0f)) / 2
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val data = itemData.getData<FeedDataModel>()
        // The spm offset that bindItem returns is not used by this card.
        FeedItemUtil.bindItem(itemData, itemView, position)
        mFeedCardImageView.setData(data, this.cardWidth)
        mFeedCardTagWithBackgroundView.setData(data)
        mFeedTitle.text = data.title
        // The title is capped 18dp narrower than the card, e.g. 481 - 54 = 427px at density 3.
        mFeedTitle.maxWidth = cardWidth - DensityUtils.dp2px(18.0f)
        // Re-lays out the title row so the new max width applies when the view is reused.
        mTitleLayout.requestLayout()
        mFeedFilmNum.text =
            itemView.context.getString(R.string.feed_film_card_total_film, data.showCount)
        mFeedBillboardListView.setData(data)


        itemView.setOnClickListener {
            MovieNavigator.navigate(itemView.getContext(), data.jumpUrl)
        }
    }
}
