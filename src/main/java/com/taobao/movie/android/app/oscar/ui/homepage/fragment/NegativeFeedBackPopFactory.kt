/*
 * Builds a fresh NegativeFeedBackPop on each call, binding it to the host fragment's activity and
 * recycler view and attaching a click listener.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop
import kotlin.jvm.functions.Function0

class NegativeFeedBackPopFactory(private val hostFragment: FeedTypeDoubleRowRecommandFragment) : Function0<NegativeFeedBackPop> {
    override fun invoke(): NegativeFeedBackPop {
        val negativeFeedBackPop = NegativeFeedBackPop(hostFragment.activity)
        negativeFeedBackPop.setRecyclerView(hostFragment.recyclerView)
        // The listener is handed this factory, not the popup or the fragment.
        negativeFeedBackPop.setOnBtnClickListener(NegativeFeedBackClickListener(this))
        return negativeFeedBackPop
    }
}
