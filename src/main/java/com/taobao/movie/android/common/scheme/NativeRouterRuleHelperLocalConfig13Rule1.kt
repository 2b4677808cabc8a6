/*
 * Pairs the parameter name commentId with mainCommentId on the given ParamsRule through
 * ParamsRuleMapper.mapParam.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleMapper

object NativeRouterRuleHelperLocalConfig13Rule1 : Function1<NativeRouterRuleConfig.ParamsRule, Unit> {
    override fun invoke(paramsRule: NativeRouterRuleConfig.ParamsRule) {
        ParamsRuleMapper.mapParam(paramsRule, "\$this\$paramsRule", "commentId", "mainCommentId")
    }
}
