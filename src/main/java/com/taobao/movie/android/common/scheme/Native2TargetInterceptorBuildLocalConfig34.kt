/*
 * Sets skuPage as the V1 value and sku as both the inbound and outgoing inner DM value on the
 * passed config, mutating it in place.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig34 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             inActionDmV1 = "skuPage"
             inActionDmInner = "sku"
             outActionDMInner = "sku"
         }
     }

}
