/*
 * Configures the UserprofilePage action with sub-action userType=2 to lead to outActionTpp
 * cineastedetail, not to a web URL.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object Native2TargetInterceptorItem21 : (N2TRuleConfig.ItemConfig) -> Unit {
    override operator fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.inActionDmV1 = "UserprofilePage"
        config.inActionDmInner = "userprofile"
        config.inSubAction = "userType=2"
        config.outActionTpp = "cineastedetail"
        // Passes userId and artistId as the rule's keys.
        config.paramsRule { this.setRuleKeys("\$this\$paramsRule", "userId", "artistId") }
    }

}
