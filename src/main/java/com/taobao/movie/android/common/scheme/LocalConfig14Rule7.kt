/*
 * Configures a parameter rule by passing the key pair labelType, labelType to
 * ParamsRules.applyParamsRule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRules

val LocalConfig14Rule7: (N2TRuleConfig.ParamsRule) -> Unit = {
    ParamsRules.applyParamsRule(it, "\$this\$paramsRule", "labelType", "labelType")
}
