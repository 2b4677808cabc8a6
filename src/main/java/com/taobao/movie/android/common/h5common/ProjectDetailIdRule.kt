/*
 * Params rule passing id as both key names to setKeys for the project detail entry.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object ProjectDetailIdRule : (H2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.setKeys("\$this\$paramsRule", "id", "id")
    }
}
