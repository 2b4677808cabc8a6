/*
 * Params rule passing itemId and id, in that order, to setKeys for project detail URLs.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object ProjectDetailItemIdRule : (H2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.setKeys("\$this\$paramsRule", "itemId", "id")
    }
}
