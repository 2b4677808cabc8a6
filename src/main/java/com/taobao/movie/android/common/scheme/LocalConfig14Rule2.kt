/*
 * Passes the key pair projectId, projectId to ParamsRules.applyParamsRule; LocalConfig14Rule1
 * shares the second key.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRules

val LocalConfig14Rule2: (N2TRuleConfig.ParamsRule) -> Unit = {
    ParamsRules.applyParamsRule(it, "\$this\$paramsRule", "projectId", "projectId")
}
