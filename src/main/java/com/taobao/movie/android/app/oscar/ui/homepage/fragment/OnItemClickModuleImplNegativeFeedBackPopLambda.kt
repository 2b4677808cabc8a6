/*
 * Builds a NegativeFeedBackPop for the home recommend fragment when invoked. It binds the popup to
 * the fragment's activity and recycler view, and routes its button clicks through a
 * NegativeFeedBackClickListener.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop

internal class OnItemClickModuleImplNegativeFeedBackPopLambda(private val feedClickModule: OnItemClickModuleImpl,
                                                              private val fragment: HomeRecommendFragment) : Function0<NegativeFeedBackPop> {

    override fun invoke(): NegativeFeedBackPop {
        // Each call creates a new popup, because nothing is cached here.
        val negativeFeedBackPop = NegativeFeedBackPop(fragment.activity)
        negativeFeedBackPop.setRecyclerView(fragment.recyclerView)
        negativeFeedBackPop.setOnBtnClickListener(NegativeFeedBackClickListener(this))
        return negativeFeedBackPop
    }
}
