/*
 * Configures one navigation rule: the MinePage action, with inner action my_showorder and
 * sub-action value=OrderPage, leads to a shows order-list web URL.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object Native2TargetInterceptorItem16 : (N2TRuleConfig.ItemConfig) -> Unit {
    override operator fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.inActionDmV1 = "MinePage"
        config.inActionDmInner = "my_showorder"
        config.inSubAction = "value=OrderPage"
        config.outUrl = "https://m.shows-app.example/shows/orders.html?pullRefresh=YES&type=show"
    }

}
