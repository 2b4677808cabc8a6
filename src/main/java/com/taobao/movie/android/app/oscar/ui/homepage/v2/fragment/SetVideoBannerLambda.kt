/*
 * Function object that holds a fragment and a banner and, when invoked, passes that banner to the
 * fragment's setVideoBanner, so the call can be handed off and run later.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.BannerMo

internal class SetVideoBannerLambda(
    private val fragment: HomeRecommendFragment,
    private val banner: BannerMo
) : () -> Unit {
	companion object {
		@Transient
		private var surgeonFlag: ISurgeon? = null
	}
	override fun invoke() {
		if (InstrumentAPI.support(surgeonFlag, "1")) {
			surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
			return
		}
		fragment.setVideoBanner(banner)
    }

}
