/*
 * Passes the key pair tagtype, tagType to ParamsRules.applyParamsRule; the two keys differ only in
 * letter case.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.ParamsRules

val LocalConfig14Rule8: (N2TRuleConfig.ParamsRule) -> Unit = {
    ParamsRules.applyParamsRule(it, "\$this\$paramsRule", "tagtype", "tagType")
}
