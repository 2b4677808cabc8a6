/*
 * Sets the given ItemConfig so that inner action "webview" maps to outgoing action "h5jump".
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object Native2TargetInterceptorBuildLocalConfig5 : (ItemConfig) -> Unit {
	override fun invoke(it: ItemConfig) {
		it.inActionDmInner = "webview"
		it.outActionTpp = "h5jump"
	}
}
