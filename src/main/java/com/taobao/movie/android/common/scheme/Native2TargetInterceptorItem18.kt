/*
 * Configures the rule for the HNOrderDetailPage action and inner action my_hn_orderdetails,
 * sending it to an order-detail web URL.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object Native2TargetInterceptorItem18 : (N2TRuleConfig.ItemConfig) -> Unit {
    override operator fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.inActionDmV1 = "HNOrderDetailPage"
        config.inActionDmInner = "my_hn_orderdetails"
        config.outUrl = "https://m.shows-app.example/shows/order-detail.html"
        // Gives one params rule, with orderId passed as both keys.
        config.paramsRule { this.setRuleKeys("\$this\$paramsRule", "orderId", "orderId") }
    }

}
