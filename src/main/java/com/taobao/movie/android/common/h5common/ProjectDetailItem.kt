/*
 * Routes project detail pages on the listed hosts to the projectdetail action, attaching the
 * itemId rule before the id rule.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

object ProjectDetailItem : (H2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            inUrl = "http[s]?://(m.tickets.example|market.staging.tickets.example|m.movies.example|m.staging.movies.example|item.tickets.example|detail.tickets.example)/(tickets/detail/item|app/tickets/tickets-msite/detail/item|shows/item|shows/project|tickets/perform/item|tickets/project/item|item/project|item|proj)(.html|.htm|.aspx).*"
            outActionDMInner = "projectdetail"
            paramsRule(ProjectDetailItemIdRule)
            paramsRule(ProjectDetailIdRule)
        }
    }
}
