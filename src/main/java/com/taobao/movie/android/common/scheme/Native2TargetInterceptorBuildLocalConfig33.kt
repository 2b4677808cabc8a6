/*
 * Assigns SearchMainPage to the V1 field and home_search to both inner DM fields of the given
 * config, changing no other field.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig33 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.apply {
            inActionDmV1 = "SearchMainPage"
            inActionDmInner = "home_search"
            outActionDMInner = "home_search"
        }
    }
}
