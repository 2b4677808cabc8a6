/*
 * Fills a billboard feed card from the holder's value: image, tag, title, film count and the
 * billboard list. The holder remembers the last bound item, so a repeated bindData with an equal
 * item changes nothing. responsiveLayoutStateChanged(true) clears that memory, and the next bind
 * redraws everything. Both methods first ask InstrumentAPI whether a handler exists for their id;
 * if one does, the call is dispatched through surgeonFlag and the normal body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.billboard

import android.view.View
import android.widget.TextView

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.common.widget.FeedBillboardListView
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.common.widget.FeedCardTagWithBackgroundView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.DensityUtil
import unnamed.FeedBackHelper
import unnamed.ResourceUtils

class BillBoardViewHolder(itemView: View) :
    BaseViewHolder<FeedDataModel>(itemView) {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * Last item bound; null means the next bindData must do a full update.
     */
    private var oldItem: IItem<ItemValue>? = null
    private val mFeedCardImageView: FeedCardImageView = itemView.findViewById(R.id.feed_card_img)
    private val mFeedCardTagWithBackgroundView: FeedCardTagWithBackgroundView = itemView.findViewById(R.id.tv_feed_card_tag_bg)
    private val mFeedTitle: TextView = itemView.findViewById(R.id.tv_feed_title)
    private val mFeedFilmNum: TextView = itemView.findViewById(R.id.tv_feed_film_num)
    private val mFeedBillboardListView: FeedBillboardListView = itemView.findViewById(R.id.billboard_list_view)
    private val mTitleLayout: View = itemView.findViewById(R.id.feed_billboard_title_layout)

    override fun bindData(item: IItem<ItemValue>) {
        // Hand the call to an installed runtime patch, if any
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        // The comparison uses ==, so changes made inside the same item are not shown until oldItem
        // is cleared by a reset.
        if (oldItem == item) {
            return
        }
        oldItem = item
        // The same width sizes the image and caps the title, so both follow the current column
        // layout.
        val columnWidth = FeedBackHelper.getColumnWidth(itemView.context)
        mFeedCardImageView.setData(value, columnWidth)
        mFeedCardTagWithBackgroundView.setData(value)

        mFeedTitle.text = value.title
        // The title is kept 18 dp narrower than the column; e.g. a 540 px column with dpToPx(18f)
        // = 54 gives a 486 px maximum.
        mFeedTitle.maxWidth = columnWidth - DensityUtil.dpToPx(18f)
        // Asks the title container to measure again after the new max width, so its size is not
        // left at the old width.
        mTitleLayout.requestLayout()
        // showCount is inserted into the localized total-count string.
        mFeedFilmNum.text = ResourceUtils.getFormattedString(R.string.feed_film_card_total_film, value.showCount)

        mFeedBillboardListView.setData(value)

    }

    override fun responsiveLayoutStateChanged(reset: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag?.`surgeon$dispatch`("2", arrayOf(this, reset))
            return
        }
        // Only a true reset forces the next bind to redraw; false keeps the skip-on-same-item
        // behavior.
        if (reset) {
            oldItem = null
        }
    }

}
