/*
 * Pairs the parameter name id with mainCommentId on the given ParamsRule, the same second name
 * used by Config13Rule1.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleMapper

object NativeRouterRuleHelperLocalConfig13Rule2 : Function1<NativeRouterRuleConfig.ParamsRule, Unit> {
    override fun invoke(paramsRule: NativeRouterRuleConfig.ParamsRule) {
        ParamsRuleMapper.mapParam(paramsRule, "\$this\$paramsRule", "id", "mainCommentId")
    }
}
