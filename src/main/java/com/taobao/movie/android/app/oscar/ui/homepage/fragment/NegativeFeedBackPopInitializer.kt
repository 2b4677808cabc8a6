/*
 * Creates the fragment's NegativeFeedBackPop only when it is first needed. The pop is built on the
 * fragment's activity, bound to its recyclerView, and given a dismiss listener that holds this
 * initializer.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop
import unnamed.LazyInitializer

class NegativeFeedBackPopInitializer(private val fragment: FeedTypeDoubleRowRecommandFragment) : LazyInitializer<NegativeFeedBackPop> {
    override fun invoke(): NegativeFeedBackPop {

        val ipChange = ipChange;
        if (ipChange is IpChange){
            return ipChange.`ipc$dispatch`("invoke.()Lcom/taobao/movie/android/app/ui/fadeback/g;", arrayOf(this)) as NegativeFeedBackPop
        }

        val negativeFeedBackPop = NegativeFeedBackPop(fragment.activity)
        // The recyclerView is read when invoke runs, not when the initializer is constructed.
        val recyclerView = fragment.recyclerView
        negativeFeedBackPop.setRecyclerView(recyclerView)
        negativeFeedBackPop.setOnDismissListener(NegativeFeedBackDismissListener(this))
        return negativeFeedBackPop
    }

    companion object {
        @JvmField @Volatile @Transient var ipChange : IpChange? = null
    }
}
