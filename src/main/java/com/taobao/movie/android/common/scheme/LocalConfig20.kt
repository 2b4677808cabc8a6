/*
 * Maps "UserprofilePage" and "userprofile" inputs with inSubAction "userType=2" to a fixed outUrl,
 * and takes its parameter rule from LocalConfig20Rule.
 */
package com.taobao.movie.android.common.scheme

val LocalConfig20: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "UserprofilePage"
    inActionDmInner = "userprofile"
    inSubAction = "userType=2"
    outUrl = "https://m.ticketing.example/shows/artist.html?needCity=true"
    paramsRule(LocalConfig20Rule)
}
