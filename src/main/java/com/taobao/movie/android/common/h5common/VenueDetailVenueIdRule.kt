/*
 * Params rule passing id then venueId to setKeys, attached by the venue detail entry.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object VenueDetailVenueIdRule : (H2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.setKeys("\$this\$paramsRule", "id", "venueId")
    }
}
