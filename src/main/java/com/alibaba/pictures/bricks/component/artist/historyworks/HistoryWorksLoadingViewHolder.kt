/*
 * Holder for the trailing loading item: binding it asks the owning component for the next page,
 * and initData clears the history item before the base setup runs.
 */
package com.alibaba.pictures.bricks.component.artist.historyworks

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class HistoryWorksLoadingViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

    override fun bindData(item: IItem<ItemValue>) {
        // Binding the loading item requests the next page.
        item.component.loadMore()
    }

    override fun initData() {
        setHistoryItem(null)
        super.initData()
    }
}
