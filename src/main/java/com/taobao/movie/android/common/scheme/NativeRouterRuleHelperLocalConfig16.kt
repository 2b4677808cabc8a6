/*
 * Configures an ItemConfig for the HNOrderDetailPage and my_hn_orderdetails inbound actions with
 * an outbound order-detail address, and attaches one orderId parameter rule.
 */
package com.taobao.movie.android.common.scheme

object NativeRouterRuleHelperLocalConfig16 : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        item.inActionDmV1 = "HNOrderDetailPage"
        item.inActionDmInner = "my_hn_orderdetails"
        item.outUrl = "https://m.tickets.example/shows/order-detail.html"
        item.paramsRule(NativeRouterRuleHelperLocalConfig16Rule1)
    }
}
