/*
 * Params rule passing presalecode as both key names to setKeys; the escaped dollar signs keep
 * $this$paramsRule a literal string rather than a string template.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object CinemaListPresaleCodeRule : (H2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.setKeys("\$this\$paramsRule", "presalecode", "presalecode")
    }
}
