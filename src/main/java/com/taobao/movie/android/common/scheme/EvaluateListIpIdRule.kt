/*
 * Configures a params rule through setRuleKeys, passing "ipId" as both keys, so the parameter name
 * is unchanged.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object EvaluateListIpIdRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        rule.setRuleKeys("\$this\$paramsRule", "ipId", "ipId")
    }
}
