/*
 * Fills in a rule with a V1 action, an inner action and a sub-action that all lead to one
 * order-list address, and adds no params rules.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object Native2TargetInterceptorBuildLocalConfig15 : Function1<N2TRuleConfig.ItemConfig, Unit> {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.apply {
            inActionDmV1 = "MinePage"
            inActionDmInner = "my_showorder"
            // This value is a key=value pair, not a bare name.
            inSubAction = "value=OrderPage"
            outUrl = "https://m.ticketshop.example/shows/orders.html?pullRefresh=YES&type=show"
        }
    }
}
