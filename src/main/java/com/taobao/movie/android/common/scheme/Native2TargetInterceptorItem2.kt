/*
 * Configures the DmSelectCity action to target outActionTpp selectcity, not a web URL.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object Native2TargetInterceptorItem2 : (N2TRuleConfig.ItemConfig) -> Unit {
    override operator fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.inActionDmV1 = "DmSelectCity"
        config.outActionTpp = "selectcity"
    }

}
