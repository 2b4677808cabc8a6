/*
 * Sets two inbound action names and an outbound page URL, then attaches one parameter rule.
 */
package com.taobao.movie.android.common.scheme

internal val Ipl = { it: NativeRouterRuleConfig.ItemConfig ->
    it.inActionDmV1 = "IpDramaPage"
    it.inActionDmInner = "ipdrama"
    it.outUrl = "https://m.showtickets.example/shows/dramas.html?needCity=true"
    it.paramsRule(IpDramaPage_1)
}
