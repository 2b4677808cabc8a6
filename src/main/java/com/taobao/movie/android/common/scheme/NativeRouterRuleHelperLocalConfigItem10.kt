/*
 * Fills an ItemConfig keyed by two in-action names that leads to a content-detail web page, and
 * attaches one parameter rule.
 */
package com.taobao.movie.android.common.scheme

val NativeRouterRuleHelperLocalConfigItem10: (NativeRouterRuleConfig.ItemConfig) -> Unit = { itemConfig ->
    itemConfig.inActionDmV1 = "DiscoverContentDetail"
    itemConfig.inActionDmInner = "discover_content_detail"
    itemConfig.outUrl = "https://m.tickets.example/shows/pages/content-detail.html"
    itemConfig.paramsRule(NativeRouterRuleHelperLocalConfigItem10Rule1)
}
