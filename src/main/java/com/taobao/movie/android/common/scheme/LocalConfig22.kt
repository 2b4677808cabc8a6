/*
 * Maps the userprofile inputs with no inSubAction set to outActionTpp "homepage".
 */
package com.taobao.movie.android.common.scheme

val LocalConfig22: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "UserprofilePage"
    inActionDmInner = "userprofile"
    outActionTpp = "homepage"
}
