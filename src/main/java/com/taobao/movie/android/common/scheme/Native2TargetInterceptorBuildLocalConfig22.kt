/*
 * Fills the passed N2TRuleConfig.ItemConfig in place. It adds a userType=3 sub-action to the
 * userprofile inbound values, sets venue_detail as the outgoing inner value and attaches a
 * parameter rule object.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig22 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             inActionDmV1 = "UserprofilePage"

             inActionDmInner = "userprofile"
             
             inSubAction = "userType=3"

             outActionDMInner = "venue_detail"

             paramsRule(Native2TargetInterceptorBuildLocalConfig22Rule)
         }
     }

}
