/*
 * Configures a params rule through setRuleKeys, pairing "itemId" with "projectId", the same second
 * key EvaluateListProjectIdRule uses.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object EvaluateListItemIdRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        rule.setRuleKeys("\$this\$paramsRule", "itemId", "projectId")
    }
}
