/*
 * Sets only the inner action my_showorder and the order-list web URL; inActionDmV1 and inSubAction
 * are left unchanged.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object Native2TargetInterceptorItem17 : (N2TRuleConfig.ItemConfig) -> Unit {
    override operator fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.inActionDmInner = "my_showorder"
        config.outUrl = "https://m.shows-app.example/shows/orders.html?pullRefresh=YES&type=show"
    }

}
