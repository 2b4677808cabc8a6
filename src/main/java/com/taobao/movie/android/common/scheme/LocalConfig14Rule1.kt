/*
 * Passes the key pair itemId, projectId to ParamsRules.applyParamsRule; LocalConfig14Rule2 shares
 * the second key.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRules

val LocalConfig14Rule1: (N2TRuleConfig.ParamsRule) -> Unit = {
    ParamsRules.applyParamsRule(it, "\$this\$paramsRule", "itemId", "projectId")
}
