/*
 * Sets only the inner action and address, while config 15 uses the same two values and also sets a
 * V1 action and a sub-action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object Native2TargetInterceptorBuildLocalConfig16 : Function1<N2TRuleConfig.ItemConfig, Unit> {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.apply {
            inActionDmInner = "my_showorder"
            outUrl = "https://m.ticketshop.example/shows/orders.html?pullRefresh=YES&type=show"
        }
    }
}
