/*
 * Sets the given ItemConfig so that actions "MyWantSee" and "my_want_see" map to outgoing action
 * "wishlist".
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object Native2TargetInterceptorBuildLocalConfig6 : (ItemConfig) -> Unit {
	override fun invoke(it: ItemConfig) {
		it.inActionDmV1 = "MyWantSee"
		it.inActionDmInner = "my_want_see"
		it.outActionTpp = "wishlist"
		// Each call assigns a new map whose only entry is index=1.
		it.fixedParams = HashMap<String, String>().apply {
			put("index", "1")
		}
	}
}
