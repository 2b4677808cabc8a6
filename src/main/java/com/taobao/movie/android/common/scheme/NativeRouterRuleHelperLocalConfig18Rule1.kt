/*
 * Pairs userId with brandId on the given ParamsRule through ParamsRuleMapper.mapParam; config 19
 * pairs userId with artistId instead.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleMapper

object NativeRouterRuleHelperLocalConfig18Rule1 : Function1<NativeRouterRuleConfig.ParamsRule, Unit> {
    override fun invoke(paramsRule: NativeRouterRuleConfig.ParamsRule) {
        ParamsRuleMapper.mapParam(paramsRule, "\$this\$paramsRule", "userId", "brandId")
    }
}
