package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRuleUtils

object EvaluateListAnchorCommentIdRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        // A second rule pairing with posCommentId; the other one starts from contentId.
        ParamsRuleUtils.mapParam(rule, "\$this\$paramsRule", "anchorCommentId", "posCommentId")
    }
}
