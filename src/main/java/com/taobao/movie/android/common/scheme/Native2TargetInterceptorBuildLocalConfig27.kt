/*
 * Assigns ProjectPage to inActionDmV1 and reuses projectdetail for both the inbound and outgoing
 * inner DM fields of the passed config; invoke returns nothing.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig27 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             inActionDmV1 = "ProjectPage"
             inActionDmInner = "projectdetail"
             outActionDMInner = "projectdetail"
         }
     }
}
