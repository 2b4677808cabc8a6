/*
 * Pairs orderId with the same name orderId on the given ParamsRule through
 * ParamsRuleMapper.mapParam, so the name stays unchanged.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleMapper

object NativeRouterRuleHelperLocalConfig16Rule1 : Function1<NativeRouterRuleConfig.ParamsRule, Unit> {
    override fun invoke(paramsRule: NativeRouterRuleConfig.ParamsRule) {
        ParamsRuleMapper.mapParam(paramsRule, "\$this\$paramsRule", "orderId", "orderId")
    }
}
