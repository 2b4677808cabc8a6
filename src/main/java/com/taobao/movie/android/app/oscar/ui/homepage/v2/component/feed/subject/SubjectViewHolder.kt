/*
 * Binds a feed data model to a card view. The image view receives the whole model together with a
 * column width that the helper works out from the item's context, and the title view shows the
 * model's title.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.subject

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.FeedBackHelper

@StabilityInferred(parameters = 0)
class SubjectViewHolder(itemView: View) : BaseViewHolder<FeedDataModel>(itemView) {

    var cardWidth = FeedBackHelper.getCardWidth()

    /**
     * Both views are looked up as nullable, so a layout without one of these ids just skips that
     * part of the binding.
     */
    var feedCardImageView: FeedCardImageView? =
        itemView.findViewById(R.id.feed_card_img)

    var feedTitle: TextView? = itemView.findViewById(R.id.tv_feed_title)

    override fun bindData(item: IItem<ItemValue>) {
        // Binding reads the holder's value rather than the item parameter, and the column width is
        // fetched again on every bind.
        feedCardImageView?.setData(value, FeedBackHelper.instance.getColumnWidth(itemView.context))
        feedTitle?.text = value.title
    }
}
