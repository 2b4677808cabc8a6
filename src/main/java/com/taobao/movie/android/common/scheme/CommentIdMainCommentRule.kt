/*
 * Configures a params rule through setRuleKeys, pairing the parameter key "commentId" with the key
 * "mainCommentId".
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object CommentIdMainCommentRule : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: N2TRuleConfig.ParamsRule): Unit {
        rule.setRuleKeys("\$this\$paramsRule", "commentId", "mainCommentId")
    }
}
