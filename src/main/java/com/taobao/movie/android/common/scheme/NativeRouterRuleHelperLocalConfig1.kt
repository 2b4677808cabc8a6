/*
 * Fills a router item config with its v1 inbound action and an outbound action.
 */
package com.taobao.movie.android.common.scheme

internal val HomePage = { it: NativeRouterRuleConfig.ItemConfig ->
    it.inActionDmV1 = "HomePage"
    it.outActionTpp = "damai"
}
