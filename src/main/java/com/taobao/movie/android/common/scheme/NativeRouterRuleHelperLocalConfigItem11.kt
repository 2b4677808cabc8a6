/*
 * Maps IpDramaPage and ipdrama to a drama-list outUrl whose query already carries needCity=true,
 * and adds one parameter rule.
 */
package com.taobao.movie.android.common.scheme

val NativeRouterRuleHelperLocalConfigItem11: (NativeRouterRuleConfig.ItemConfig) -> Unit = { itemConfig ->
    itemConfig.inActionDmV1 = "IpDramaPage"
    itemConfig.inActionDmInner = "ipdrama"
    itemConfig.outUrl = "https://m.tickets.example/shows/dramas.html?needCity=true"
    itemConfig.paramsRule(NativeRouterRuleHelperLocalConfigItem11Rule1)
}
