package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

/**
 * The venue rule of Native2TargetInterceptorBuildLocalConfig22: the profile's userId goes to the
 * venue page as venueId, as in the native router table's venue rule.
 */
object Native2TargetInterceptorBuildLocalConfig22Rule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule) {
        rule.setRuleKeys("\$this\$paramsRule", "userId", "venueId")
    }
}
