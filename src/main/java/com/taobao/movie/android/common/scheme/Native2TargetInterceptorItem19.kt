/*
 * Configures the rule for the TicketDetailPage action and inner action member_ticketwalletinfo,
 * sending it to a ticket-detail web URL with three params rules.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.setRuleKeys

object Native2TargetInterceptorItem19 : (N2TRuleConfig.ItemConfig) -> Unit {
    override operator fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.inActionDmV1 = "TicketDetailPage"
        config.inActionDmInner = "member_ticketwalletinfo"
        config.outUrl = "https://m.shows-app.example/shows/ticket/detail.html"
        // Makes one paramsRule call per key name (orderId, performId, productSystemId), and each
        // call passes that name as both keys.
        config.paramsRule { this.setRuleKeys("\$this\$paramsRule", "orderId", "orderId") }
        config.paramsRule { this.setRuleKeys("\$this\$paramsRule", "performId", "performId") }
        config.paramsRule { this.setRuleKeys("\$this\$paramsRule", "productSystemId", "productSystemId") }
    }

}
