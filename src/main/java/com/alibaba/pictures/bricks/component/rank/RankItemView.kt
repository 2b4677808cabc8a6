/*
 * Wraps the item view in a RankListItemHolder and turns the holder's want-see callbacks into page
 * events. A want-see click with a positive status posts a "ranklist_item_wantsee_click" event
 * carrying the status on the page's event bus. Plain item clicks are ignored.
 */
package com.alibaba.pictures.bricks.component.rank

import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean
import com.alibaba.pictures.bricks.component.rank.bean.RankItemBean
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.kubus.Event

class RankItemView(itemView: View) :
    AbsView<GenericItem<ItemValue>, RankItemModel, RankItemPresent>(itemView),
    RankItemContract.View {


    override fun getViewHolder(): RankListItemHolder {
        return viewHolder
    }

    /**
     * The item view must be a ViewGroup, or this cast throws while the view is being constructed.
     */
    private val viewHolder: RankListItemHolder = RankListItemHolder(itemView as ViewGroup, object : OnItemClickListener<RankItemBean> {
        override fun onItemClick(data: RankItemBean, position: Int) {
            // clicks on the item itself are not handled here
        }

        override fun onWantSeeClick(data: RankItemBean, position: Int, status: FollowDataBean?) {
            // A null status, or a status of 0 or below, posts nothing.
            if (status != null && status.status > 0) {
                val event = Event("ranklist_item_wantsee_click", "")
                event.data = status
                // When the page has no event bus, the event is silently dropped.
                presenter.item.
                        pageContext.eventBus?.post(event)
            }
        }
    })
}
