/*
 * Configures the UserprofilePage action (inner action userprofile) to lead to a brand web URL with
 * needCity=true.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object Native2TargetInterceptorItem20 : (N2TRuleConfig.ItemConfig) -> Unit {
    override operator fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.inActionDmV1 = "UserprofilePage"
        config.inActionDmInner = "userprofile"
        // Only userType=4 here, against userType=2 in the other UserprofilePage rule, tells the
        // two rules apart.
        config.inSubAction = "userType=4"
        config.outUrl = "https://m.shows-app.example/shows/brand.html?needCity=true"
        // Passes userId and brandId as the rule's two keys.
        config.paramsRule { this.setRuleKeys("\$this\$paramsRule", "userId", "brandId") }

    }

}
