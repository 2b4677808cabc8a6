/*
 * Sets the given ItemConfig so that actions "RankingListPage" and "ranking" map to a fixed https
 * page, with the parameter rule set by Native2TargetInterceptorBuildLocalConfig7Params1.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object Native2TargetInterceptorBuildLocalConfig7 : (ItemConfig) -> Unit {
	override fun invoke(it: ItemConfig) {
		it.inActionDmV1 = "RankingListPage"
		it.inActionDmInner = "ranking"
		it.outUrl = "https://m.taopiaopiao.com/shows/performlist.html"
		it.paramsRule(Native2TargetInterceptorBuildLocalConfig7Params1)
	}
}
