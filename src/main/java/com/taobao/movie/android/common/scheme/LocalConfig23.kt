/*
 * Sets only inActionDmInner "report" as input, with no inActionDmV1, and maps it to
 * outActionPictures "report".
 */
package com.taobao.movie.android.common.scheme

val LocalConfig23: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmInner = "report"
    outActionPictures = "report"
}
