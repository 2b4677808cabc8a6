/*
 * Pairs orderId with itself on the given ParamsRule through ParamsRuleMapper.mapParam, the same
 * pairing that config 16 uses.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleMapper

object NativeRouterRuleHelperLocalConfig17Rule1 : Function1<NativeRouterRuleConfig.ParamsRule, Unit> {
    override fun invoke(paramsRule: NativeRouterRuleConfig.ParamsRule) {
        ParamsRuleMapper.mapParam(paramsRule, "\$this\$paramsRule", "orderId", "orderId")
    }
}
