/*
 * Packages a collect-status change for one feed item as a no-argument function that forwards the
 * item's id and the new status to the host fragment.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import kotlin.jvm.functions.Function0

class CollectStatusUpdateAction(private val hostFragment: FeedTypeDoubleRowRecommandFragment, private val data: Any, private val collectStatus: Int) : Function0<Unit> {

    override fun invoke() {
        // data must be a FeedDataModel, or this cast throws ClassCastException before the fragment
        // is reached.
        val feedId = (data as FeedDataModel).innerId
        hostFragment.changeBillboardCollectStatus(feedId,collectStatus)
    }
}
