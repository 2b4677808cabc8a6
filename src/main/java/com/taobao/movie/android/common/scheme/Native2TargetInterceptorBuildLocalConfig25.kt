/*
 * Mutates the passed ItemConfig so CustomersPage and customers are the inbound values. The same
 * customers string is reused unchanged as the outgoing inner DM value.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig25 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             inActionDmV1 = "CustomersPage"
             inActionDmInner = "customers"
             outActionDMInner = "customers"
         }
     }

}
