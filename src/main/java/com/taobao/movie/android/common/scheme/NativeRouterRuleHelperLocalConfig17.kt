/*
 * Configures an ItemConfig for the TicketDetailPage and member_ticketwalletinfo inbound actions
 * with an outbound ticket-detail address.
 */
package com.taobao.movie.android.common.scheme

object NativeRouterRuleHelperLocalConfig17 : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        item.inActionDmV1 = "TicketDetailPage"
        item.inActionDmInner = "member_ticketwalletinfo"
        item.outUrl = "https://m.tickets.example/shows/ticket/detail.html"
        // Three rules are attached in this order, one each for orderId, performId and
        // productSystemId.
        item.paramsRule(NativeRouterRuleHelperLocalConfig17Rule1)
        item.paramsRule(NativeRouterRuleHelperLocalConfig17Rule2)
        item.paramsRule(NativeRouterRuleHelperLocalConfig17Rule3)
    }
}
