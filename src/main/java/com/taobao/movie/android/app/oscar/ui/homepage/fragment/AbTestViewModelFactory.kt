/*
 * Supplies an ABTestViewModel on demand by asking the host fragment's obtainViewModel for that
 * class, so callers can use it as a plain no-argument function.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.taobao.movie.android.app.common.abtask.ABTestViewModel
import com.taobao.movie.android.arch.obtainViewModel
import kotlin.jvm.functions.Function0

class AbTestViewModelFactory(private val hostFragment: FeedTypeDoubleRowRecommandFragment) : Function0<ABTestViewModel> {

    override fun invoke(): ABTestViewModel {
        return hostFragment.obtainViewModel(ABTestViewModel::class.java)
    }
}
