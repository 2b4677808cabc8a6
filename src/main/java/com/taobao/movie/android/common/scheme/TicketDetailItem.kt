/*
 * Configures the TicketDetailPage route with V1 and inner in-actions, a fixed ticket detail web
 * URL, and three params rules.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object TicketDetailItem : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.setInActionDmV1("TicketDetailPage")
        config.setInActionDmInner("member_ticketwalletinfo")
        config.setOutUrl("https://m.showhub.example/shows/ticket/detail.html")

        // Registers the orderId, performId and productSystemId rules in that order, with one
        // object for each key.
        config.paramsRule(TicketDetailOrderIdRule)
        config.paramsRule(TicketDetailPerformIdRule)
        config.paramsRule(TicketDetailProductSystemIdRule)
    }
}
