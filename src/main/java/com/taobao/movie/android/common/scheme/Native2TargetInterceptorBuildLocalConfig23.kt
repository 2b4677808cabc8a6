/*
 * Configures the given ItemConfig with the same two userprofile inbound values as Config22 but no
 * sub-action. The outgoing value, homepage, goes through outActionTpp instead of an inner DM
 * field.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig23 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             inActionDmV1 = "UserprofilePage"

             inActionDmInner = "userprofile"

             outActionTpp = "homepage"
         }
     }

}
