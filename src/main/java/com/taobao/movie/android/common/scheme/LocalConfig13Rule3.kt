/*
 * Passes the key pair performTime, performTime to ParamsRules.applyParamsRule, then marks this
 * parameter rule not required.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRules

val LocalConfig13Rule3: (N2TRuleConfig.ParamsRule) -> Unit = {
    ParamsRules.applyParamsRule(it, "\$this\$paramsRule", "performTime", "performTime")
    it.required = false
}
