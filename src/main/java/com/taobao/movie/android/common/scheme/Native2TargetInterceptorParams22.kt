/*
 * Defines a standalone params-rule function, not an item config, which calls setRuleKeys with
 * artisteId and filmArtisteId as keys.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object Native2TargetInterceptorParams22 : (N2TRuleConfig.ParamsRule) -> Unit {
    override operator fun invoke(rule: N2TRuleConfig.ParamsRule) {
        rule.setRuleKeys("\$this\$paramsRule", "artisteId", "filmArtisteId")
    }
}
