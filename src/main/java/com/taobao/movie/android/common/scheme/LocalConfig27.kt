/*
 * Maps "PerformCalendar" and "cms_common_second_v3" inputs to outActionPictures
 * "cms_common_second_v3".
 */
package com.taobao.movie.android.common.scheme

val LocalConfig27: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "PerformCalendar"
    inActionDmInner = "cms_common_second_v3"
    outActionPictures = "cms_common_second_v3"
}
