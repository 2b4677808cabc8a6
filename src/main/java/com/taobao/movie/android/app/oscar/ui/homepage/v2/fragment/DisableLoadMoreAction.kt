/*
 * Turns off load-more on the refresh layout reached through the fragment's page context.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment

import com.scwang.smartrefresh.layout.api.RefreshLayout

class DisableLoadMoreAction(private val fragment: HomeRecommendFragment) : () -> RefreshLayout? {

    override fun invoke(): RefreshLayout? {
        // Returns null, and changes nothing, when any link in this chain is null.
        return fragment.pageContext.fragment?.refreshLayout?.setEnableLoadMore(false)
    }

}
