/*
 * Pairs userId with artistId on the given ParamsRule through ParamsRuleMapper.mapParam; config 18
 * pairs userId with brandId instead.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleMapper

object NativeRouterRuleHelperLocalConfig19Rule1 : Function1<NativeRouterRuleConfig.ParamsRule, Unit> {
    override fun invoke(paramsRule: NativeRouterRuleConfig.ParamsRule) {
        ParamsRuleMapper.mapParam(paramsRule, "\$this\$paramsRule", "userId", "artistId")
    }
}
