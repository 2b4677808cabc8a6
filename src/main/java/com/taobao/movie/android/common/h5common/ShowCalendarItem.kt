/*
 * Maps the show calendar page on the four listed hosts, over http or https, to the
 * cms_common_second_v3 action, attaching no params rules.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

object ShowCalendarItem : (H2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            inUrl = "http[s]?://(m.tickets.example|market.staging.tickets.example|m.movies.example|m.staging.movies.example)/shows/pages/show-calendar.html.*"
            outActionDMInner = "cms_common_second_v3"
        }
    }
}
