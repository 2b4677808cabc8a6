/*
 * Builds the ABTestViewModel for a FeedTypeDoubleRowRecommandFragment only when it is first
 * needed, by calling the fragment's obtainViewModel from invoke.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.common.abtask.ABTestViewModel
import com.taobao.movie.android.arch.obtainViewModel
import unnamed.LazyInitializer

class AbTestViewModelInitializer(private val fragment: FeedTypeDoubleRowRecommandFragment) : LazyInitializer<ABTestViewModel> {
    override fun invoke(): ABTestViewModel {

        // When the companion ipChange is set, it handles the call instead: it gets the signature
        // string and this, and its result is cast to ABTestViewModel.
        val ipChange = ipChange
        if (ipChange is IpChange) {
            return ipChange.`ipc$dispatch`("invoke.()Lcom/taobao/movie/android/app/common/abtask/ABTestViewModel;", arrayOf(this)) as ABTestViewModel
        }

        return fragment.obtainViewModel(ABTestViewModel::class.java)
    }

    companion object {
        @JvmField @Volatile @Transient var ipChange : IpChange? = null
    }

}
