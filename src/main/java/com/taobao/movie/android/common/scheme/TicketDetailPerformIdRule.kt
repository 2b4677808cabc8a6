package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRuleUtils

object TicketDetailPerformIdRule : (N2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: N2TRuleConfig.ParamsRule) {
        // Passes performId as both key names; second rule TicketDetailItem registers.
        ParamsRuleUtils.setParamKeys(rule, "\$this\$paramsRule", "performId", "performId")
    }
}
