/*
 * Sets the given ItemConfig so that actions "RankSquare" and "rank_square" map to a fixed https
 * page, with no parameter rule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object Native2TargetInterceptorBuildLocalConfig8 : (ItemConfig) -> Unit {
	override fun invoke(it: ItemConfig) {
		it.inActionDmV1 = "RankSquare"
		it.inActionDmInner = "rank_square"
		it.outUrl = "https://m.taopiaopiao.com/shows/broadsquare.html"
	}
}
