/*
 * Maps "OrderCheckPage" and "ultron" inputs to outActionPictures "ultron", with no parameter rule.
 */
package com.taobao.movie.android.common.scheme

val LocalConfig29: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "OrderCheckPage"
    inActionDmInner = "ultron"
    outActionPictures = "ultron"
}
