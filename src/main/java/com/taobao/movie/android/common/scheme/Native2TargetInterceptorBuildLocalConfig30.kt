/*
 * Mutates the given ItemConfig with OrderCheckPage as the V1 value and ultron as both the inbound
 * and outgoing inner DM value.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig30 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             inActionDmV1 = "OrderCheckPage"
             inActionDmInner = "ultron"
             outActionDMInner = "ultron"
         }
     }
}
