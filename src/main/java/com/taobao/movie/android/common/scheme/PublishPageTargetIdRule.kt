/*
 * Configures a params rule through setRuleKeys with "targetId" as both keys, then sets required to
 * false on it.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object PublishPageTargetIdRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        rule.setRuleKeys("\$this\$paramsRule", "targetId", "targetId")
        rule.required = false
    }
}
