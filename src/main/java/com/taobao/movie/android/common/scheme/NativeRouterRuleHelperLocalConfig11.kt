/*
 * Sets two inbound action names and an outbound comment-saving page URL, then attaches three
 * parameter rules, one per paramsRule call.
 */
package com.taobao.movie.android.common.scheme

internal val PublishPage = { it: NativeRouterRuleConfig.ItemConfig ->
    it.inActionDmV1 = "PublishPage"
    it.inActionDmInner = "issue"
    it.outUrl = "https://m.showtickets.example/shows/pages/save-comment.html"
    it.paramsRule(PublishPage_1)
    it.paramsRule(PublishPage_2)
    it.paramsRule(PublishPage_3)
}
