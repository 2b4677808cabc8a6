/*
 * Maps the venue page on the four listed hosts to the venue_detail action and attaches one params
 * rule carrying the id and venueId keys.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

object VenueDetailItem : (H2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            inUrl = "http[s]?://(m.tickets.example|market.staging.tickets.example|m.movies.example|m.staging.movies.example)/shows/pages/venue.html.*"
            outActionDMInner = "venue_detail"
            paramsRule(VenueDetailVenueIdRule)
        }
    }
}
