/*
 * Function object that turns off load-more on the refresh layout of the fragment held in the
 * recommend fragment's page context. It returns what setEnableLoadMore returns, or null when there
 * is no fragment or no refresh layout.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.scwang.smartrefresh.layout.api.RefreshLayout

internal class OnAllPageLoadedLambda(
    private val fragment: HomeRecommendFragment
) : () -> RefreshLayout? {
	companion object {
		@Transient
		private var surgeonFlag: ISurgeon? = null
	}
	override fun invoke(): RefreshLayout? {
		if (InstrumentAPI.support(surgeonFlag, "1")) {
			return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as RefreshLayout?
		}
		val genericFragment = fragment.getPageContext().getFragment()
        val refreshLayout = genericFragment?.getRefreshLayout()
        return if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false)
        } else {
            null
        }
    }
}
