/*
 * Sets only the inner action my_showorder and the orders address also used by config 14, leaving
 * other fields untouched.
 */
package com.taobao.movie.android.common.scheme

object NativeRouterRuleHelperLocalConfig15 : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        item.inActionDmInner = "my_showorder"
        item.outUrl = "https://m.tickets.example/shows/orders.html?pullRefresh=YES&type=show"
    }
}
