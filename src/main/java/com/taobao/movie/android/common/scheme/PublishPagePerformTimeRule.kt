/*
 * Configures a params rule through setRuleKeys with "performTime" as both keys, then sets the
 * rule's required flag to false.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object PublishPagePerformTimeRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        rule.setRuleKeys("\$this\$paramsRule", "performTime", "performTime")
        rule.required = false
    }
}
