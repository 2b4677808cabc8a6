/*
 * Maps PublishPage and issue to a comment-saving page URL, then attaches three parameter rules in
 * order: targetId, itemId and performTime, each with required false.
 */
package com.taobao.movie.android.common.scheme

val NativeRouterRuleHelperLocalConfigItem12: (NativeRouterRuleConfig.ItemConfig) -> Unit = { itemConfig ->
    itemConfig.inActionDmV1 = "PublishPage"
    itemConfig.inActionDmInner = "issue"
    itemConfig.outUrl = "https://m.tickets.example/shows/pages/save-comment.html"
    itemConfig.paramsRule(NativeRouterRuleHelperLocalConfigItem12Rule1)
    itemConfig.paramsRule(NativeRouterRuleHelperLocalConfigItem12Rule2)
    itemConfig.paramsRule(NativeRouterRuleHelperLocalConfigItem12Rule3)
}
