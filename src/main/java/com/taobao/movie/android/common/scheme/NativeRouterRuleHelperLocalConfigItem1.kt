/*
 * Fills an ItemConfig that pairs inActionDmV1 HomePage with outActionTpp damai, and sets no
 * outUrl.
 */
package com.taobao.movie.android.common.scheme

val NativeRouterRuleHelperLocalConfigItem1: (NativeRouterRuleConfig.ItemConfig) -> Unit = { itemConfig ->
    itemConfig.inActionDmV1 = "HomePage"
    itemConfig.outActionTpp = "damai"
}
