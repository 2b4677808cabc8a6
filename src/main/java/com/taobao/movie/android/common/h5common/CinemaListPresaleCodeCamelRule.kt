/*
 * Params rule passing presaleCode then presalecode to setKeys, so the camel-case spelling is the
 * first key given.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object CinemaListPresaleCodeCamelRule : (H2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.setKeys("\$this\$paramsRule", "presaleCode", "presalecode")
    }
}
