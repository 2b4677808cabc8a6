/*
 * Keeps a feed item and a collect status so that invoke can later apply the status through the
 * fragment's changeBillboardCollectStatus, using the item's innerId.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import unnamed.LazyInitializer

class BillboardCollectStatusUpdate(val fragment: FeedTypeDoubleRowRecommandFragment, val data: Any, val collectStatus: Int) : LazyInitializer<Unit> {
    override fun invoke() {

        val ipChange = ipChange
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("invoke.()V", arrayOf(this))
        } else {
            // data is typed Any but must be a FeedDataModel; any other type makes this cast throw
            // ClassCastException.
            val id = (data as FeedDataModel).innerId
            fragment.changeBillboardCollectStatus(id, collectStatus)
        }
    }

    companion object {
        @JvmField @Volatile @Transient var ipChange : IpChange? = null
    }
}
