/*
 * Fills in a single ParamsRule rather than an item config. It passes orderId as both keys to
 * N2TParamsRuleUtil.applyKeys.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.N2TParamsRuleUtil

object Native2TargetInterceptorBuildLocalConfig17Rule : Function1<N2TRuleConfig.ParamsRule, Unit> {
    override fun invoke(rule: N2TRuleConfig.ParamsRule) {
        rule.apply {
            N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "orderId", "orderId")
        }
    }
}
