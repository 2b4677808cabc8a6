/*
 * Uses the same target action and parameter rule as the /movies/orders.html rule, but for the
 * orders-list.html page under /tickets/moviemine.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig16 : (H2TRuleConfig.ItemConfig) -> Unit{
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        with(config){
            // Only URLs with type=merch after the page name, and no slash before it, match this
            // pattern.
            inUrl = "http[s]?://(market.wapa.showhub.example|m.showhub.example|market.wapa.showhub.example|m.filmtickets.example|m.wapa.filmtickets.example)/tickets/moviemine/pages/mine/orders-list.html[^/]*type=merch.*"
            outActionTpp = "orderlistipmall"
            paramsRule { it.setKeys("\$this\$paramsRule", "type", "h5orderType") }
        }
    }

}
