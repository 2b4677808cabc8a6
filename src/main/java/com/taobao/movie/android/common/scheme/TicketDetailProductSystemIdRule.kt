/*
 * TicketDetailItem registers this params rule third; invoking it passes productSystemId to
 * setRuleKeys as both key names, after the same leading string.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object TicketDetailProductSystemIdRule : (N2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: N2TRuleConfig.ParamsRule) {
        rule.setRuleKeys("\$this\$paramsRule", "productSystemId", "productSystemId")
    }
}
