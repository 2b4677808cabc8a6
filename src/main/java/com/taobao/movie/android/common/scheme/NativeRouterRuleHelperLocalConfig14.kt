/*
 * Configures an ItemConfig for the MinePage and my_showorder inbound actions with sub-action
 * value=OrderPage and a fixed outbound orders address.
 */
package com.taobao.movie.android.common.scheme

object NativeRouterRuleHelperLocalConfig14 : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        item.inActionDmV1 = "MinePage"
        item.inActionDmInner = "my_showorder"
        item.inSubAction = "value=OrderPage"
        item.outUrl = "https://m.tickets.example/shows/orders.html?pullRefresh=YES&type=show"
    }
}
