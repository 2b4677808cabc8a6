/*
 * Writes OrderModifyAddressPage into inActionDmV1 and order_modify_address into both inner DM
 * fields of the config passed to invoke, which returns Unit.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig31 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             inActionDmV1 = "OrderModifyAddressPage"
             inActionDmInner = "order_modify_address"
             outActionDMInner = "order_modify_address"
         }
     }

}
