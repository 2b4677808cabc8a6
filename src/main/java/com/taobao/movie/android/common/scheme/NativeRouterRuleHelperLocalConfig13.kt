/*
 * Fills an ItemConfig with the CommentDetailPage and commentdetail inbound actions and an outbound
 * comment-detail address, then adds two parameter rules in order through paramsRule.
 */
package com.taobao.movie.android.common.scheme

object NativeRouterRuleHelperLocalConfig13 : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        item.inActionDmV1 = "CommentDetailPage"
        item.inActionDmInner = "commentdetail"
        item.outUrl = "https://m.tickets.example/shows/pages/comment-detail.html"
        item.paramsRule(NativeRouterRuleHelperLocalConfig13Rule1)
        item.paramsRule(NativeRouterRuleHelperLocalConfig13Rule2)
    }
}
