/*
 * Pairs productSystemId with itself on the given ParamsRule through ParamsRuleMapper.mapParam,
 * keeping the same name on both sides.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleMapper

object NativeRouterRuleHelperLocalConfig17Rule3 : Function1<NativeRouterRuleConfig.ParamsRule, Unit> {
    override fun invoke(paramsRule: NativeRouterRuleConfig.ParamsRule) {
        ParamsRuleMapper.mapParam(paramsRule, "\$this\$paramsRule", "productSystemId", "productSystemId")
    }
}
