/*
 * Sets the given ItemConfig so that actions "BroadcastListPage" and "grab" map to an https page
 * whose query already holds needCity=true, with the parameter rule set by
 * Native2TargetInterceptorBuildLocalConfig9Params1.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object Native2TargetInterceptorBuildLocalConfig9 : (ItemConfig) -> Unit {
	override fun invoke(it: ItemConfig) {
		it.inActionDmV1 = "BroadcastListPage"
		it.inActionDmInner = "grab"
		it.outUrl = "https://m.taopiaopiao.com/shows/broadlist.html?needCity=true"
		it.paramsRule(Native2TargetInterceptorBuildLocalConfig9Params1)
	}
}
