/*
 * Invoked on a ParamsRule, this sets its rule keys and marks the rule as not required.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ParamsRule
import unnamed.setRuleKeys

object RankingParamsRule : (ParamsRule) -> Unit by ({
    /**
     * The escaped dollar signs keep the first key a literal string, not a template.
     */
    it.setRuleKeys("\$this\$paramsRule", "rankId", "id")
    it.required = false
})
