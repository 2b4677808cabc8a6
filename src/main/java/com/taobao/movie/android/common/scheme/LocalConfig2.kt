/*
 * Sets an ItemConfig that maps inActionDmV1 "DmSelectCity" to outActionTpp "selectcity".
 */
package com.taobao.movie.android.common.scheme

val LocalConfig2: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "DmSelectCity"
    outActionTpp = "selectcity"
}
