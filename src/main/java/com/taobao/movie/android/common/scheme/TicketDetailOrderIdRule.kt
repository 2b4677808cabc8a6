/*
 * TicketDetailItem registers this params rule first; like HNOrderDetailRule, invoking it passes
 * orderId to setRuleKeys as both key names.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object TicketDetailOrderIdRule : (N2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: N2TRuleConfig.ParamsRule) {
        rule.setRuleKeys("\$this\$paramsRule", "orderId", "orderId")
    }
}
