/*
 * Sets the ranking item's parameter rule by passing "rankId" and "id" to setRuleKeys and setting
 * required to false.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ParamsRule
import unnamed.setRuleKeys

object Native2TargetInterceptorBuildLocalConfig7Params1 : (ParamsRule) -> Unit {
	override fun invoke(it: ParamsRule) {
		it.apply {
			it.setRuleKeys("\$this\$paramsRule", "rankId", "id")
			required = false
		}
	}
}
