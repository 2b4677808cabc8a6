/*
 * Passes the key pair anchorCommentId, posCommentId to ParamsRules.applyParamsRule, sharing the
 * second key with LocalConfig14Rule5.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRules

val LocalConfig14Rule6: (N2TRuleConfig.ParamsRule) -> Unit = {
    ParamsRules.applyParamsRule(it, "\$this\$paramsRule", "anchorCommentId", "posCommentId")
}
