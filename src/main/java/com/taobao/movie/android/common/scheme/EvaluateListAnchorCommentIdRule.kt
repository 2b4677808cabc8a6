/*
 * Configures a params rule through setRuleKeys, pairing "anchorCommentId" with "posCommentId", the
 * same second key that EvaluateListContentIdRule uses.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object EvaluateListAnchorCommentIdRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        rule.setRuleKeys("\$this\$paramsRule", "anchorCommentId", "posCommentId")
    }
}
