/*
 * Writes a rule into the given config whose inbound and outgoing inner values are both
 * my_address_list. MyAddressListPage is set for inActionDmV1.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig26 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {
             inActionDmV1 = "MyAddressListPage"
             inActionDmInner= "my_address_list"
             outActionDMInner = "my_address_list"
         }

     }
}
