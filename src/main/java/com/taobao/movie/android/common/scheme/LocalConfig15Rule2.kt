/*
 * Passes the key pair id, mainCommentId to ParamsRules.applyParamsRule; LocalConfig15Rule1 shares
 * the second key.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRules

val LocalConfig15Rule2: (N2TRuleConfig.ParamsRule) -> Unit = {
    ParamsRules.applyParamsRule(it, "\$this\$paramsRule", "id", "mainCommentId")
}
