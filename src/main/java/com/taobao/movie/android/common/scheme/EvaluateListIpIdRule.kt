package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRuleUtils

object EvaluateListIpIdRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        // ipId keeps its name, and required is not set here.
        ParamsRuleUtils.mapParam(rule, "\$this\$paramsRule", "ipId", "ipId")
    }
}
