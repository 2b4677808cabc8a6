/*
 * Params rule for the cinema list that passes the keys activityid and activityId, in that order,
 * to setKeys.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object CinemaListActivityIdRule : (H2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.setKeys("\$this\$paramsRule", "activityid", "activityId")
    }
}
