/*
 * Params rule used by UserProfileBrandItem; invoking it passes the key names userId and brandId to
 * setRuleKeys, after a fixed leading string.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object UserProfileUserIdRule : (N2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: N2TRuleConfig.ParamsRule) {
        rule.setRuleKeys("\$this\$paramsRule", "userId", "brandId")
    }
}
