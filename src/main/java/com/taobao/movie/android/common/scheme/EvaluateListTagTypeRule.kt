/*
 * Configures a params rule through setRuleKeys, pairing lower-case "tagtype" with camel-case
 * "tagType", keys that differ only in letter case.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object EvaluateListTagTypeRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        rule.setRuleKeys("\$this\$paramsRule", "tagtype", "tagType")
    }
}
